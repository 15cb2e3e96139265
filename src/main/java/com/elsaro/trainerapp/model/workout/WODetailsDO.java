package com.elsaro.trainerapp.model.workout;

import w.q.c.c0.b;

/**
 * Only the three video fields start as ""; every other field starts null. Check those three for
 * empty text and the rest for null.
 */
public class WODetailsDO {


    @b("ExerciseInstructions")
    public String exerciseInstructions;

    @b("ExerciseName")
    public String exerciseName;

    @b("ExerciseBenfits")
    public String exerciseBenfits;

    @b("ExerciseTips")
    public String exerciseTips;


    @b("ExerciseImage")
    public String exerciseImage;
    @b("ExerciseGif")
    public String exerciseGif;
    @b("ExerciseDescription")
    public String exerciseDescription;
    /**
     * The field name inAppVideoUrl does not follow its annotation string "VideoURL", so search by
     * either name when tracing it.
     */
    @b("VideoURL")
    public String inAppVideoUrl ="";
    @b("VideoThumbnail")
    public String videoThumbnail;
    @b("ExerciseVideo")
    public String exerciseVideo;
    @b("ExerciseType")
    public String exerciseType;
    @b("BodyPart")
    public String bodyPart;
    /**
     * thirdPartyVideoLink and youtubeVideoLink sit beside inAppVideoUrl, and each can be empty on
     * its own. Test each one rather than assuming only one is set.
     */
    @b("ThirdPartyVideoLink")
    public String thirdPartyVideoLink = "";
    @b("YoutubeVideoLink")
    public String youtubeVideoLink = "";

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

    /**
     * Passing null replaces the "" default, so after this call getInAppVideoUrl can return null.
     */
    public void setInAppVideoUrl(String inAppVideoUrl) {
        this.inAppVideoUrl = inAppVideoUrl;
    }

    /**
     * Same as for inAppVideoUrl: a null argument overwrites the "" default.
     */
    public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
        this.thirdPartyVideoLink = thirdPartyVideoLink;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    /**
     * Same as for inAppVideoUrl: a null argument overwrites the "" default.
     */
    public void setYoutubeVideoLink(String youtubeVideoLink) {
        this.youtubeVideoLink = youtubeVideoLink;
    }
}
