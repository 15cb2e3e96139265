/*
 * Models a JSON reply listing diet plans: a "TotalCount" plus a "DietPlanList" array that Gson
 * turns into DietPlanList entries. Each entry carries the plan's descriptive fields and its
 * assignment and visibility flags as strings, along with two nested lists: MealPlanList entries
 * held directly, and DaysPlanList entries that each hold their own MealPlanList entries. Counts
 * and flags stay text throughout, so callers parse or compare strings themselves.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DietPlanListDO {

    /**
     * Defaults to "0", so a reply without the key still parses to zero; Gson stores a JSON number
     * such as 42 as "42".
     */
    @SerializedName("TotalCount")
    public String totalCount = "0";

    /**
     * Null, not empty, when the array is missing, so check before iterating.
     */
    @SerializedName("DietPlanList")
    public ArrayList<DietPlanList> dietPlanList = null;

    public ArrayList<DietPlanList> getDietPlanList() {
        return dietPlanList;
    }

    public void setDietPlanList(ArrayList<DietPlanList> dietPlanList) {
        this.dietPlanList = dietPlanList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One plan in the list; as a non-static inner class, an instance made with new needs an
     * enclosing DietPlanListDO, as in outer.new DietPlanList().
     */
    public class DietPlanList {

        @SerializedName("DietPlanId")
        public String dietPlanId;

        @SerializedName("DietPlanName")
        public String dietPlanName;

        @SerializedName("DietPlanLevel")
        public String dietPlanLevel;

        @SerializedName("DietPlanGoal")
        public String dietPlanGoal;

        @SerializedName("TotalCalories")
        public String totalCalories;

        @SerializedName("DietPlanTotalDays")
        public String dietPlanTotalDays;

        @SerializedName("IsPublic")
        public String isPublic;

        /**
         * PublicText and RequestedPublic sit beside IsPublic as separate strings; nothing here
         * keeps the three consistent with one another.
         */
        @SerializedName("PublicText")
        public String publicText;

        @SerializedName("RequestedPublic")
        public String requestedPublic;


        @SerializedName("CreatedDate")
        public String createdDate;

        /**
         * This field and the others below that have initial values start as "" or "0" for
         * instances created with new, whereas the plain fields above start null.
         */
        @SerializedName("AssignedDate")
        public String assignedDate = "";

        @SerializedName("IsAssigned")
        public String isAssigned;

        /**
         * A count stored as text: Integer.parseInt("0") gives 0, but an empty string would throw
         * NumberFormatException, so check before parsing.
         */
        @SerializedName("AssignClientCount")
        public String assignClientCount = "0";


        @SerializedName("DietPlanDaysInAWeek")
        public String dietPlanDaysInAWeek = "";

        @SerializedName("IsDeleteAfterTotalDays")
        public String isDeleteAfterTotalDays = "";

        @SerializedName("Notes")
        public String notes = "";

        /**
         * Starts as an empty list for instances created with new; the getter returns this same
         * list, so adding to it changes the plan.
         */
        @SerializedName("MealPlanList")
        public ArrayList<MealPlanList> mealPlanList = new ArrayList<>();

        /**
         * The JSON key is "DayPlanList" while the field is daysPlanList, and only the annotation
         * string decides the mapping; each DaysPlanList here holds its own mealPlanList, separate
         * from the plan-level mealPlanList above.
         */
        @SerializedName("DayPlanList")
        public ArrayList<DaysPlanList> daysPlanList = new ArrayList<>();

        public String getAssignClientCount() {
            return assignClientCount;
        }

        public void setAssignClientCount(String assignClientCount) {
            this.assignClientCount = assignClientCount;
        }

        public String getAssignedDate() {
            return assignedDate;
        }

        public void setAssignedDate(String assignedDate) {
            this.assignedDate = assignedDate;
        }

        public String getDietPlanDaysInAWeek() {
            return dietPlanDaysInAWeek;
        }

        public void setDietPlanDaysInAWeek(String dietPlanDaysInAWeek) {
            this.dietPlanDaysInAWeek = dietPlanDaysInAWeek;
        }

        public String getIsDeleteAfterTotalDays() {
            return isDeleteAfterTotalDays;
        }

        public void setIsDeleteAfterTotalDays(String isDeleteAfterTotalDays) {
            this.isDeleteAfterTotalDays = isDeleteAfterTotalDays;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getDietPlanId() {
            return dietPlanId;
        }

        public void setDietPlanId(String dietPlanId) {
            this.dietPlanId = dietPlanId;
        }

        public String getDietPlanName() {
            return dietPlanName;
        }

        public void setDietPlanName(String dietPlanName) {
            this.dietPlanName = dietPlanName;
        }

        public String getDietPlanLevel() {
            return dietPlanLevel;
        }

        public void setDietPlanLevel(String dietPlanLevel) {
            this.dietPlanLevel = dietPlanLevel;
        }

        public String getDietPlanGoal() {
            return dietPlanGoal;
        }

        public void setDietPlanGoal(String dietPlanGoal) {
            this.dietPlanGoal = dietPlanGoal;
        }

        public String getTotalCalories() {
            return totalCalories;
        }

        public void setTotalCalories(String totalCalories) {
            this.totalCalories = totalCalories;
        }

        public String getDietPlanTotalDays() {
            return dietPlanTotalDays;
        }

        public void setDietPlanTotalDays(String dietPlanTotalDays) {
            this.dietPlanTotalDays = dietPlanTotalDays;
        }

        public String getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(String isPublic) {
            this.isPublic = isPublic;
        }

        public String getRequestedPublic() {
            return requestedPublic;
        }

        public void setRequestedPublic(String requestedPublic) {
            this.requestedPublic = requestedPublic;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getIsAssigned() {
            return isAssigned;
        }

        public void setIsAssigned(String isAssigned) {
            this.isAssigned = isAssigned;
        }

        public ArrayList<MealPlanList> getMealPlanList() {
            return mealPlanList;
        }

        public void setMealPlanList(ArrayList<MealPlanList> mealPlanList) {
            this.mealPlanList = mealPlanList;
        }

        public String getPublicText() {
            return publicText;
        }

        public void setPublicText(String publicText) {
            this.publicText = publicText;
        }

        public ArrayList<DaysPlanList> getDaysPlanList() {
            return daysPlanList;
        }

        public void setDaysPlanList(ArrayList<DaysPlanList> daysPlanList) {
            this.daysPlanList = daysPlanList;
        }
    }

}
