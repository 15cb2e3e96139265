/*
 * Summarizes one meal for a list as parsed by Gson: its id, name, time and item count, all held as
 * strings. Each field starts as an empty string, so a key missing from the JSON leaves "" rather
 * than null.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

public class MealPlanList {

    @SerializedName("MealId")
    public String mealId = "";

    @SerializedName("MealName")
    public String mealName = "";

    @SerializedName("MealTime")
    public String mealTime = "";

    /**
     * Starts empty, so Integer.parseInt on it throws NumberFormatException when the key was
     * absent; check for "" before parsing.
     */
    @SerializedName("TotalMealItem")
    public String totalMealItem = "";

    public String getMealId() {
        return mealId;
    }

    public String getMealName() {
        return mealName;
    }

    public String getMealTime() {
        return mealTime;
    }

    public String getTotalMealItem() {
        return totalMealItem;
    }

    public void setMealId(String mealId) {
        this.mealId = mealId;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public void setMealTime(String mealTime) {
        this.mealTime = mealTime;
    }

    public void setTotalMealItem(String totalMealItem) {
        this.totalMealItem = totalMealItem;
    }
}
