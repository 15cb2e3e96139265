/*
 * Models the records for one exercise as Gson reads them from JSON: the exercise's details, its
 * list of logged entries, and lists of poundage and time unit choices. Each JSON key is bound to a
 * field by SerializedName, so renaming a Java field leaves parsing unchanged while editing an
 * annotation string changes which key is read. The four nested types are inner, not static,
 * classes, so each instance holds a hidden reference to an enclosing ShowRecordExerciseDO, and
 * Java serialization of a nested object also writes that outer object. Every value is a String,
 * leaving number and date parsing to callers.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * POJO model class for workout record list
 *
 */

public class ShowRecordExerciseDO implements Serializable {

    /**
     * A single object, not a list; it stays null when the ExerciseDetails key is absent.
     */
    @SerializedName("ExerciseDetails")
    public ExerciseDetails exerciseDetails;
    /**
     * Null rather than empty when the RecordLogs key is missing, so code that loops over
     * getRecordLogs() checks for null first; the getter returns this same list, so edits a caller
     * makes to it show up here.
     */
    @SerializedName("RecordLogs")
    public ArrayList<RecordLog> recordLogs = null;
    /**
     * Lists the poundage unit choices as this class's own PoundageUnit type, which cannot stand in
     * for WeightTimeRoundListDO.WeightUnit even though both carry UnitName and UnitValue.
     */
    @SerializedName("PoundageUnits")
    public ArrayList<PoundageUnit> poundageUnits = null;
    /**
     * Uses the nested ShowRecordExerciseDO.TimeUnit, a separate type from
     * WeightTimeRoundListDO.TimeUnit, so a list of one cannot be assigned to the other's field
     * without copying each entry.
     */
    @SerializedName("TimeUnits")
    public ArrayList<TimeUnit> timeUnits = null;

    public ExerciseDetails getExerciseDetails() {
        return exerciseDetails;
    }

    public ArrayList<PoundageUnit> getPoundageUnits() {
        return poundageUnits;
    }

    public ArrayList<RecordLog> getRecordLogs() {
        return recordLogs;
    }

    public ArrayList<TimeUnit> getTimeUnits() {
        return timeUnits;
    }

    public void setExerciseDetails(ExerciseDetails exerciseDetails) {
        this.exerciseDetails = exerciseDetails;
    }

    public void setPoundageUnits(ArrayList<PoundageUnit> poundageUnits) {
        this.poundageUnits = poundageUnits;
    }

    public void setRecordLogs(ArrayList<RecordLog> recordLogs) {
        this.recordLogs = recordLogs;
    }

    public void setTimeUnits(ArrayList<TimeUnit> timeUnits) {
        this.timeUnits = timeUnits;
    }

    /**
     * Describes the exercise the records belong to; ids, body part and sequence are kept as the
     * raw Strings from the JSON, and every field starts as null.
     */
    public class ExerciseDetails implements Serializable {

        @SerializedName("CustomerWorkoutExercise")
        public String customerWorkoutExercise;
        @SerializedName("CustomerWorkoutExerciseBodyPart")
        public String customerWorkoutExerciseBodyPart;
        @SerializedName("CustomerWorkoutExerciseBodyPartId")
        public String customerWorkoutExerciseBodyPartId;
        @SerializedName("CustomerWorkoutExerciseId")
        public String customerWorkoutExerciseId;
        @SerializedName("CustomerWorkoutExerciseType")
        public String customerWorkoutExerciseType;
        @SerializedName("CustomerWorkoutId")
        public String customerWorkoutId;
        /**
         * Sequence is text, so sorting by it directly puts "10" before "2"; parse it to an int
         * before comparing numerically.
         */
        @SerializedName("CustomerWorkoutSequence")
        public String customerWorkoutSequence;
        /**
         * Holds whatever the ExerciseGif key carries; nothing in this class loads or checks it.
         */
        @SerializedName("ExerciseGif")
        public String exerciseGif;

        public String getCustomerWorkoutExercise() {
            return customerWorkoutExercise;
        }

        public String getCustomerWorkoutExerciseBodyPart() {
            return customerWorkoutExerciseBodyPart;
        }

        public String getCustomerWorkoutExerciseBodyPartId() {
            return customerWorkoutExerciseBodyPartId;
        }

        public String getCustomerWorkoutExerciseId() {
            return customerWorkoutExerciseId;
        }

        public String getCustomerWorkoutExerciseType() {
            return customerWorkoutExerciseType;
        }

        public String getCustomerWorkoutId() {
            return customerWorkoutId;
        }

        public String getCustomerWorkoutSequence() {
            return customerWorkoutSequence;
        }

        public String getExerciseGif() {
            return exerciseGif;
        }
        public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
            this.customerWorkoutExercise = customerWorkoutExercise;
        }

        public void setCustomerWorkoutExerciseBodyPart(
                String customerWorkoutExerciseBodyPart) {
            this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
        }

        public void setCustomerWorkoutExerciseBodyPartId(
                String customerWorkoutExerciseBodyPartId) {
            this.customerWorkoutExerciseBodyPartId = customerWorkoutExerciseBodyPartId;
        }

        public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
            this.customerWorkoutExerciseId = customerWorkoutExerciseId;
        }

        public void setCustomerWorkoutExerciseType(
                String customerWorkoutExerciseType) {
            this.customerWorkoutExerciseType = customerWorkoutExerciseType;
        }

        public void setCustomerWorkoutId(String customerWorkoutId) {
            this.customerWorkoutId = customerWorkoutId;
        }

        public void setCustomerWorkoutSequence(String customerWorkoutSequence) {
            this.customerWorkoutSequence = customerWorkoutSequence;
        }

        public void setExerciseGif(String exerciseGif) {
            this.exerciseGif = exerciseGif;
        }
    }

    /**
     * One logged entry. Unlike ExerciseDetails, every field starts as the empty string, so on an
     * object built through its constructor an unset getter returns "" instead of null.
     */
    public class RecordLog implements Serializable {

        @SerializedName("PoundageUnit")
        public String poundageUnit = "";
        @SerializedName("Reps")
        public String reps = "";
        @SerializedName("RecordId")
        public String recordId = "";
        @SerializedName("Time")
        public String time = "";
        /**
         * The weight amount is text; Double.parseDouble("") throws NumberFormatException, so check
         * for the empty initial value before parsing.
         */
        @SerializedName("Poundage")
        public String poundage = "";
        @SerializedName("TimeUnit")
        public String timeUnit = "";
        /**
         * Sets and reps are text as well; to total 3 sets of 12 a caller parses "3" and "12" and
         * multiplies to get 36.
         */
        @SerializedName("Sets")
        public String sets = "";
        @SerializedName("RecordDate")
        public String recordDate = "";
        @SerializedName("Distance")
        public String distance = "";
        /**
         * The JSON key is plural DistanceUnits while the field and its accessors are singular;
         * Gson matches on the annotation string only.
         */
        @SerializedName("DistanceUnits")
        public String distanceUnit = "";
        @SerializedName("Calories")
        public String calories = "";
        /**
         * Same pattern as distance: key CaloriesUnits, field caloriesUnit.
         */
        @SerializedName("CaloriesUnits")
        public String caloriesUnit = "";
        /**
         * A flag held as text; this class defines no allowed values, so callers compare against
         * the strings the JSON carries.
         */
        @SerializedName("IsPR")
        public String isPr = "";
        /**
         * Read from the CustomerWorkoutSetId key although the field and accessors are named setId.
         */
        @SerializedName("CustomerWorkoutSetId")
        public String setId = "";
        @SerializedName("ExerciseName")
        public String exerciseName = "";
        /**
         * The key must keep the Seconday spelling to match the JSON; renaming the Java field would
         * not affect parsing, but editing the annotation string would stop Gson from filling this
         * field.
         */
        @SerializedName("SecondayTime")
        public String secondayTime = "";
        @SerializedName("SecondayTimeUnits")
        public String secondayTimeUnits = "";
        @SerializedName("Pace")
        public String pace = "";
        @SerializedName("SpeedValue")
        public String speedValue = "";
        /**
         * Secondary is spelled in full here, unlike the Seconday time keys, so the two pairs of
         * keys follow different spellings.
         */
        @SerializedName("SecondaryDistance")
        public String secondaryDistance = "";
        @SerializedName("SecondaryDistanceUnits")
        public String secondaryDistanceUnits = "";
        /**
         * Last of the RecordLog fields; like the rest it is plain text with no check on its value.
         */
        @SerializedName("SetType")
        public String setType = "";

        public String getCalories() {
            return calories;
        }

        public String getCaloriesUnit() {
            return caloriesUnit;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistanceUnit() {
            return distanceUnit;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        public String getIsPr() {
            return isPr;
        }

        public String getPace() {
            return pace;
        }

        public String getPoundage() {
            return poundage;
        }

        public String getPoundageUnit() {
            return poundageUnit;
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

        /**
         * Returns the value read from CustomerWorkoutSetId.
         */
        public String getSetId() {
            return setId;
        }
        public String getSetType() {
            return setType;
        }

        public String getSets() {
            return sets;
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

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public void setCaloriesUnit(String caloriesUnit) {
            this.caloriesUnit = caloriesUnit;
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

        public void setIsPr(String isPr) {
            this.isPr = isPr;
        }

        public void setPace(String pace) {
            this.pace = pace;
        }

        public void setPoundage(String poundage) {
            this.poundage = poundage;
        }

        public void setPoundageUnit(String poundageUnit) {
            this.poundageUnit = poundageUnit;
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

        public void setSetId(String setId) {
            this.setId = setId;
        }

        public void setSetType(String setType) {
            this.setType = setType;
        }

        public void setSets(String sets) {
            this.sets = sets;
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
    }

    /**
     * Pairs a UnitName with a UnitValue, both Strings that start as null; as an inner class each
     * instance keeps a reference to its enclosing ShowRecordExerciseDO.
     */
    public class TimeUnit implements Serializable {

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
     * Has the same two keys as TimeUnit, yet the two types cannot be used in place of each other.
     */
    public class PoundageUnit implements Serializable {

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
