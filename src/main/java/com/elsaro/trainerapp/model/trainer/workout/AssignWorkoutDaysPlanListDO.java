/*
 * Holds one assigned workout plan that Gson reads from JSON: the plan's header fields plus a list
 * of per-day entries in the inner AssignCustomerWorkoutDaysDO class. Each JSON key is bound to a
 * field by its SerializedName annotation. Renaming a Java field therefore leaves the wire format
 * alone, but changing an annotation changes which key is read. The getters and setters only read
 * and write the public fields, and callers may also use those fields directly.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AssignWorkoutDaysPlanListDO {

    /**
     * When reading, Gson fills this from either PlanName or WorkoutPlanName. When writing, it
     * emits the PlanName key.
     */
    @SerializedName(value = "PlanName",alternate = "WorkoutPlanName")
    public String planName;
    @SerializedName("AssignedDate")
    public String assignedDate;
    @SerializedName("Notes")
    public String notes = "";
    @SerializedName("CreatedBy")
    public String createdBy = "";
    @SerializedName("CheckinTime")
    public String checkinTime;
    /**
     * Starts as null, not as an empty list, so a response without this key leaves null for callers
     * to check before iterating.
     */
    @SerializedName("CustomerWorkoutData")
    public ArrayList<AssignCustomerWorkoutDaysDO> customerWorkoutData = null;
    @SerializedName("CheckinTimeFormated")
    public String checkinTimeFormated;

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the stored list itself, so any change made through the result shows up in this
     * object.
     */
    public ArrayList<AssignCustomerWorkoutDaysDO> getCustomerWorkoutData() {
        return customerWorkoutData;
    }

    public String getNotes() {
        return notes;
    }

    public String getPlanName() {
        return planName;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCustomerWorkoutData(ArrayList<AssignCustomerWorkoutDaysDO> customerWorkoutData) {
        this.customerWorkoutData = customerWorkoutData;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }


    /**
     * Non-static inner class, so creating one with new needs an enclosing
     * AssignWorkoutDaysPlanListDO instance, as in plan.new AssignCustomerWorkoutDaysDO().
     */
    public class AssignCustomerWorkoutDaysDO {

        @SerializedName("DayOfWeek")
        public String dayOfWeek;
        @SerializedName("DayOfWeekValue")
        public String dayOfWeekValue;
        @SerializedName("CustomerWorkoutNames")
        public String customerWorkoutNames;
        /**
         * Read from the DayNotes key, unlike the outer notes field, which uses the Notes key.
         */
        @SerializedName("DayNotes")
        public String notes = "";

        public String getCustomerWorkoutNames() {
            return customerWorkoutNames;
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getDayOfWeekValue() {
            return dayOfWeekValue;
        }

        public String getNotes() {
            return notes;
        }

        public void setCustomerWorkoutNames(String customerWorkoutNames) {
            this.customerWorkoutNames = customerWorkoutNames;
        }

        public void setDayOfWeek(String dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public void setDayOfWeekValue(String dayOfWeekValue) {
            this.dayOfWeekValue = dayOfWeekValue;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

    }
}
