/*
 * Gson model of a workout report. For each body part it holds a session count and totals for reps,
 * sets and volume, plus a display colour set locally.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class WorkoutReportDO {

    @SerializedName("BodyPartSession")
    public List<BodyPartSession> bodyPartSession;

    public List<BodyPartSession> getBodyPartSession() {
        return bodyPartSession;
    }

    public static class BodyPartSession {
        @SerializedName("BodyPartId")
        public String bodyPartId;
        @SerializedName("BodyPartName")
        public String bodyPartName;
        /**
         * Boxed Integer and Float fields stay null when a key is missing, and unboxing such a null
         * throws NullPointerException.
         */
        @SerializedName("CustomerSessions")
        public Integer customerSessions;
        @SerializedName("TotalReps")
        public Float totalReps;
        @SerializedName("TotalSets")
        public Float totalSets;
        @SerializedName("TotalVolume")
        public Float totalVolume;
        /** Set by the analysis screen for the pie slice; not part of the reply. */
        public transient int colorCode;

        public String getBodyPartId() {
            return bodyPartId;
        }

        public String getBodyPartName() {
            return bodyPartName;
        }

        public Integer getCustomerSessions() {
            return customerSessions;
        }

        public Float getTotalReps() {
            return totalReps;
        }

        public Float getTotalSets() {
            return totalSets;
        }

        public Float getTotalVolume() {
            return totalVolume;
        }

        public int getColorCode() {
            return colorCode;
        }

        /**
         * transient keeps Gson from reading or writing colorCode, so it stays 0 until this setter
         * is called.
         */
        public void setColorCode(int colorCode) {
            this.colorCode = colorCode;
        }
    }
}
