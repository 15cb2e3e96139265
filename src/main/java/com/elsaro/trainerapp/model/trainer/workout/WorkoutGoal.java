/*
 * Holds one workout goal as Gson maps it through the @SerializedName keys: an id, a name, an
 * assignment count and a self flag, each stored as a String behind plain getters and setters.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkoutGoal implements Serializable {
    @SerializedName("AssignCount")
    public  String assignCount = "";

    /**
     * isSelf starts as "0" and assignCount as "", so both read non-null when their keys are
     * absent; the goal id and name have no initializer and stay null.
     */
    @SerializedName("IsSelf")
    public String isSelf = "0";

    public String getAssignCount() {
        return assignCount;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setAssignCount(String assignCount) {
        this.assignCount = assignCount;
    }

    public void setIsSelf(String self) {
        isSelf = self;
    }


    @SerializedName("WorkoutGoalId")
    public String workoutGoalId;
    @SerializedName("WorkoutGoalName")
    public String workoutGoalName;

    public String getWorkoutGoalId() {
        return workoutGoalId;
    }

    public String getWorkoutGoalName() {
        return workoutGoalName;
    }

    public void setWorkoutGoalId(String workoutGoalId) {
        this.workoutGoalId = workoutGoalId;
    }

    public void setWorkoutGoalName(String workoutGoalName) {
        this.workoutGoalName = workoutGoalName;
    }


}
