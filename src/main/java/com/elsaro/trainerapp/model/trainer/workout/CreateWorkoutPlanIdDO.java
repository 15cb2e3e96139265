/*
 * Holds the workout plan id that Gson reads from the WorkoutPlanId key, kept as a string exactly
 * as sent.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class CreateWorkoutPlanIdDO {
    @SerializedName("WorkoutPlanId")
    public String workOutPlanId;

    public String getWorkOutPlanId() {
        return workOutPlanId;
    }

    public void setWorkOutPlanId(String workOutPlanId) {
        this.workOutPlanId = workOutPlanId;
    }
}
