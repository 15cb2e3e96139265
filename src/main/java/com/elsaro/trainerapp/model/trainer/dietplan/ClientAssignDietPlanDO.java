package com.elsaro.trainerapp.model.trainer.dietplan;

import com.elsaro.trainerapp.model.clients.diet.Variants;

import java.io.Serializable;
import java.util.ArrayList;

import w.q.c.c0.b;

/**
 * An assigned plan with its meals. It is Serializable, and so are both nested levels, because
 * serializing an inner-class object also writes its enclosing object.
 */
public class ClientAssignDietPlanDO implements Serializable {


@b("AssignedDate")
public String assignedDate;
/**
 * DietPlanName is listed as an alternate key next to PlanName.
 */
@b(value = "PlanName", alternate = {"DietPlanName"})
public String planName;
/**
 * Null until set, so iterate only after a null check.
 */
@b("DietPlanList")
public ArrayList<AssignDietPlanListDO> dietPlanList = null;
/**
 * Starts empty, not null, like mealNotes and several item fields below.
 */
@b("CreatedBy")
public String createdBy = "";

public String getCreatedBy() {
return createdBy;
}

public void setCreatedBy(String createdBy) {
this.createdBy = createdBy;
}


public String getAssignedDate() {
return assignedDate;
}

public void setAssignedDate(String assignedDate) {
this.assignedDate = assignedDate;
}

public String getPlanName() {
return planName;
}

public void setPlanName(String planName) {
this.planName = planName;
}

/**
 * Returns the stored list itself, so edits made through it change this plan.
 */
public ArrayList<AssignDietPlanListDO> getDietPlanList() {
return dietPlanList;
}

public void setDietPlanList(ArrayList<AssignDietPlanListDO> dietPlanList) {
this.dietPlanList = dietPlanList;
}


/**
 * One meal. As an inner class it keeps a reference to its ClientAssignDietPlanDO, so removing
 * Serializable from the outer class breaks serializing this one.
 */
public class AssignDietPlanListDO implements Serializable {


@b("MealId")
public String mealId;
@b("MealName")
public String mealName;
@b("MealTime")
public String mealTime;
@b("MealItems")
public ArrayList<AssignMealItemDO> mealItems = null;
@b("MealNotes")
public String mealNotes = "";

public String getMealNotes() {
return mealNotes;
}

public void setMealNotes(String mealNotes) {
this.mealNotes = mealNotes;
}


public String getMealId() {
return mealId;
}

public void setMealId(String mealId) {
this.mealId = mealId;
}

public String getMealName() {
return mealName;
}

public void setMealName(String mealName) {
this.mealName = mealName;
}

public String getMealTime() {
return mealTime;
}

public void setMealTime(String mealTime) {
this.mealTime = mealTime;
}

public ArrayList<AssignMealItemDO> getMealItems() {
return mealItems;
}

public void setMealItems(ArrayList<AssignMealItemDO> mealItems) {
this.mealItems = mealItems;
}

/**
 * One food in a meal, nested two levels deep. Serializing it also writes the meal and the plan.
 */
public class AssignMealItemDO implements Serializable {


@b("ItemId")
    public String itemId;

    @b("ItemName")
    public String itemName;

    @b("DietCategoryId")
    public String dietCategoryId;

    @b("DietCategoryName")
    public String dietCategoryName;

    /**
     * These four start as empty strings while the nutrient fields start null, so the null checks
     * needed differ by field.
     */
    @b("RecordId")
    public String recordId = "";

    @b("RecordDate")
    public String recordDate = "";

    @b("MasterItemId")
    public String masterItemId = "";

    @b("LogType")
    public String logType = "";

    /**
     * Quantity and nutrient values are text. Parse them before doing arithmetic, and expect null
     * when unset.
     */
    @b("Quantity")
    public String quantity;

    @b("QuantityUnits")
    public String quantityUnits;

    @b("QuantityInMl")
    public String quantityInMl = "";

    @b("QuantityInGms")
    public String quantityInGms = "";

    @b("Calories")
    public String calories;

    @b("ProtiensInGms")
    public String protiensInGms;

    @b("CarbsInGms")
    public String carbsInGms;

    @b("PrimarySource")
    public String primarySource;

    @b("FatsInGms")
    public String fatsInGms;

    @b("FibersInGms")
    public String fibersInGms;

    /**
     * Flag kept as text, not boolean.
     */
    @b("IsVeg")
    public String isVeg;

    @b("Variants")
    public ArrayList<Variants> variants = null;

    /**
     * Same type as this item, so alternates may carry their own alternates. A recursive walk over
     * them has no depth limit here.
     */
    @b("AlternateFoods")
    public ArrayList<AssignMealItemDO> alternateFoods = null;

    public ArrayList<AssignMealItemDO> getAlternateFoods() {
        return alternateFoods;
    }

    public void setAlternateFoods(ArrayList<AssignMealItemDO> alternateFoods) {
        this.alternateFoods = alternateFoods;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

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

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getMasterItemId() {
        return masterItemId;
    }

    public void setMasterItemId(String masterItemId) {
        this.masterItemId = masterItemId;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQuantityUnits() {
        return quantityUnits;
    }

    public void setQuantityUnits(String quantityUnits) {
        this.quantityUnits = quantityUnits;
    }

    public String getQuantityInMl() {
        return quantityInMl;
    }

    public void setQuantityInMl(String quantityInMl) {
        this.quantityInMl = quantityInMl;
    }

    public String getQuantityInGms() {
        return quantityInGms;
    }

    public void setQuantityInGms(String quantityInGms) {
        this.quantityInGms = quantityInGms;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getProtiensInGms() {
        return protiensInGms;
    }

    public void setProtiensInGms(String protiensInGms) {
        this.protiensInGms = protiensInGms;
    }

    public String getCarbsInGms() {
        return carbsInGms;
    }

    public void setCarbsInGms(String carbsInGms) {
        this.carbsInGms = carbsInGms;
    }

    public String getPrimarySource() {
        return primarySource;
    }

    public void setPrimarySource(String primarySource) {
        this.primarySource = primarySource;
    }

    public String getFatsInGms() {
        return fatsInGms;
    }

    public void setFatsInGms(String fatsInGms) {
        this.fatsInGms = fatsInGms;
    }

    public String getFibersInGms() {
        return fibersInGms;
    }

    public void setFibersInGms(String fibersInGms) {
        this.fibersInGms = fibersInGms;
    }

    public String getIsVeg() {
        return isVeg;
    }

    public void setIsVeg(String isVeg) {
        this.isVeg = isVeg;
    }

    public ArrayList<Variants> getVariants() {
        return variants;
    }

    public void setVariants(ArrayList<Variants> variants) {
        this.variants = variants;
    }

}
}
}
