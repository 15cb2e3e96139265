package com.elsaro.trainerapp.model.clients.analysis;

import w.q.c.c0.b;

public class DailyCaloriesIntake {
    @b("Date")
    public String recordDate;
    @b("DailyEarnedCalories")
    public String dailyEarnedCalories;

    /**
     * This is the only constructor, and there is no no-arg one, so callers must pass both values.
     * Neither is checked, so null is stored as given.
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
