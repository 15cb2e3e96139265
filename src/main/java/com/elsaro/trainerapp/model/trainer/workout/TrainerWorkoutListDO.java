/*
 * Holds a list of workout plans as Gson reads it from JSON: a total count beside one
 * WorkoutPlanList per plan, and inside each plan a list of DailyTrack entries per day. Ownership
 * runs one way, from this object to its plans and from each plan to its daily entries, and the
 * getters return the stored lists rather than copies. Both nested types are inner classes, so each
 * DailyTrack instance references its WorkoutPlanList, which references the outer object. Unlike
 * the record model, none of these types implements Serializable.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * POJO model class for trainer workout list
 *
 */

public class TrainerWorkoutListDO {

    /**
     * Defaults to "0", so when the TotalCount key is absent Integer.parseInt(getTotalCount())
     * gives 0 rather than failing on null; nothing here checks it against the size of
     * workoutPlans.
     */
    @SerializedName("TotalCount")
    public String totalCount = "0";
    /**
     * Null when the WorkoutPlans key is missing, so check before iterating.
     */
    @SerializedName("WorkoutPlans")
    public ArrayList<WorkoutPlanList> workoutPlans = null;

    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<WorkoutPlanList> getWorkoutPlans() {
        return workoutPlans;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setWorkoutPlans(ArrayList<WorkoutPlanList> workoutPlans) {
        this.workoutPlans = workoutPlans;
    }

    /**
     * One plan. Counts, flags and dates are all Strings; assignClientCount starts at "0" and
     * assignedDate, notes and isDeleteAfterTotalDays at "", while every other field starts as
     * null, so whether a getter can return null depends on the field.
     */
    public class WorkoutPlanList {

        @SerializedName("AssignClientCount")
        public String assignClientCount = "0";
        @SerializedName("AssignedDate")
        public String assignedDate = "";
        @SerializedName("CreatedDate")
        public String createdDate;
        /**
         * IsAssigned, IsPublic and RequestedPublic are text flags with no initializer, so tests on
         * them compare strings and must allow for null.
         */
        @SerializedName("IsAssigned")
        public String isAssigned;
        @SerializedName("IsPublic")
        public String isPublic;
        @SerializedName("Notes")
        public String notes = "";
        @SerializedName("PublicText")
        public String publicText;
        @SerializedName("RequestedPublic")
        public String requestedPublic;
        /**
         * Days per week and total days are text that may be null; parse both before any
         * arithmetic, for example "28" and "4" become 28 and 4.
         */
        @SerializedName("WorkoutPlanDaysInAWeek")
        public String workoutPlanDaysInAWeek;
        @SerializedName("WorkoutPlanGoal")
        public String workoutPlanGoal;
        /**
         * The plan id is a String; compare ids with equals, not ==, since two equal ids parsed
         * from JSON may be distinct objects.
         */
        @SerializedName("WorkoutPlanId")
        public String workoutPlanId;
        @SerializedName("WorkoutPlanLevel")
        public String workoutPlanLevel;
        @SerializedName("WorkoutPlanName")
        public String workoutPlanName;
        @SerializedName("WorkoutPlanTotalDays")
        public String workoutPlanTotalDays;
        @SerializedName("IsDeleteAfterTotalDays")
        public String isDeleteAfterTotalDays = "";
        /**
         * Each entry describes one day; null when the DailyTrack key is absent.
         */
        @SerializedName("DailyTrack")
        public List<DailyTrack> dailyTrack = null;

        public String getAssignClientCount() {
            return assignClientCount;
        }

        public String getAssignedDate() {
            return assignedDate;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public List<DailyTrack> getDailyTrack() {
            return dailyTrack;
        }

        public String getIsAssigned() {
            return isAssigned;
        }

        public String getIsDeleteAfterTotalDays() {
            return this.isDeleteAfterTotalDays;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public String getNotes() {
            return notes;
        }

        public String getPublicText() {
            return publicText;
        }

        public String getRequestedPublic() {
            return requestedPublic;
        }

        public String getWorkoutPlanDaysInAWeek() {
            return workoutPlanDaysInAWeek;
        }

        public String getWorkoutPlanGoal() {
            return workoutPlanGoal;
        }

        public String getWorkoutPlanId() {
            return workoutPlanId;
        }

        public String getWorkoutPlanLevel() {
            return workoutPlanLevel;
        }

        public String getWorkoutPlanName() {
            return workoutPlanName;
        }

        public String getWorkoutPlanTotalDays() {
            return workoutPlanTotalDays;
        }

        public void setAssignClientCount(String assignClientCount) {
            this.assignClientCount = assignClientCount;
        }

        public void setAssignedDate(String assignedDate) {
            this.assignedDate = assignedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDailyTrack(List<DailyTrack> dailyTrack) {
            this.dailyTrack = dailyTrack;
        }

        public void setIsAssigned(String isAssigned) {
            this.isAssigned = isAssigned;
        }

        public void setIsDeleteAfterTotalDays(String isDeleteAfterTotalDays) {
            this.isDeleteAfterTotalDays = isDeleteAfterTotalDays;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPublicText(String publicText) {
            this.publicText = publicText;
        }

        public void setRequestedPublic(String requestedPublic) {
            this.requestedPublic = requestedPublic;
        }

        public void setWorkoutPlanDaysInAWeek(String workoutPlanDaysInAWeek) {
            this.workoutPlanDaysInAWeek = workoutPlanDaysInAWeek;
        }

        public void setWorkoutPlanGoal(String workoutPlanGoal) {
            this.workoutPlanGoal = workoutPlanGoal;
        }

        public void setWorkoutPlanId(String workoutPlanId) {
            this.workoutPlanId = workoutPlanId;
        }

        public void setWorkoutPlanLevel(String workoutPlanLevel) {
            this.workoutPlanLevel = workoutPlanLevel;
        }

        public void setWorkoutPlanName(String workoutPlanName) {
            this.workoutPlanName = workoutPlanName;
        }

        public void setWorkoutPlanTotalDays(String workoutPlanTotalDays) {
            this.workoutPlanTotalDays = workoutPlanTotalDays;
        }

        /**
         * Per-day entry nested two levels deep; its three fields start as null.
         */
        public class DailyTrack {

            @SerializedName("CustomerWorkoutDay")
            public String customerWorkoutDay;
            /**
             * Bound to the RoundUnits key though named dayRoundInfo; each element is a bare
             * String, unlike the RoundUnit objects with a RoundName field in
             * WeightTimeRoundListDO.
             */
            @SerializedName("RoundUnits")
            public List<String> dayRoundInfo = null;
            @SerializedName("TotalBodyPart")
            public String totalBodyPart;

            public String getCustomerWorkoutDay() {
                return customerWorkoutDay;
            }

            public List<String> getDayRoundInfo() {
                return dayRoundInfo;
            }

            public String getTotalBodyPart() {
                return totalBodyPart;
            }

            public void setCustomerWorkoutDay(String customerWorkoutDay) {
                this.customerWorkoutDay = customerWorkoutDay;
            }

            public void setDayRoundInfo(List<String> dayRoundInfo) {
                this.dayRoundInfo = dayRoundInfo;
            }

            public void setTotalBodyPart(String totalBodyPart) {
                this.totalBodyPart = totalBodyPart;
            }

        }
    }
}
