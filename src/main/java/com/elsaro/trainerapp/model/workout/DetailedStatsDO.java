/*
 * Gson maps the statistics data onto three totals and two lists. The totals have no initialiser
 * and stay null if absent, while both lists start empty. Sessions are read through
 * getBodyPartSessionsLog, whose name differs from the field. Each Session keeps only string
 * values, so durations and calories are parsed by the caller.
 */
package com.elsaro.trainerapp.model.workout;

import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A client's recorded sessions over a period, with their totals and the promotions shown above
 * them. The detailed, category-wise and period statistics replies all have this shape.
 */
public class DetailedStatsDO {

    @SerializedName("TotalSessions")
    public String totalSessions;
    @SerializedName("TotalDuration")
    public String totalDuration;
    @SerializedName("TotalCalories")
    public String totalCalories;
    @SerializedName("Sessions")
    public ArrayList<Session> sessions = new ArrayList<>();
    @SerializedName("Promotions")
    public ArrayList<PromotionalDO> promotions = new ArrayList<>();

    public String getTotalSessions() {
        return totalSessions;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public String getTotalCalories() {
        return totalCalories;
    }

    /**
     * Returns the live Sessions list, not a copy, so sorting or filtering it changes this object.
     */
    public ArrayList<Session> getBodyPartSessionsLog() {
        return sessions;
    }

    public ArrayList<PromotionalDO> getPromotions() {
        return promotions;
    }

    /**
     * One recorded session. An empty title marks a workout recorded from a plan day.
     */
    public static class Session {
        @SerializedName("CheckedInId")
        public String checkedInId;
        /**
         * The "" default covers a missing key only; a JSON null still sets the field to null,
         * which getTitle turns back into "". For example, {"Title":null} gives getTitle() == ""
         * while title itself is null.
         */
        @SerializedName("Title")
        public String title = "";
        @SerializedName("Type")
        public String type = "";
        @SerializedName("BodyPartId")
        public String bodyPartId;
        @SerializedName("Image")
        public String image;
        @SerializedName("CategoryId")
        public String catId;
        @SerializedName("RecordDate")
        public String recordDate = "";
        @SerializedName("Duration")
        public String duration;
        @SerializedName("Calories")
        public String calories;

        public String getCheckedInId() {
            return checkedInId;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getType() {
            return type;
        }

        public String getBodyPartId() {
            return bodyPartId;
        }

        public String getImage() {
            return image;
        }

        public String getCatId() {
            return catId;
        }

        /**
         * Returns the RecordDate key. Unlike getTitle, it does not guard against a JSON null.
         */
        public String getLogDate() {
            return recordDate;
        }

        public String getDuration() {
            return duration;
        }

        public String getCalories() {
            return calories;
        }
    }
}
