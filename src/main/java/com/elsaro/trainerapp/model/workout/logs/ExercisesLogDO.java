/*
 * Gson maps the exercise log data onto two lists of SetLogDO, one for this session and one for the
 * previous session. It also fills four lists of Unit choices, for poundage, time, distance and
 * calories, plus several summary strings. Every field starts empty, so a missing key reads as ""
 * or an empty list rather than null. The getters return the live lists, not copies.
 */
package com.elsaro.trainerapp.model.workout.logs;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * An exercise's logs in the current and the previous session, with the units to log in.
 */
public class ExercisesLogDO {
    @SerializedName("CurrentRecordLogs")
    public ArrayList<SetLogDO> currentRecordLogs = new ArrayList<>();
    /**
     * An empty list here means the JSON carried no sets under that key or omitted the key.
     */
    @SerializedName("PreviousRecordLogs")
    public ArrayList<SetLogDO> previousRecordLogs = new ArrayList<>();
    @SerializedName("PoundageUnits")
    public ArrayList<Unit> poundageUnits = new ArrayList<>();
    @SerializedName("TimeUnits")
    public ArrayList<Unit> timeUnits = new ArrayList<>();
    @SerializedName("DistanceUnits")
    public ArrayList<Unit> distanceUnits = new ArrayList<>();
    @SerializedName("CaloriesUnits")
    public ArrayList<Unit> caloriesUnits = new ArrayList<>();
    @SerializedName("LastDate")
    public String lastDate = "";
    @SerializedName("LogOnlyTime")
    public String logOnlyTime = "";
    @SerializedName("RecordedDate")
    public String recordedDate = "";
    /**
     * TotalRM and TotalWeight come precomputed by the server as strings; nothing here sums the
     * logged sets.
     */
    @SerializedName("TotalRM")
    public String totalRM = "";
    @SerializedName("TotalWeight")
    public String totalWeight = "";

    public ArrayList<SetLogDO> getCurrentRecordLogs() {
        return currentRecordLogs;
    }

    public ArrayList<SetLogDO> getPreviousRecordLogs() {
        return previousRecordLogs;
    }

    public ArrayList<Unit> getPoundageUnits() {
        return poundageUnits;
    }

    public ArrayList<Unit> getTimeUnits() {
        return timeUnits;
    }

    public ArrayList<Unit> getDistanceUnits() {
        return distanceUnits;
    }

    public ArrayList<Unit> getCaloriesUnits() {
        return caloriesUnits;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getLogOnlyTime() {
        return logOnlyTime;
    }

    public String getRecordedDate() {
        return recordedDate;
    }

    public String getTotalRM() {
        return totalRM;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    /**
     * A unit to log in: its label and the value sent back.
     */
    public static class Unit {
        /**
         * Both default to "", so a unit without one of these keys still holds a non-null string.
         */
        @SerializedName("UnitName")
        public String unitName = "";
        @SerializedName("UnitValue")
        public String unitValue = "";

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }
    }
}
