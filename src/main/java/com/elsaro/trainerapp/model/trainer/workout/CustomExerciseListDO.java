/*
 * Carries a list of exercises together with a total count, read from JSON by Gson through
 * SerializedName annotations. Each element is an inner CustomExerciseList row holding the
 * exercise's name, body part, category, filter, image, several video links and descriptive text.
 * The wrapper and its rows both implement Serializable, so Java serialization can write them as
 * one object graph.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomExerciseListDO implements Serializable {

    /**
     * Starts as null, so a missing CustomExerciseList key leaves it null rather than empty.
     */
    @SerializedName("CustomExerciseList")
    public List<CustomExerciseList> customExerciseList = null;
    /**
     * An Integer with no default, unlike the String total in BodyPartCategoryExerciseListDO. It is
     * null when the key is absent, so unboxing it directly, as in int n = getTotalCount(), throws
     * NullPointerException.
     */
    @SerializedName("TotalCount")
    public Integer totalCount;

    /**
     * Returns the stored list itself, so changing the result changes this object.
     */
    public List<CustomExerciseList> getCustomExerciseList() {
        return customExerciseList;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setCustomExerciseList(List<CustomExerciseList> customExerciseList) {
        this.customExerciseList = customExerciseList;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }


    /**
     * Inner, non-static class, so each row holds a hidden reference to its enclosing
     * CustomExerciseListDO. Java-serializing one row also writes the enclosing object and its
     * whole list. New instances need outer.new CustomExerciseList().
     */
    public class CustomExerciseList implements Serializable {

        @SerializedName("ExerciseId")
        public String exerciseId;
        @SerializedName("ExerciseName")
        public String exerciseName;
        @SerializedName("ExerciseBodyPart")
        public String exerciseBodyPart;
        @SerializedName("ExerciseCategory")
        public String exerciseCategory;
        @SerializedName("ExerciseFilter")
        public String exerciseFilter;
        @SerializedName("ExerciseImage")
        public String exerciseImage;
        /**
         * Three separate video sources come from different keys: ExerciseVideo, ExerciseVideoURL
         * and VideoURL, the last stored in inAppVideoURL. None of them is derived from another
         * here.
         */
        @SerializedName("ExerciseVideo")
        public String exerciseVideo;
        @SerializedName("ExerciseVideoURL")
        public String exerciseVideoURL;
        /**
         * The Java name differs from its JSON key VideoURL. Renaming the field is harmless as long
         * as the annotation stays, which keeps Gson filling it.
         */
        @SerializedName("VideoURL")
        public String inAppVideoURL;
        /**
         * Defaults to the text 0 for instances built with new. The flag stays a string, so compare
         * it as text.
         */
        @SerializedName("IsSingleExercise")
        public String isSingleExercise = "0";
        /**
         * Link fields start as empty strings for instances built with new, but an explicit JSON
         * null still sets them to null.
         */
        @SerializedName("ThirdPartyVideoLink")
        public String thirdPartyVideoLink = "";
        @SerializedName("YoutubeVideoLink")
        public String youtubeVideoLink = "";
        @SerializedName("ExerciseDescription")
        public String exerciseDescription;
        @SerializedName("ExerciseInstructions")
        public String exerciseInstructions;
        @SerializedName("ExerciseTips")
        public String exerciseTips;
        /**
         * Kept as the raw text the server sent, with no date parsing or format check here.
         */
        @SerializedName("CreatedDate")
        public String createdDate;


        public String getCreatedDate() {
            return createdDate;
        }

        public String getExerciseBodyPart() {
            return exerciseBodyPart;
        }

        public String getExerciseCategory() {
            return exerciseCategory;
        }

        public String getExerciseDescription() {
            return exerciseDescription;
        }

        public String getExerciseFilter() {
            return exerciseFilter;
        }

        public String getExerciseId() {
            return exerciseId;
        }

        public String getExerciseImage() {
            return exerciseImage;
        }

        public String getExerciseInstructions() {
            return exerciseInstructions;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        public String getExerciseTips() {
            return exerciseTips;
        }

        public String getExerciseVideo() {
            return exerciseVideo;
        }

        public String getExerciseVideoURL() {
            return exerciseVideoURL;
        }

        /**
         * Returns the value read from the VideoURL key.
         */
        public String getInAppVideoURL() {
            return inAppVideoURL;
        }

        public String getIsSingleExercise() {
            return isSingleExercise;
        }

        public String getThirdPartyVideoLink() {
            return thirdPartyVideoLink;
        }

        public String getYoutubeVideoLink() {
            return youtubeVideoLink;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setExerciseBodyPart(String exerciseBodyPart) {
            this.exerciseBodyPart = exerciseBodyPart;
        }

        public void setExerciseCategory(String exerciseCategory) {
            this.exerciseCategory = exerciseCategory;
        }

        public void setExerciseDescription(String exerciseDescription) {
            this.exerciseDescription = exerciseDescription;
        }

        public void setExerciseFilter(String exerciseFilter) {
            this.exerciseFilter = exerciseFilter;
        }

        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setExerciseImage(String exerciseImage) {
            this.exerciseImage = exerciseImage;
        }

        public void setExerciseInstructions(String exerciseInstructions) {
            this.exerciseInstructions = exerciseInstructions;
        }

        public void setExerciseName(String exerciseName) {
            this.exerciseName = exerciseName;
        }

        public void setExerciseTips(String exerciseTips) {
            this.exerciseTips = exerciseTips;
        }

        public void setExerciseVideo(String exerciseVideo) {
            this.exerciseVideo = exerciseVideo;
        }

        public void setExerciseVideoURL(String exerciseVideoURL) {
            this.exerciseVideoURL = exerciseVideoURL;
        }

        public void setInAppVideoURL(String inAppVideoURL) {
            this.inAppVideoURL = inAppVideoURL;
        }

        public void setIsSingleExercise(String isSingleExercise) {
            this.isSingleExercise = isSingleExercise;
        }

        public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
            this.thirdPartyVideoLink = thirdPartyVideoLink;
        }

        public void setYoutubeVideoLink(String youtubeVideoLink) {
            this.youtubeVideoLink = youtubeVideoLink;
        }

    }
}
