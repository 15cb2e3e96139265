/*
 * Holds one meal type's share of calories as Gson maps it from the keys MealType, Calories and
 * Percentage. All three values stay as unparsed text.
 */
package com.elsaro.trainerapp.model.clients.analysis;

import com.google.gson.annotations.SerializedName;

public class CaloriesBreakdown {

    @SerializedName("MealType")
    public String mealType;
    @SerializedName("Calories")
    public String calories;
    @SerializedName("Percentage")
    public String percentage;

    public String getMealType() {
        return mealType;
    }

    public String getCalories() {
        return calories;
    }

    public String getPercentage() {
        return percentage;
    }
}
