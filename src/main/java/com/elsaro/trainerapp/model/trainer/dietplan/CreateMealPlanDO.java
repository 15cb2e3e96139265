package com.elsaro.trainerapp.model.trainer.dietplan;

/**
 * Holds just the MealId value, which is null until set.
 */
public class CreateMealPlanDO {

@w.q.c.c0.b("MealId")
public String mealId;

public String getMealId() {
return mealId;
}

public void setMealId(String mealId) {
this.mealId = mealId;
}

}
