/*
 * Wraps the "DietCategory" JSON array as a list of DietCategory, left null rather than empty when
 * the key is missing.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import java.util.List;

public class DietCategoryDO {

@com.google.gson.annotations.SerializedName("DietCategory")
public List<DietCategory> dietCategory = null;

public List<DietCategory> getDietCategory() {
return dietCategory;
}

public void setDietCategory(List<DietCategory> dietCategory) {
this.dietCategory = dietCategory;
}

}
