/*
 * Holds one page of a gym's client list as read by Gson: paging values under TotalCount and
 * PageNo, an AssignMemberPlanCount, the GymClient entries and a SortList. The sort entries reuse
 * the SortList type nested in ClientsListDO, so a change to that class changes how both responses
 * are read. Each GymClient carries a client's names, identifiers, goal, level, status flags,
 * mobile number and picture reference. All scalar values are Strings that callers parse
 * themselves.
 */
package com.elsaro.trainerapp.model.clients;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ClientGymListDO {

    /**
     * TotalCount and PageNo come back as raw text; nothing here checks them against the number of
     * entries in gymClient.
     */
    @SerializedName("TotalCount")
    public String totalCount;
    @SerializedName("PageNo")
    public String pageNo;
    /**
     * Has no default here, unlike the field of the same key in ClientsListDO, which starts at "5";
     * so this one is null when the response leaves it out.
     */
    @SerializedName("AssignMemberPlanCount")
    public String assignMemberPlanCount;
    /**
     * Stays null when the GymClient key is absent, while an empty JSON array gives an empty list,
     * so callers must handle both.
     */
    @SerializedName("GymClient")
    public ArrayList<GymClient> gymClient = null;
    /**
     * Declared as List while gymClient is an ArrayList; Gson fills a List field with an ArrayList,
     * but the setter here accepts any List.
     */
    @SerializedName("SortList")
    public List<ClientsListDO.SortList> sortList = null;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getAssignMemberPlanCount() {
        return assignMemberPlanCount;
    }

    public void setAssignMemberPlanCount(String assignMemberPlanCount) {
        this.assignMemberPlanCount = assignMemberPlanCount;
    }

    public ArrayList<GymClient> getGymClient() {
        return gymClient;
    }

    public void setGymClient(ArrayList<GymClient> gymClient) {
        this.gymClient = gymClient;
    }

    public List<ClientsListDO.SortList> getSortList() {
        return sortList;
    }

    public void setSortList(List<ClientsListDO.SortList> sortList) {
        this.sortList = sortList;
    }


    /**
     * One client entry of the page. It carries the same keys as AssignPlanClientListDO.ClientList
     * plus CustomerMobile, but the two are separate types and cannot stand in for each other.
     */
    public class GymClient {

        @SerializedName("CustomerFirstName")
        public String customerFirstName;
        @SerializedName("CustomerGoal")
        public String customerGoal;
        /**
         * CustomerId and CustomerUserId are read from separate keys and kept apart; code that
         * looks a client up must pick the one its request expects.
         */
        @SerializedName("CustomerId")
        public String customerId;
        @SerializedName("CustomerLastName")
        public String customerLastName;
        @SerializedName("CustomerLevel")
        public String customerLevel;
        @SerializedName("CustomerMembershipStatus")
        public String customerMembershipStatus;
        @SerializedName("CustomerProfilePic")
        public String customerProfilePic;
        @SerializedName("CustomerUserId")
        public String customerUserId;
        @SerializedName("IsCheckedIn")
        public String isCheckedIn;
        @SerializedName("IsActive")
        public String isActive;
        @SerializedName("CustomerMobile")
        public String customerMobile;
        /**
         * Starts as an empty string instead of null for instances made with new; a value read
         * under PTSubscriptionCount replaces it.
         */
        @SerializedName("PTSubscriptionCount")
        public String pTSubscriptionCount = "";

        public String getCustomerFirstName() {
            return customerFirstName;
        }

        public void setCustomerFirstName(String customerFirstName) {
            this.customerFirstName = customerFirstName;
        }

        public String getCustomerGoal() {
            return customerGoal;
        }

        public void setCustomerGoal(String customerGoal) {
            this.customerGoal = customerGoal;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerLastName() {
            return customerLastName;
        }

        public void setCustomerLastName(String customerLastName) {
            this.customerLastName = customerLastName;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public String getCustomerMembershipStatus() {
            return customerMembershipStatus;
        }

        public void setCustomerMembershipStatus(String customerMembershipStatus) {
            this.customerMembershipStatus = customerMembershipStatus;
        }

        public String getCustomerProfilePic() {
            return customerProfilePic;
        }

        public void setCustomerProfilePic(String customerProfilePic) {
            this.customerProfilePic = customerProfilePic;
        }

        public String getCustomerUserId() {
            return customerUserId;
        }

        public void setCustomerUserId(String customerUserId) {
            this.customerUserId = customerUserId;
        }

        public String getIsCheckedIn() {
            return isCheckedIn;
        }

        public void setIsCheckedIn(String isCheckedIn) {
            this.isCheckedIn = isCheckedIn;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public String getpTSubscriptionCount() {
            return pTSubscriptionCount;
        }

        public void setpTSubscriptionCount(String pTSubscriptionCount) {
            this.pTSubscriptionCount = pTSubscriptionCount;
        }

    }

}
