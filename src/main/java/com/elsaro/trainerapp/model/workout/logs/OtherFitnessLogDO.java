package com.elsaro.trainerapp.model.workout.logs;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to logging a non-exercise session item.
 */
public class OtherFitnessLogDO {
    @SerializedName("RecordId")
    public String recordId = "";

    public String getRecordId() {
        return recordId;
    }
}
