/*
 * One diet category read from JSON: its id, its name and an IsSelf flag, all strings, so a numeric
 * id such as 7 arrives as "7"; DietCategoryDO collects these under "DietCategory".
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

public class DietCategory {

@com.google.gson.annotations.SerializedName("DietCategoryId")
public String dietCategoryId;
@com.google.gson.annotations.SerializedName("DietCategoryName")
public String dietCategoryName;
/**
 * Kept as text, so callers compare strings rather than test a boolean.
 */
@com.google.gson.annotations.SerializedName("IsSelf")
public String isSelf;

public String getDietCategoryId() {
return dietCategoryId;
}

public void setDietCategoryId(String dietCategoryId) {
this.dietCategoryId = dietCategoryId;
}

public String getDietCategoryName() {
return dietCategoryName;
}

public void setDietCategoryName(String dietCategoryName) {
this.dietCategoryName = dietCategoryName;
}

public String getIsSelf() {
return isSelf;
}

public void setIsSelf(String isSelf) {
this.isSelf = isSelf;
}

}
