/*
 * Holds one client workout day as parsed by Gson: check-in details, day notes, an auto-play flag,
 * the day's exercises, and the weight units, time units and rounds offered for it. Each exercise
 * entry carries its body part, reps, sets, weight range, time, sequence position and media links,
 * all as strings. The nested classes are inner and Serializable, so serializing one exercise also
 * serializes the day object that encloses it. isHeader is the only field without @SerializedName,
 * so Gson reads and writes it under its Java name.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable so a whole day, with its exercises and unit lists, can be handed on as one object;
 * every nested class implements it too, because each object in the graph must.
 */
public class AssignWorkoutDaysExerciseListDO implements Serializable {

    @SerializedName("CheckedInId")
    public String checkedInId;

    @SerializedName("CheckinTime")
    public String checkinTime;

    /**
     * The annotation keeps the key's spelling "CheckinTimeFormated" exactly; renaming the Java
     * field is harmless, but changing the annotation text would stop the value from binding.
     */
    @SerializedName("CheckinTimeFormated")
    public String checkinTimeFormated;

    /**
     * The same key "CustomerWorkoutExercise" names a list here but a single string inside each
     * exercise entry; Gson resolves each key by the class it is filling, so the two never collide.
     */
    @SerializedName("CustomerWorkoutExercise")
    public ArrayList<CustomerAssignWorkoutExerciseList> customerWorkoutExercise = null;

    /**
     * Both unit lists hold name/value pairs for the units offered, and each stays null when the
     * JSON omits its key.
     */
    @SerializedName("PoundageUnits")
    public ArrayList<PoundageUnits> poundageUnits = null;

    @SerializedName("TimeUnits")
    public ArrayList<TimeUnits> timeUnits = null;

    /**
     * The JSON key is "RoundInfo" while the field is named as a list; only the annotation decides
     * which key binds.
     */
    @SerializedName("RoundInfo")
    public ArrayList<RoundInfo> exerciseRoundInfoList = null;

    /**
     * A string flag starting at "0"; code must test it as text, for example
     * "0".equals(canAutoPlay), because it is not a boolean.
     */
    @SerializedName("CanAutoPlay")
    public String canAutoPlay = "0";

    /**
     * Read from "DayNotes" and kept apart from each exercise's own notes, which come from
     * "ExerciseNotes".
     */
    @SerializedName("DayNotes")
    public String notes = "";

    public String getCanAutoPlay() {
        return canAutoPlay;
    }

    public String getCheckedInId() {
        return checkedInId;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    /**
     * Returns the held list itself, so edits made through it change this day's exercises directly.
     */
    public ArrayList<CustomerAssignWorkoutExerciseList> getCustomerWorkoutExercise() {
        return customerWorkoutExercise;
    }

    public ArrayList<RoundInfo> getExerciseRoundInfoList() {
        return exerciseRoundInfoList;
    }

    public String getNotes() {
        return notes;
    }

    public ArrayList<PoundageUnits> getPoundageUnits() {
        return poundageUnits;
    }

    public ArrayList<TimeUnits> getTimeUnits() {
        return timeUnits;
    }

    public void setCanAutoPlay(String canAutoPlay) {
        this.canAutoPlay = canAutoPlay;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    public void setCustomerWorkoutExercise(ArrayList<CustomerAssignWorkoutExerciseList> customerWorkoutExercise) {
        this.customerWorkoutExercise = customerWorkoutExercise;
    }

    public void setExerciseRoundInfoList(ArrayList<RoundInfo> exerciseRoundInfoList) {
        this.exerciseRoundInfoList = exerciseRoundInfoList;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPoundageUnits(ArrayList<PoundageUnits> poundageUnits) {
        this.poundageUnits = poundageUnits;
    }

    public void setTimeUnits(ArrayList<TimeUnits> timeUnits) {
        this.timeUnits = timeUnits;
    }

    /**
     * Carries only a round name; the outer class keeps these entries in exerciseRoundInfoList.
     */
    public class RoundInfo implements Serializable {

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
     * TimeUnits and PoundageUnits have the same keys and fields but are distinct types, so their
     * lists cannot be swapped without copying the entries.
     */
    public class TimeUnits implements Serializable{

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

    public class PoundageUnits implements Serializable{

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
     * One exercise assigned on a workout day: ids, body part, reps, sets, time, weight range with
     * its unit, sequence position and media links, plus the isHeader flag that is set in code.
     */
    public class CustomerAssignWorkoutExerciseList implements Serializable {

        @SerializedName("CustomerMaxWeight")
        public String customerMaxWeight;

        @SerializedName("CustomerMinWeight")
        public String customerMinWeight;

        @SerializedName("CustomerRoundUnit")
        public String customerRoundUnit;

        @SerializedName("CustomerWeightUnit")
        public String customerWeightUnit;

        @SerializedName("CustomerWorkoutDay")
        public String customerWorkoutDay;

        @SerializedName("CustomerWorkoutDayCount")
        public String customerWorkoutDayCount;

        /**
         * Unlike the outer field read from the same key, this is a single string per exercise.
         */
        @SerializedName("CustomerWorkoutExercise")
        public String customerWorkoutExercise;

        @SerializedName("CustomerWorkoutExerciseBodyPart")
        public String customerWorkoutExerciseBodyPart;

        @SerializedName("CustomerWorkoutExerciseBodyPartId")
        public String customerWorkoutExerciseBodyPartId;

        @SerializedName("CustomerWorkoutExerciseId")
        public String customerWorkoutExerciseId;

        /**
         * Reps and max reps arrive as separate strings and are stored as given, so comparing or
         * ranging them needs parsing first.
         */
        @SerializedName("CustomerWorkoutExerciseMaxReps")
        public String customerWorkoutExerciseMaxReps;

        @SerializedName("CustomerWorkoutExerciseReps")
        public String customerWorkoutExerciseReps;

        @SerializedName("CustomerWorkoutExerciseSets")
        public String customerWorkoutExerciseSets;

        @SerializedName("CustomerWorkoutExerciseTime")
        public String customerWorkoutExerciseTime;

        @SerializedName("CustomerWorkoutExerciseType")
        public String customerWorkoutExerciseType;

        @SerializedName("CustomerWorkoutId")
        public String customerWorkoutId;

        @SerializedName("CustomerWorkoutSequence")
        public String customerWorkoutSequence;

        @SerializedName("ExerciseGif")
        public String exerciseGif;

        /**
         * Uses the lowercase key "logOnlyTime", unlike its PascalCase neighbours, so the
         * annotation must keep that case for the value to bind; like isSingleExercise, it starts
         * as the text "0".
         */
        @SerializedName("logOnlyTime")
        public String logOnlyTime = "0";

        @SerializedName("IsSingleExercise")
        public String isSingleExercise = "0";

        /**
         * Each of the three video sources starts empty, so an unused source reads as "" rather
         * than null on an object built with new.
         */
        @SerializedName("VideoURL")
        public String videoURL = "";

        @SerializedName("VideoThumbnail")
        public String videoThumbnail = "";

        @SerializedName("SetType")
        public String setType = "";

        @SerializedName("ThirdPartyVideoLink")
        public String thirdPartyVideoLink = "";

        @SerializedName("YoutubeVideoLink")
        public String youtubeVideoLink = "";

        /**
         * Comes from "ExerciseNotes" and is separate from the day-level notes read from
         * "DayNotes".
         */
        @SerializedName("ExerciseNotes")
        public String notes = "";

        @SerializedName("CustomerWorkoutDayValue")
        public String customerWorkoutDayValue = "";

        public String getCustomerMaxWeight() {
            return customerMaxWeight;
        }

        public String getCustomerMinWeight() {
            return customerMinWeight;
        }

        public String getCustomerRoundUnit() {
            return customerRoundUnit;
        }

        public String getCustomerWeightUnit() {
            return customerWeightUnit;
        }

        public String getCustomerWorkoutDay() {return customerWorkoutDay;
        }

        public String getCustomerWorkoutDayCount() {
            return customerWorkoutDayCount;
        }

        public String getCustomerWorkoutDayValue() {
            return customerWorkoutDayValue;
        }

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

        public String getCustomerWorkoutExerciseMaxReps() {
            return customerWorkoutExerciseMaxReps;
        }

        public String getCustomerWorkoutExerciseReps() {
            return customerWorkoutExerciseReps;
        }

        public String getCustomerWorkoutExerciseSets() {
            return customerWorkoutExerciseSets;
        }

        public String getCustomerWorkoutExerciseTime() {
            return customerWorkoutExerciseTime;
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

        public String getIsSingleExercise() {
            return isSingleExercise;
        }

        public String getLogOnlyTime() {
            return logOnlyTime;
        }

        public String getNotes() {
            return notes;
        }

        public String getSetType() {
            return setType;
        }

        public String getThirdPartyVideoLink() {
            return thirdPartyVideoLink;
        }

        public String getVideoThumbnail() {
            return videoThumbnail;
        }

        public String getVideoURL() {
            return videoURL;
        }

        public String getYoutubeVideoLink() {
            return youtubeVideoLink;
        }

        /**
         * Reports the flag stored by setHeader, which is false until something changes it.
         */
        public boolean isHeader() {
            return isHeader;
        }

        public void setCustomerMaxWeight(String customerMaxWeight) {
            this.customerMaxWeight = customerMaxWeight;
        }

        public void setCustomerMinWeight(String customerMinWeight) {
            this.customerMinWeight = customerMinWeight;
        }

        public void setCustomerRoundUnit(String customerRoundUnit) {
            this.customerRoundUnit = customerRoundUnit;
        }

        public void setCustomerWeightUnit(String customerWeightUnit) {
            this.customerWeightUnit = customerWeightUnit;
        }

        public void setCustomerWorkoutDay(String customerWorkoutDay) {
            this.customerWorkoutDay = customerWorkoutDay;
        }

        public void setCustomerWorkoutDayCount(String customerWorkoutDayCount) {
            this.customerWorkoutDayCount = customerWorkoutDayCount;
        }

        public void setCustomerWorkoutDayValue(String customerWorkoutDayValue) {
            this.customerWorkoutDayValue = customerWorkoutDayValue;
        }

        public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
            this.customerWorkoutExercise = customerWorkoutExercise;
        }

        public void setCustomerWorkoutExerciseBodyPart(String customerWorkoutExerciseBodyPart) {
            this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
        }

        public void setCustomerWorkoutExerciseBodyPartId(String customerWorkoutExerciseBodyPartId) {
            this.customerWorkoutExerciseBodyPartId = customerWorkoutExerciseBodyPartId;
        }

        public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
            this.customerWorkoutExerciseId = customerWorkoutExerciseId;
        }

        public void setCustomerWorkoutExerciseMaxReps(String customerWorkoutExerciseMaxReps) {
            this.customerWorkoutExerciseMaxReps = customerWorkoutExerciseMaxReps;
        }

        public void setCustomerWorkoutExerciseReps(String customerWorkoutExerciseReps) {
            this.customerWorkoutExerciseReps = customerWorkoutExerciseReps;
        }

        public void setCustomerWorkoutExerciseSets(String customerWorkoutExerciseSets) {
            this.customerWorkoutExerciseSets = customerWorkoutExerciseSets;
        }

        public void setCustomerWorkoutExerciseTime(String customerWorkoutExerciseTime) {
            this.customerWorkoutExerciseTime = customerWorkoutExerciseTime;
        }

        public void setCustomerWorkoutExerciseType(String customerWorkoutExerciseType) {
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

        /**
         * Assigns the field without "this." because the parameter name header differs from the
         * field name isHeader.
         */
        public void setHeader(boolean header) {
            isHeader = header;
        }

        public void setIsSingleExercise(String isSingleExercise) {
            this.isSingleExercise = isSingleExercise;
        }

        public void setLogOnlyTime(String logOnlyTime) {
            this.logOnlyTime = logOnlyTime;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setSetType(String setType) {
            this.setType = setType;
        }

        public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
            this.thirdPartyVideoLink = thirdPartyVideoLink;
        }

        public void setVideoThumbnail(String videoThumbnail) {
            this.videoThumbnail = videoThumbnail;
        }

        public void setVideoURL(String videoURL) {
            this.videoURL = videoURL;
        }

        public void setYoutubeVideoLink(String youtubeVideoLink) {
            this.youtubeVideoLink = youtubeVideoLink;
        }

        /**
         * Declared after the methods that use it, which Java allows for fields. Because it is
         * neither static nor transient, Gson still writes and reads it under the key "isHeader",
         * and Java serialization includes it.
         */
        public boolean isHeader = false;
    }
}
