/*
 * Carries a check-in time, in raw and formatted form, and a list of per-day workout entries, all
 * filled by Gson from the JSON keys named in the annotations. Each DaysObject holds one day's
 * values as plain strings, and the list is reached only through its field, getter and setter.
 */
package com.elsaro.trainerapp.model.workout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WODaysDO {

    @SerializedName("CheckinTime")
    public String checkinTime;
    @SerializedName("CheckinTimeFormated")
    public String checkinTimeFormated;
    @SerializedName("CustomerWorkoutData")
    public List<DaysObject> customerWorkoutData = null;

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    /**
     * A non-static inner class, so code outside an instance must write outer.new DaysObject() to
     * create one.
     */
    public class DaysObject {

        @SerializedName("DayOfWeekValue")
        public String dayOfWeekValue;
        /**
         * The field name differs from its JSON key BodyPartIds, and all IDs arrive together as one
         * string.
         */
        @SerializedName("BodyPartIds")
        public String ids;
        @SerializedName("CustomerWorkoutNames")
        public String customerWorkoutNames;
        @SerializedName("DayOfWeek")
        public String dayOfWeek;

        public String getCustomerWorkoutNames() {
            return customerWorkoutNames;
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getDayOfWeekValue() {
            return dayOfWeekValue;
        }

        public String getIds() {
            return ids;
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

        public void setIds(String ids) {
            this.ids = ids;
        }


    }

    public List<DaysObject> getCustomerWorkoutData() {
        return customerWorkoutData;
    }

    public void setCustomerWorkoutData(List<DaysObject> customerWorkoutData) {
        this.customerWorkoutData = customerWorkoutData;
    }
}
