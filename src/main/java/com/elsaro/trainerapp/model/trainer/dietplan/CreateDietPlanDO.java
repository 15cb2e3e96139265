/*
 * Holds the "DietPlanId" string Gson reads from a JSON reply; it stays null when that key is
 * missing.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

public class CreateDietPlanDO {

@com.google.gson.annotations.SerializedName("DietPlanId")
public String dietPlanId;

public String getDietPlanId() {
return dietPlanId;
}

public void setDietPlanId(String dietPlanId) {
this.dietPlanId = dietPlanId;
}

}
