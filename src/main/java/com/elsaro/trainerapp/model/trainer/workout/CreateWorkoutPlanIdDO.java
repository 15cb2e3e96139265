package com.elsaro.trainerapp.model.trainer.workout;

import w.q.c.c0.b;

public class CreateWorkoutPlanIdDO {
    /**
     * The plan ID is a String with no default, so it is null until set.
     */
    @b("WorkoutPlanId")
    public String workOutPlanId;

    public String getWorkOutPlanId() {
        return workOutPlanId;
    }

    public void setWorkOutPlanId(String workOutPlanId) {
        this.workOutPlanId = workOutPlanId;
    }
}
