/*
 * Holds a customer workout id and a set type that Gson reads from or writes to JSON; both are
 * plain strings with no defaults, so either is null when its key is missing.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class AddExerciseInfoDO {

    @SerializedName("CustomerWorkoutId")
    public String customerWorkoutId;

    /**
     * The key is lowercase "setType", unlike "SetType" in AssignWorkoutDaysExerciseListDO; Gson
     * matches keys case-sensitively, so each class binds only its own spelling.
     */
    @SerializedName("setType")
    public String setType;

    public String getCustomerWorkoutId() {
        return customerWorkoutId;
    }

    public String getSetType() {
        return setType;
    }

    public void setCustomerWorkoutId(String customerWorkoutId) {
        this.customerWorkoutId = customerWorkoutId;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }
}
