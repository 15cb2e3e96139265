/*
 * Gson maps a client's medical-history reply into free-text notes and a list of pointer entries.
 * Each entry is an id, a title and a selected flag, all kept as text.
 */
package com.elsaro.trainerapp.model.clients.profile;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MedicalHistoryDO {

    @SerializedName("Notes")
    public String notes;
    @SerializedName("MedicalHistoryPointers")
    public List<MedicalHistoryPointer> medicalHistoryPointers;

    public String getNotes() {
        return notes;
    }

    public List<MedicalHistoryPointer> getMedicalHistoryPointers() {
        return medicalHistoryPointers;
    }

    /**
     * Static nested so Gson can build it without an outer instance. Each element of the
     * MedicalHistoryPointers array becomes one of these.
     */
    public static class MedicalHistoryPointer {
        @SerializedName("Id")
        public String id;
        @SerializedName("Title")
        public String title;
        @SerializedName("IsSelected")
        public String isSelected;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIsSelected() {
            return isSelected;
        }
    }
}
