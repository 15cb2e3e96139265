/*
 * Carries two lists that Gson reads from the JSON keys WorkoutGoals and WorkoutLevels; the getters
 * hand back the stored lists themselves.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GoalLevelWorkoutPlanDO implements Serializable {

    /**
     * Starts as null, so a missing key leaves the getter returning null rather than an empty list.
     */
    @SerializedName("WorkoutGoals")
    public ArrayList<WorkoutGoal> workoutGoals = null;
    @SerializedName("WorkoutLevels")
    public ArrayList<WorkoutLevel> workoutLevels = null;

    public ArrayList<WorkoutGoal> getWorkoutGoals() {
        return workoutGoals;
    }

    public ArrayList<WorkoutLevel> getWorkoutLevels() {
        return workoutLevels;
    }

    public void setWorkoutGoals(ArrayList<WorkoutGoal> workoutGoals) {
        this.workoutGoals = workoutGoals;
    }

    public void setWorkoutLevels(ArrayList<WorkoutLevel> workoutLevels) {
        this.workoutLevels = workoutLevels;
    }
}
