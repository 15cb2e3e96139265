/*
 * Holds one set as Gson maps it from the logs data. Every measure is a string with "" as its
 * default, so a set that has only reps leaves the other values blank rather than null. Setters
 * exist for the five measures but not for their units, the record id or the date. An edit made
 * through these setters therefore keeps the units and identity the set was loaded with.
 */
package com.elsaro.trainerapp.model.workout.logs;


import com.google.gson.annotations.SerializedName;

/**
 * One logged set: reps, weight, time, distance and calories with their units.
 */
public class SetLogDO {
    @SerializedName("RecordId")
    public String recordId = "";
    @SerializedName("Reps")
    public String reps = "";
    @SerializedName("Poundage")
    public String poundage = "";
    @SerializedName("PoundageUnit")
    public String poundageUnit = "";
    @SerializedName("Time")
    public String time = "";
    @SerializedName("TimeUnit")
    public String timeUnit = "";
    @SerializedName("Distance")
    public String distance = "";
    @SerializedName("DistanceUnit")
    public String distanceUnit = "";
    @SerializedName("Calories")
    public String calories = "";
    @SerializedName("CaloriesUnit")
    public String caloriesUnit = "";
    /**
     * RecordDate is kept as the server's text; no date parsing happens here.
     */
    @SerializedName("RecordDate")
    public String recordDate = "";

    public String getRecordId() {
        return recordId;
    }

    public String getReps() {
        return reps;
    }

    public String getPoundage() {
        return poundage;
    }

    public String getPoundageUnit() {
        return poundageUnit;
    }

    /**
     * The setters only replace the measure text; no check is made that it parses as a number.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getTime() {
        return time;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getCalories() {
        return calories;
    }

    public String getCaloriesUnit() {
        return caloriesUnit;
    }

    public String getRecordDate() {
        return recordDate;
    }
}
