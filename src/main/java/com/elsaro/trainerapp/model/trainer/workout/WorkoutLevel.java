/*
 * Holds one workout level as Gson maps it through the @SerializedName keys: an id, a name, an
 * assignment count and a self flag, each stored as a String behind plain getters and setters.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkoutLevel implements Serializable {

    @SerializedName("AssignCount")
    public  String assignCount = "";
    /**
     * The annotation still applies to isSelf despite the blank line. isSelf starts as "0" and
     * assignCount as "", while the level id and name stay null until they are set.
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


    @SerializedName("WorkoutLevelId")
    public String workoutLevelId;
    @SerializedName("WorkoutLevelName")
    public String workoutLevelName;

    public String getWorkoutLevelId() {
        return workoutLevelId;
    }

    public String getWorkoutLevelName() {
        return workoutLevelName;
    }

    public void setWorkoutLevelId(String workoutLevelId) {
        this.workoutLevelId = workoutLevelId;
    }

    public void setWorkoutLevelName(String workoutLevelName) {
        this.workoutLevelName = workoutLevelName;
    }


}
