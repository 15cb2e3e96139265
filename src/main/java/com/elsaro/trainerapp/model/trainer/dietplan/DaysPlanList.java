/*
 * Describes one day of a diet plan, with its id, name, notes and count, plus a "MealPlanList" of
 * that day's MealPlanList entries; DietPlanListDO.DietPlanList holds a list of these under
 * "DayPlanList".
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DaysPlanList {

    /**
     * Every string starts empty, not null, so a reply that omits a key leaves "" here; dayCount is
     * text such as "3" and needs parsing for arithmetic.
     */
    @SerializedName("DayId")
    public String dayId = "";

    @SerializedName("DayName")
    public String dayName = "";

    @SerializedName("DayNotes")
    public String dayNotes = "";

    @SerializedName("DayCount")
    public String dayCount = "";

    /**
     * Starts as an empty list, so callers can iterate or add without a null check, unless the JSON
     * sends an explicit null or setMealPlanList is handed null.
     */
    @SerializedName("MealPlanList")
    public List<MealPlanList> mealPlanList = new ArrayList<>();

    public String getDayId() {
        return dayId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public String getDayNotes() {
        return dayNotes;
    }

    public void setDayNotes(String dayNotes) {
        this.dayNotes = dayNotes;
    }

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public List<MealPlanList> getMealPlanList() {
        return mealPlanList;
    }

    public void setMealPlanList(List<MealPlanList> mealPlanList) {
        this.mealPlanList = mealPlanList;
    }

}
