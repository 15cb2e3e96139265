/*
 * Records one logged set of an exercise, mapped to JSON keys by Gson: its set number, weight,
 * reps, time, distance, pace and speed, plus their units. Each measurement is text, and its unit
 * sits in a separate field. A value like 20 with unit kg therefore only makes sense when both are
 * read together. The secondary time and distance fields hold a second measurement with units of
 * its own.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class ExerciseSet {
    /**
     * Identifies the stored record. It is kept as a string and is null when the key is missing.
     */
    @SerializedName("RecordId")
    public String recordId;
    /**
     * Defaults to an empty string rather than null when the key is missing, as do reps, distance,
     * pace, speed and the secondary fields below. Record id, record date, set number, weight, time
     * and their units have no default and stay null.
     */
    @SerializedName("ExerciseName")
    public String exerciseName = "";
    @SerializedName("RecordDate")
    public String recordDate;
    /**
     * The set number is text, so sorting sets by this string puts 10 before 2. Parse it before
     * ordering.
     */
    @SerializedName("SetNo")
    public String setNo;
    @SerializedName("Weight")
    public String weight;
    @SerializedName("WeightUnit")
    public String weightUnit;
    @SerializedName("Reps")
    public String reps = "";
    @SerializedName("Time")
    public String time;
    @SerializedName("TimeUnit")
    public String timeUnit;
    @SerializedName("Distance")
    public String distance = "";
    @SerializedName("DistanceUnit")
    public String distanceUnit = "";
    /**
     * The keys SecondayTime and SecondayTimeUnits are matched exactly as written, so the server
     * must send them in that form.
     */
    @SerializedName("SecondayTime")
    public String secondayTime = "";
    @SerializedName("SecondayTimeUnits")
    public String secondayTimeUnits = "";
    /**
     * Pace and SpeedValue are stored as received. Nothing here computes them from distance and
     * time, so they can disagree with those fields.
     */
    @SerializedName("Pace")
    public String pace = "";
    @SerializedName("SpeedValue")
    public String speedValue = "";
    @SerializedName("SecondaryDistance")
    public String secondaryDistance = "";
    @SerializedName("SecondaryDistanceUnits")
    public String secondaryDistanceUnits = "";

    public String getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getPace() {
        return pace;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getReps() {
        return reps;
    }

    public String getSecondaryDistance() {
        return secondaryDistance;
    }

    public String getSecondaryDistanceUnits() {
        return secondaryDistanceUnits;
    }

    public String getSecondayTime() {
        return secondayTime;
    }

    public String getSecondayTimeUnits() {
        return secondayTimeUnits;
    }

    public String getSetNo() {
        return setNo;
    }

    public String getSpeedValue() {
        return speedValue;
    }

    public String getTime() {
        return time;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    /**
     * Returns the raw text, which is null when the response had no Weight key, so callers
     * formatting it should check for null first.
     */
    public String getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public void setSecondaryDistance(String secondaryDistance) {
        this.secondaryDistance = secondaryDistance;
    }

    public void setSecondaryDistanceUnits(String secondaryDistanceUnits) {
        this.secondaryDistanceUnits = secondaryDistanceUnits;
    }

    public void setSecondayTime(String secondayTime) {
        this.secondayTime = secondayTime;
    }

    public void setSecondayTimeUnits(String secondayTimeUnits) {
        this.secondayTimeUnits = secondayTimeUnits;
    }

    public void setSetNo(String setNo) {
        this.setNo = setNo;
    }

    public void setSpeedValue(String speedValue) {
        this.speedValue = speedValue;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }


}
