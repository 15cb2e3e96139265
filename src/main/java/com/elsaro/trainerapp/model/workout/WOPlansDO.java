/*
 * Describes one workout plan summary as Gson-mapped strings: name, ID, total days, days per week,
 * goal, level and image. The accessors only read and write the public fields.
 */
package com.elsaro.trainerapp.model.workout;

import com.google.gson.annotations.SerializedName;

public class WOPlansDO {

    @SerializedName("WorkoutPlanName")
    public String workoutPlanName;
    /**
     * The ID is a string, so compare IDs with equals, since == checks reference identity.
     */
    @SerializedName("WorkoutPlanId")
    public String workoutPlanId;
    /**
     * Day counts arrive as strings and must be parsed for arithmetic, e.g. Integer.parseInt("12")
     * gives 12, while null, empty or non-numeric text throws NumberFormatException.
     */
    @SerializedName("WorkoutPlanTotalDays")
    public String workoutPlanTotalDays;
    @SerializedName("WorkoutPlanDaysInAWeek")
    public String workoutPlanDaysInAWeek;
    /**
     * Goal and level are free text here, and no set of allowed values is checked.
     */
    @SerializedName("WorkoutPlanGoal")
    public String workoutPlanGoal;
    @SerializedName("WorkoutPlanLevel")
    public String workoutPlanLevel;
    /**
     * The Java name woPlanImage maps to the JSON key WorkoutPlanImage, so renaming the field keeps
     * the mapping but changing the annotation string breaks it.
     */
    @SerializedName("WorkoutPlanImage")
    public String woPlanImage;

    public String getWoPlanImage() {
        return woPlanImage;
    }

    public void setWoPlanImage(String woPlanImage) {
        this.woPlanImage = woPlanImage;
    }

    public String getWorkoutPlanDaysInAWeek() {
        return workoutPlanDaysInAWeek;
    }

    /**
     *
     * @param workoutPlanDaysInAWeek
     * The WorkoutPlanDaysInAWeek
     */
    public void setWorkoutPlanDaysInAWeek(String workoutPlanDaysInAWeek) {
        this.workoutPlanDaysInAWeek = workoutPlanDaysInAWeek;
    }

    /**
     *
     * @return
     * The WorkoutPlanGoal
     */
    public String getWorkoutPlanGoal() {
        return workoutPlanGoal;
    }

    /**
     *
     * @param workoutPlanGoal
     * The WorkoutPlanGoal
     */
    public void setWorkoutPlanGoal(String workoutPlanGoal) {
        this.workoutPlanGoal = workoutPlanGoal;
    }

    /**
     *
     * @return
     * The WorkoutPlanId
     */
    public String getWorkoutPlanId() {
        return workoutPlanId;
    }

    /**
     *
     * @param workoutPlanId
     * The WorkoutPlanId
     */
    public void setWorkoutPlanId(String workoutPlanId) {
        this.workoutPlanId = workoutPlanId;
    }

    /**
     *
     * @return
     * The WorkoutPlanLevel
     */
    public String getWorkoutPlanLevel() {
        return workoutPlanLevel;
    }

    /**
     *
     * @param workoutPlanLevel
     * The WorkoutPlanLevel
     */
    public void setWorkoutPlanLevel(String workoutPlanLevel) {
        this.workoutPlanLevel = workoutPlanLevel;
    }

    /**
     *
     * @return
     * The WorkoutPlanName
     */
    public String getWorkoutPlanName() {
        return workoutPlanName;
    }

    /**
     *
     * @param workoutPlanName
     * The WorkoutPlanName
     */
    public void setWorkoutPlanName(String workoutPlanName) {
        this.workoutPlanName = workoutPlanName;
    }

    /**
     *
     * @return
     * The WorkoutPlanTotalDays
     */
    public String getWorkoutPlanTotalDays() {
        // Returns the raw string as received, with no trimming or parsing; a missing key gives
        // null because the field has no default.
        return workoutPlanTotalDays;
    }

    /**
     *
     * @param workoutPlanTotalDays
     * The WorkoutPlanTotalDays
     */
    public void setWorkoutPlanTotalDays(String workoutPlanTotalDays) {
        this.workoutPlanTotalDays = workoutPlanTotalDays;
    }

}
