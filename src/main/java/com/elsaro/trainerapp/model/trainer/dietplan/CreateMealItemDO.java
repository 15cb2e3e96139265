/*
 * Holds the "MealItemId" string Gson reads from JSON; it stays null when that key is missing.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

public class CreateMealItemDO {

@com.google.gson.annotations.SerializedName("MealItemId")
public String mealItemId;

public String getMealItemId() {
return mealItemId;
}

public void setMealItemId(String mealItemId) {
this.mealItemId = mealItemId;
}

}
