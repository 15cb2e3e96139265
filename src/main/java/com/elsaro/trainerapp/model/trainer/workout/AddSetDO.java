/*
 * Wraps the single "RecordId" value from a JSON response; the value stays null if the key is
 * absent.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class AddSetDO {
    @SerializedName("RecordId")
    public String recordId ;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
