/*
 * Holds one page of a trainer's client list as read by Gson: paging values, a CanAddClient flag,
 * an AssignMemberPlanCount, the TrainerClient entries and the SortList options. Unlike
 * AssignPlanClientListDO and ClientGymListDO, its lists start empty and two values start with
 * defaults, so a response missing those keys still gives usable values. Its nested SortList type
 * is also used by ClientGymListDO. Every scalar, counts and flags included, is kept as a String.
 */
package com.elsaro.trainerapp.model.clients;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClientsListDO {

    @SerializedName("TotalCount")
    public String totalCount;
    @SerializedName("PageNo")
    public String pageNo;
    /**
     * Gson builds this top-level class through its no-argument constructor, so these initial
     * values stay when a key is missing: CanAddClient reads as "0" and AssignMemberPlanCount as
     * "5". A key present with an explicit JSON null replaces them with null.
     */
    @SerializedName("CanAddClient")
    public String canAddClient = "0";
    @SerializedName("AssignMemberPlanCount")
    public String assignMemberPlanCount = "5";
    /**
     * Both lists start empty rather than null, so callers can iterate without a null check unless
     * a setter or an explicit null in the response puts null here.
     */
    @SerializedName("TrainerClient")
    public ArrayList<TrainerClientData> trainerClientDataArrayList = new ArrayList<>();
    /**
     * The entries are ClientsListDO.SortList, the same type ClientGymListDO declares for its
     * SortList key.
     */
    @SerializedName("SortList")
    public ArrayList<SortList> sortListArrayList = new ArrayList<>();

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

    public String getCanAddClient() {
        return canAddClient;
    }

    public void setCanAddClient(String canAddClient) {
        this.canAddClient = canAddClient;
    }

    public String getAssignMemberPlanCount() {
        return assignMemberPlanCount;
    }

    public void setAssignMemberPlanCount(String assignMemberPlanCount) {
        this.assignMemberPlanCount = assignMemberPlanCount;
    }

    public ArrayList<TrainerClientData> getTrainerClientDataArrayList() {
        return trainerClientDataArrayList;
    }

    public void setTrainerClientDataArrayList(ArrayList<TrainerClientData> trainerClientDataArrayList) {
        this.trainerClientDataArrayList = trainerClientDataArrayList;
    }

    public ArrayList<SortList> getSortListArrayList() {
        return sortListArrayList;
    }

    public void setSortListArrayList(ArrayList<SortList> sortListArrayList) {
        this.sortListArrayList = sortListArrayList;
    }


    /**
     * One client of the trainer's list. Its keys differ from the gym list's: names come from
     * ClientFirstName and ClientLastName, and clientUserId is read from CustomerUserId. Code
     * moving data between the two types must therefore map fields by hand.
     */
    public class TrainerClientData {

        /**
         * Starts as an empty string instead of null for instances made with new; a value under
         * PTSubscriptionCount replaces it.
         */
        @SerializedName("PTSubscriptionCount")
        public String pTSubscriptionCount="";
        @SerializedName("ClientProfilePic")
        public String clientProfilePic;
        @SerializedName("ChatId")
        public String chatId;
        @SerializedName("ClientFirstName")
        public String clientFirstName;
        @SerializedName("ClientLastName")
        public String clientLastName;
        @SerializedName("ClientLevel")
        public String clientLevel;
        @SerializedName("TrainerId")
        public String trainerId;
        @SerializedName("Id")
        public String id;
        @SerializedName("IsCheckedIn")
        public String isCheckedIn;
        @SerializedName("IsActive")
        public String isActive;
        /**
         * The field name differs from its JSON key: the response key is CustomerUserId, while the
         * field and its accessors say clientUserId.
         */
        @SerializedName("CustomerUserId")
        public String clientUserId;
        @SerializedName("ClientGoal")
        public String clientGoal;
        /**
         * PlanPeriodUnits, PlanPeriodLength and PlanStartDate stay raw Strings; any period
         * arithmetic is left to callers, which must parse them first.
         */
        @SerializedName("PlanPeriodUnits")
        public String planPeriodUnits;
        @SerializedName("PlanPeriodLength")
        public String planPeriodLength;
        @SerializedName("PlanStartDate")
        public String planStartDate;

        public String getClientProfilePic() {
            return clientProfilePic;
        }

        public void setClientProfilePic(String clientProfilePic) {
            this.clientProfilePic = clientProfilePic;
        }

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public String getClientFirstName() {
            return clientFirstName;
        }

        public void setClientFirstName(String clientFirstName) {
            this.clientFirstName = clientFirstName;
        }

        public String getClientLastName() {
            return clientLastName;
        }

        public void setClientLastName(String clientLastName) {
            this.clientLastName = clientLastName;
        }

        public String getClientLevel() {
            return clientLevel;
        }

        public void setClientLevel(String clientLevel) {
            this.clientLevel = clientLevel;
        }

        public String getTrainerId() {
            return trainerId;
        }

        public void setTrainerId(String trainerId) {
            this.trainerId = trainerId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getClientUserId() {
            return clientUserId;
        }

        public void setClientUserId(String clientUserId) {
            this.clientUserId = clientUserId;
        }

        public String getClientGoal() {
            return clientGoal;
        }

        public void setClientGoal(String clientGoal) {
            this.clientGoal = clientGoal;
        }

        public String getPlanPeriodUnits() {
            return planPeriodUnits;
        }

        public void setPlanPeriodUnits(String planPeriodUnits) {
            this.planPeriodUnits = planPeriodUnits;
        }

        public String getPlanPeriodLength() {
            return planPeriodLength;
        }

        public void setPlanPeriodLength(String planPeriodLength) {
            this.planPeriodLength = planPeriodLength;
        }

        public String getPlanStartDate() {
            return planStartDate;
        }

        public void setPlanStartDate(String planStartDate) {
            this.planStartDate = planStartDate;
        }

        /**
         * The accessor keeps the lower-case p of the field name, getpTSubscriptionCount, unlike
         * the other getters in this class.
         */
        public String getpTSubscriptionCount() {
            return pTSubscriptionCount;
        }

        public void setpTSubscriptionCount(String pTSubscriptionCount) {
            this.pTSubscriptionCount = pTSubscriptionCount;
        }
    }

    /**
     * A sort option as a Name and Value pair of Strings. It is a non-static inner class of
     * ClientsListDO even when used by ClientGymListDO, so an instance made with new needs an
     * enclosing ClientsListDO.
     */
    public class SortList {

        @SerializedName("Name")
        public String name;
        @SerializedName("Value")
        public String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
