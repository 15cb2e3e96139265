/*
 * Describes one body part option mapped from JSON by Gson: its id, its name, how many exercises it
 * has, and its assignment details, all kept as strings.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class BodyPartsList {
    @SerializedName("BodyPartId")
    public String bodyPartId;
    @SerializedName("BodyPartName")
    public String bodyPartName;
    /**
     * The Java name differs from the JSON key ExercisesAvailable. Renaming the field is harmless,
     * but changing the annotation stops Gson from filling it.
     */
    @SerializedName("ExercisesAvailable")
    public String exerciseCount;
    @SerializedName("IsSelf")
    public String isSelf = "0";
    /**
     * Defaults to an empty string, while CategoryList.assignCount defaults to 0, so code that
     * treats both alike must handle both values.
     */
    @SerializedName("AssignCount")
    public String assignCount = "";

    public String getAssignCount() {
        return assignCount;
    }

    public String getBodyPartId() {
        return bodyPartId;
    }

    public String getBodyPartName() {
        return bodyPartName;
    }

    public String getExerciseCount() {
        return exerciseCount;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setAssignCount(String assignCount) {
        this.assignCount = assignCount;
    }

    public void setBodyPartId(String bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    public void setBodyPartName(String bodyPartName) {
        this.bodyPartName = bodyPartName;
    }

    public void setExerciseCount(String exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }
}
