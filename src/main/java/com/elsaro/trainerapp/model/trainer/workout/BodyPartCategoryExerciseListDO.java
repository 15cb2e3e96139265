/*
 * Carries a page of exercises together with filter strings and a total count, all mapped from JSON
 * keys through Gson SerializedName annotations. The outer class holds the list and its metadata.
 * Each element is an inner ExerciseList row describing one exercise slot in a customer workout,
 * with its sets, reps, time and media links. Both classes implement Serializable, so a whole
 * response or a single row can go through Java serialization. Nearly every value, counts and flags
 * included, is kept as a String, so callers must parse numbers themselves.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class BodyPartCategoryExerciseListDO implements Serializable {

    /**
     * The JSON key contains a space and is matched exactly as written. If the response lacks it,
     * Gson leaves this list null, so check for null before iterating.
     */
    @SerializedName("Exercise List")
    public ArrayList<ExerciseList> exerciseList = null;
    @SerializedName("Filters")
    public String filters = "";
    @SerializedName("AppliedFilters")
    public String appliedFilters = "";
    /**
     * Defaults to the text 0 rather than a number. Callers wanting a count parse it, as in
     * Integer.parseInt(getTotalCount()), and a non-numeric value from the server would throw
     * NumberFormatException at that point.
     */
    @SerializedName("TotalCount")
    public String totalCount = "0";

    public String getAppliedFilters() {
        return appliedFilters;
    }

    /**
     * Returns the live list, so additions or removals made through the result change this object.
     */
    public ArrayList<ExerciseList> getExerciseList() {
        return exerciseList;
    }

    public String getFilters() {
        return filters;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setAppliedFilters(String appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    public void setExerciseList(ArrayList<ExerciseList> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }


    /**
     * Inner, non-static class, so each instance keeps a hidden reference to its enclosing
     * BodyPartCategoryExerciseListDO. Java-serializing a single ExerciseList therefore also writes
     * that whole enclosing object. Creating one with new requires outer.new ExerciseList().
     */
    public class ExerciseList implements Serializable {

        /**
         * Identifiers like this one are kept as strings exactly as the server sends them, so
         * leading zeros or non-numeric ids survive unchanged.
         */
        @SerializedName("CustomerWorkoutId")
        public String customerWorkoutId;
        @SerializedName("CustomerWorkoutDay")
        public String customerWorkoutDay;
        @SerializedName("CustomerWorkoutExerciseId")
        public String customerWorkoutExerciseId;
        /**
         * Sequence, sets, reps, time and day count all arrive as text, so any ordering or
         * arithmetic needs parsing first. Compared as strings, 10 would sort before 2.
         */
        @SerializedName("CustomerWorkoutSequence")
        public String customerWorkoutSequence;
        @SerializedName("CustomerWorkoutExerciseType")
        public String customerWorkoutExerciseType;
        @SerializedName("CustomerWorkoutExercise")
        public String customerWorkoutExercise;
        @SerializedName("CustomerWorkoutExerciseSets")
        public String customerWorkoutExerciseSets;
        @SerializedName("CustomerWorkoutExerciseReps")
        public String customerWorkoutExerciseReps;
        @SerializedName("CustomerWorkoutExerciseTime")
        public String customerWorkoutExerciseTime;
        @SerializedName("CustomerWorkoutDayCount")
        public String customerWorkoutDayCount;
        @SerializedName("CustomerWorkoutExerciseBodyPart")
        public String customerWorkoutExerciseBodyPart;
        @SerializedName("CustomerWorkoutExerciseBodyPartId")
        public String customerWorkoutExerciseBodyPartId;
        /**
         * This key is lowercase, unlike the capitalised keys around it. Gson matches keys
         * case-sensitively, so a response that sends LogOnlyTime leaves this field unset.
         */
        @SerializedName("logOnlyTime")
        public String logOnlyTime = "0";
        @SerializedName("ExerciseGif")
        public String exerciseGif;
        /**
         * The flag is kept as text with a default of 0, so compare it as a string rather than
         * treating it as a boolean.
         */
        @SerializedName("IsSingleExercise")
        public String isSingleExercise = "0";
        /**
         * The video and link fields start as empty strings when an instance is built with new. An
         * explicit JSON null still replaces that default with null.
         */
        @SerializedName("VideoURL")
        public String videoURL = "";
        @SerializedName("VideoThumbnail")
        public String videoThumbnail = "";
        @SerializedName("ThirdPartyVideoLink")
        public String thirdPartyVideoLink = "";
        /**
         * YoutubeVideoLink, ThirdPartyVideoLink and VideoURL are separate keys. Nothing here
         * decides which link applies, so that choice is left to callers.
         */
        @SerializedName("YoutubeVideoLink")
        public String youtubeVideoLink = "";


        public String getCustomerWorkoutDay() {
            return customerWorkoutDay;
        }

        public String getCustomerWorkoutDayCount() {
            return customerWorkoutDayCount;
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

        /**
         * Returns the raw text flag as received, with no conversion to a boolean.
         */
        public String getIsSingleExercise() {
            return isSingleExercise;
        }

        public String getLogOnlyTime() {
            return logOnlyTime;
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

        public void setCustomerWorkoutDay(String customerWorkoutDay) {
            this.customerWorkoutDay = customerWorkoutDay;
        }

        public void setCustomerWorkoutDayCount(String customerWorkoutDayCount) {
            this.customerWorkoutDayCount = customerWorkoutDayCount;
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

        public void setIsSingleExercise(String isSingleExercise) {
            this.isSingleExercise = isSingleExercise;
        }

        public void setLogOnlyTime(String logOnlyTime) {
            this.logOnlyTime = logOnlyTime;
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

    }
}
