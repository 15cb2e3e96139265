/*
 * Holds a parsed response listing clients for plan assignment: a total under TotalClient and a
 * list of ClientList entries, each carrying one client's names, identifiers, goal, level, status
 * flags and picture reference. Gson fills the public fields by the JSON keys in the
 * @SerializedName annotations. The getters and setters read and write those same fields, so either
 * path sees changes made through the other. Every value, counts and flags included, is kept as a
 * String that callers parse themselves.
 */
package com.elsaro.trainerapp.model.clients;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AssignPlanClientListDO {

    /**
     * Kept as the raw text from the response; nothing here checks it against the size of
     * clientList.
     */
    @SerializedName("TotalClient")
    public String totalClient;

    /**
     * Left null when the response has no ClientList key, so callers check for null before
     * iterating; the getter returns this list itself rather than a copy.
     */
    @SerializedName("ClientList")
    public List<ClientList> clientList = null;

    public List<ClientList> getClientList() {
        return clientList;
    }

    public void setClientList(List<ClientList> clientList) {
        this.clientList = clientList;
    }

    public String getTotalClient() {
        return totalClient;
    }

    public void setTotalClient(String totalClient) {
        this.totalClient = totalClient;
    }

    /**
     * One client entry of ClientList. It is a non-static inner class, so an instance made with new
     * needs an enclosing AssignPlanClientListDO.
     */
    public class ClientList {

        @SerializedName("CustomerFirstName")
        public String customerFirstName;
        @SerializedName("CustomerGoal")
        public String customerGoal;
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
        /**
         * Starts as an empty string rather than null for instances made with new; a value read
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

        /**
         * The getter and setter keep the field's lower-case p in their names,
         * getpTSubscriptionCount, so callers must use that exact spelling.
         */
        public String getpTSubscriptionCount() {
            return pTSubscriptionCount;
        }

        public void setpTSubscriptionCount(String pTSubscriptionCount) {
            this.pTSubscriptionCount = pTSubscriptionCount;
        }

    }

}
