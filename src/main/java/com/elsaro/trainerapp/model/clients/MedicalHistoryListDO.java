/*
 * Gson model of one medical history record: id, record date, pointers and notes, all as strings.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class MedicalHistoryListDO {

    /**
     * The field named id is filled from the MedicalHistoryId key.
     */
    @SerializedName("MedicalHistoryId")
    public String id;
    @SerializedName("RecordDate")
    public String recordDate;
    @SerializedName("Pointers")
    public String pointers;
    @SerializedName("Notes")
    public String notes;

    public String getId() {
        return id;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getPointers() {
        return pointers;
    }

    public String getNotes() {
        return notes;
    }
}
