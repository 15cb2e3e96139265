/*
 * Holds the "MealId" string read from JSON by Gson, null when the key is absent.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

public class CreateMealPlanDO {

@com.google.gson.annotations.SerializedName("MealId")
public String mealId;

public String getMealId() {
return mealId;
}

public void setMealId(String mealId) {
this.mealId = mealId;
}

}
