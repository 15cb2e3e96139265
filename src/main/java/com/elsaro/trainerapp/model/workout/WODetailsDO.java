/*
 * Holds the text, image, animation and video details of one exercise as strings that Gson fills
 * from the JSON keys named in each annotation. The getters and setters only read and write the
 * public fields, with no checks or conversion.
 */
package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

public class WODetailsDO {


    @SerializedName("ExerciseInstructions")
    public String exerciseInstructions;

    @SerializedName("ExerciseName")
    public String exerciseName;

    /**
     * The annotation value, not the field name, picks the JSON key, so the Java field can be
     * renamed but the string must match the incoming key letter for letter.
     */
    @SerializedName("ExerciseBenfits")
    public String exerciseBenfits;

    @SerializedName("ExerciseTips")
    public String exerciseTips;


    @SerializedName("ExerciseImage")
    public String exerciseImage;
    @SerializedName("ExerciseGif")
    public String exerciseGif;
    @SerializedName("ExerciseDescription")
    public String exerciseDescription;
    /**
     * Filled from the VideoURL key, separate from ExerciseVideo and the two link fields; its empty
     * default stays when the key is absent, while an explicit JSON null stores null.
     */
    @SerializedName("VideoURL")
    public String inAppVideoUrl ="";
    @SerializedName("VideoThumbnail")
    public String videoThumbnail;
    /**
     * Has no default, so it is null when the key is absent, unlike the three video fields that
     * start empty.
     */
    @SerializedName("ExerciseVideo")
    public String exerciseVideo;
    @SerializedName("ExerciseType")
    public String exerciseType;
    @SerializedName("BodyPart")
    public String bodyPart;
    /**
     * Both link fields also start empty, so together with inAppVideoUrl these three can be tested
     * with isEmpty() when their keys are missing, but a null value must still be checked first.
     */
    @SerializedName("ThirdPartyVideoLink")
    public String thirdPartyVideoLink = "";
    @SerializedName("YoutubeVideoLink")
    public String youtubeVideoLink = "";

    /**
     * These accessors are plain field reads and writes, and the fields are public, so code may
     * bypass them and no accessor can enforce a rule.
     */
    public String getBodyPart() {
        return bodyPart;
    }

    public String getExerciseBenfits() {
        return exerciseBenfits;
    }

    public String getExerciseDescription() {
        return exerciseDescription;
    }

    public String getExerciseGif() {
        return exerciseGif;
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

    public String getExerciseType() {
        return exerciseType;
    }

    public String getExerciseVideo() {
        return exerciseVideo;
    }

    public String getInAppVideoUrl() {
        return inAppVideoUrl;
    }

    public String getThirdPartyVideoLink() {
        return thirdPartyVideoLink;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public String getYoutubeVideoLink() {
        return youtubeVideoLink;
    }

    public void setBodyPart(String bodyPart) {
        this.bodyPart = bodyPart;
    }

    public void setExerciseBenfits(String exerciseBenfits) {
        this.exerciseBenfits = exerciseBenfits;
    }

    public void setExerciseDescription(String exerciseDescription) {
        this.exerciseDescription = exerciseDescription;
    }

    public void setExerciseGif(String exerciseGif) {
        this.exerciseGif = exerciseGif;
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

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setExerciseVideo(String exerciseVideo) {
        this.exerciseVideo = exerciseVideo;
    }

    public void setInAppVideoUrl(String inAppVideoUrl) {
        this.inAppVideoUrl = inAppVideoUrl;
    }

    public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
        this.thirdPartyVideoLink = thirdPartyVideoLink;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public void setYoutubeVideoLink(String youtubeVideoLink) {
        this.youtubeVideoLink = youtubeVideoLink;
    }
}
