/*
 * Gson fills each field from its JSON key and leaves "" where a key is missing. BestSet and
 * TotalSets arrive as server-formatted strings, so callers display or parse them themselves.
 */
package com.elsaro.trainerapp.model.workout;


import com.google.gson.annotations.SerializedName;

/**
 * One exercise of a finished session with its best set.
 */
public class CheckoutExerciseDO {
    @SerializedName("ExerciseId")
    public String exerciseId = "";
    @SerializedName("ExerciseName")
    public String exerciseName = "";
    @SerializedName("ExerciseImage")
    public String exerciseImage = "";
    @SerializedName("BestSet")
    public String bestSet = "";
    @SerializedName("TotalSets")
    public String totalSets = "";

    public String getExerciseId() {
        return exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getExerciseImage() {
        return exerciseImage;
    }

    public String getBestSet() {
        return bestSet;
    }

    public String getTotalSets() {
        return totalSets;
    }
}
