package com.elsaro.trainerapp.model.trainer.dietplan;

/**
 * One diet category entry with its id and name.
 */
public class DietCategory {

@w.q.c.c0.b("DietCategoryId")
public String dietCategoryId;
@w.q.c.c0.b("DietCategoryName")
public String dietCategoryName;
/**
 * Flag kept as text, not boolean, as in AppoinmentPurpose.
 */
@w.q.c.c0.b("IsSelf")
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
