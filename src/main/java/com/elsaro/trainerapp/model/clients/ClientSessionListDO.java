/*
 * Holds a client's session history as read by Gson: a list of logged sessions under
 * CustomerSessionLogList, a list of session ids under SessionLogID, and remaining and total
 * session counts. The outer class and both nested types implement Serializable, so a whole
 * response can pass through Java serialization as one object graph. Counts and ids are Strings
 * that callers parse themselves.
 */
package com.elsaro.trainerapp.model.clients;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClientSessionListDO implements Serializable {

    /**
     * Both lists stay null when their key is absent from the response; the getters return the
     * lists themselves, not copies.
     */
    @SerializedName("CustomerSessionLogList")
    public ArrayList<CustomerSessionLogList> customerSessionLogList = null;
    @SerializedName("SessionLogID")
    public ArrayList<SessionLogID> sessionLogID = null;
    /**
     * RemainingSessionCount and TotalSessionCount are separate raw values; nothing here derives
     * one from the other or checks them against the list sizes.
     */
    @SerializedName("RemainingSessionCount")
    public String remainingSessionCount;
    @SerializedName("TotalSessionCount")
    public String totalSessionCount;

    public ArrayList<CustomerSessionLogList> getCustomerSessionLogList() {
        return customerSessionLogList;
    }

    public void setCustomerSessionLogList(ArrayList<CustomerSessionLogList> customerSessionLogList) {
        this.customerSessionLogList = customerSessionLogList;
    }

    public ArrayList<SessionLogID> getSessionLogID() {
        return sessionLogID;
    }

    public void setSessionLogID(ArrayList<SessionLogID> sessionLogID) {
        this.sessionLogID = sessionLogID;
    }

    public String getRemainingSessionCount() {
        return remainingSessionCount;
    }

    public void setRemainingSessionCount(String remainingSessionCount) {
        this.remainingSessionCount = remainingSessionCount;
    }

    public String getTotalSessionCount() {
        return totalSessionCount;
    }

    public void setTotalSessionCount(String totalSessionCount) {
        this.totalSessionCount = totalSessionCount;
    }

    /**
     * One logged session. As a non-static inner class it holds a hidden reference to an enclosing
     * ClientSessionListDO, and Java serialization writes that enclosing object along with it
     * whenever the reference is set, so the outer class has to stay Serializable.
     */
    public class CustomerSessionLogList implements Serializable {

        @SerializedName("CategoryId")
        public String categoryId;
        @SerializedName("CategoryName")
        public String categoryName;
        @SerializedName("SessionTime")
        public String sessionTime;
        @SerializedName("CustomerProfileId")
        public String customerProfileId;
        @SerializedName("CustomerUserId")
        public String customerUserId;
        @SerializedName("Feedback")
        public String feedback;
        @SerializedName("FitnessCenterId")
        public String fitnessCenterId;
        /**
         * SessionLogId identifies this log entry; the SessionLogID list holds its own SessionId
         * values, and nothing here links the two.
         */
        @SerializedName("SessionLogId")
        public String sessionLogId;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getSessionTime() {
            return sessionTime;
        }

        public void setSessionTime(String sessionTime) {
            this.sessionTime = sessionTime;
        }

        public String getCustomerProfileId() {
            return customerProfileId;
        }

        public void setCustomerProfileId(String customerProfileId) {
            this.customerProfileId = customerProfileId;
        }

        public String getCustomerUserId() {
            return customerUserId;
        }

        public void setCustomerUserId(String customerUserId) {
            this.customerUserId = customerUserId;
        }

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getFitnessCenterId() {
            return fitnessCenterId;
        }

        public void setFitnessCenterId(String fitnessCenterId) {
            this.fitnessCenterId = fitnessCenterId;
        }

        public String getSessionLogId() {
            return sessionLogId;
        }

        public void setSessionLogId(String sessionLogId) {
            this.sessionLogId = sessionLogId;
        }

    }

    /**
     * One entry of the SessionLogID list. Like CustomerSessionLogList, it is a Serializable inner
     * class tied to an enclosing ClientSessionListDO.
     */
    public class SessionLogID implements Serializable {

        @SerializedName("SessionId")
        public String sessionId;
        @SerializedName("SessionTime")
        public String sessionTime;
        /**
         * Each entry carries its own TotalSessionCount, read separately from the outer
         * totalSessionCount; the two are not kept in step here.
         */
        @SerializedName("TotalSessionCount")
        public String totalSessionCount;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionTime() {
            return sessionTime;
        }

        public void setSessionTime(String sessionTime) {
            this.sessionTime = sessionTime;
        }

        public String getTotalSessionCount() {
            return totalSessionCount;
        }

        public void setTotalSessionCount(String totalSessionCount) {
            this.totalSessionCount = totalSessionCount;
        }

    }

}
