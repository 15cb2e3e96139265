/*
 * Carries five lists of unit choices that Gson reads from JSON, one per kind of measure: weight,
 * time, distance, calories and rounds. The weight, time, distance and calories entries each pair a
 * UnitName with a UnitValue, while a round entry carries only a RoundName. Every list starts as
 * null, and each getter returns the stored list itself, so changes a caller makes reach this
 * object.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * POJO model class for unit type list like weight type,time type & round type list
 *
 */

public class WeightTimeRoundListDO {

    @SerializedName("WeightUnit")
    public List<WeightUnit> weightUnit = null;
    @SerializedName("TimeUnit")
    public List<TimeUnit> timeUnit = null;
    /**
     * The JSON key is Distance while the field is distanceUnit; Gson matches on the annotation
     * string, so renaming the field leaves parsing unchanged.
     */
    @SerializedName("Distance")
    public List<DistanceUnit> distanceUnit = null;
    /**
     * Likewise the key Calories fills caloriesUnit.
     */
    @SerializedName("Calories")
    public List<CaloriesUnit> caloriesUnit = null;
    @SerializedName("RoundUnit")
    public List<RoundUnit> roundUnit = null;

    public List<CaloriesUnit> getCaloriesUnit() {
        return caloriesUnit;
    }

    public List<DistanceUnit> getDistanceUnit() {
        return distanceUnit;
    }

    public List<RoundUnit> getRoundUnit() {
        return roundUnit;
    }

    public List<TimeUnit> getTimeUnit() {
        return timeUnit;
    }

    public List<WeightUnit> getWeightUnit() {
        return weightUnit;
    }

    public void setCaloriesUnit(List<CaloriesUnit> caloriesUnit) {
        this.caloriesUnit = caloriesUnit;
    }

    public void setDistanceUnit(List<DistanceUnit> distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setRoundUnit(List<RoundUnit> roundUnit) {
        this.roundUnit = roundUnit;
    }

    public void setTimeUnit(List<TimeUnit> timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setWeightUnit(List<WeightUnit> weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * CaloriesUnit, DistanceUnit, TimeUnit and WeightUnit have the same two fields but are four
     * distinct inner types, none assignable to another or to the like-named types in
     * ShowRecordExerciseDO.
     */
    public class CaloriesUnit {

        @SerializedName("UnitName")
        public String unitName;
        @SerializedName("UnitValue")
        public String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }

    public class DistanceUnit {

        @SerializedName("UnitName")
        public String unitName;
        @SerializedName("UnitValue")
        public String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }

    /**
     * Holds only a name; no UnitValue key is read for rounds.
     */
    public class RoundUnit {

        @SerializedName("RoundName")
        public String roundName;

        public String getRoundName() {
            return roundName;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }
    }

    /**
     * Inside this class the simple name TimeUnit means this nested type, not
     * java.util.concurrent.TimeUnit, which is not imported here.
     */
    public class TimeUnit {

        @SerializedName("UnitName")
        public String unitName;
        @SerializedName("UnitValue")
        public String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }

    /**
     * Holds the weight unit choices; instances keep a reference to their enclosing
     * WeightTimeRoundListDO, as with the other inner types.
     */
    public class WeightUnit {

        @SerializedName("UnitName")
        public String unitName;
        @SerializedName("UnitValue")
        public String unitValue;

        public String getUnitName() {
            return unitName;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }
}
