/*
 * Pairs a date string with the calories earned on that date, forming one entry of the daily series
 * kept by DietPlanAnalysisDO.
 */
package com.elsaro.trainerapp.model.clients.analysis;

import com.google.gson.annotations.SerializedName;

public class DailyCaloriesIntake {
    @SerializedName("Date")
    public String recordDate;
    @SerializedName("DailyEarnedCalories")
    public String dailyEarnedCalories;

    /**
     * The only constructor takes both values, so Java code cannot build an entry without naming
     * them. A JSON number such as 1850 under DailyEarnedCalories is read by Gson as the text
     * "1850".
     */
    public DailyCaloriesIntake(String recordDate, String dailyEarnedCalories) {
        this.recordDate = recordDate;
        this.dailyEarnedCalories = dailyEarnedCalories;
    }

    public String getDailyEarnedCalories() {
        return dailyEarnedCalories;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setDailyEarnedCalories(String dailyEarnedCalories) {
        this.dailyEarnedCalories = dailyEarnedCalories;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
