package com.elsaro.trainerapp.model.trainer.workout;

import w.q.c.c0.b;

/**
 * isSelf starts as "0" and assignCount as "", never null by default. The id and name stay null
 * until set, so check them before use.
 */
public class WorkoutGoal {
    @b("AssignCount")
    public  String assignCount = "";

    @b("IsSelf")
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


    @b("WorkoutGoalId")
    public String workoutGoalId;
    @b("WorkoutGoalName")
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
