package com.elsaro.trainerapp.model.clients;

import java.util.List;

import w.q.c.c0.b;

/**
 * Response holder for the assign-plan client list. The total is kept as a string, so callers parse
 * it before doing maths. For example, "12" parses to 12, while null or non-numeric text makes
 * Integer.parseInt throw NumberFormatException.
 */
public class AssignPlanClientListDO {

    @b("TotalClient")
    public String totalClient;

    /**
     * Starts null, so check it before iterating. The getter and setter hand over this same list
     * reference without copying it.
     */
    @b("ClientList")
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
     * This is a non-static inner class, so each instance holds a reference to its enclosing
     * AssignPlanClientListDO. Building one by hand needs outer.new ClientList().
     */
    public class ClientList {

        @b("CustomerFirstName")
        public String customerFirstName;
        @b("CustomerGoal")
        public String customerGoal;
        @b("CustomerId")
        public String customerId;
        @b("CustomerLastName")
        public String customerLastName;
        @b("CustomerLevel")
        public String customerLevel;
        @b("CustomerMembershipStatus")
        public String customerMembershipStatus;
        @b("CustomerProfilePic")
        public String customerProfilePic;
        @b("CustomerUserId")
        public String customerUserId;
        /**
         * Both flags here are text, not booleans. Compare them with equals, because == compares
         * references.
         */
        @b("IsCheckedIn")
        public String isCheckedIn;
        @b("IsActive")
        public String isActive;
        /**
         * Starts as an empty string rather than null for objects built with new, unlike the other
         * fields, which start null.
         */
        @b("PTSubscriptionCount")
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

        public String getpTSubscriptionCount() {
            return pTSubscriptionCount;
        }

        public void setpTSubscriptionCount(String pTSubscriptionCount) {
            this.pTSubscriptionCount = pTSubscriptionCount;
        }

    }

}
