/*
 * Describes a diet plan assigned to a client: assignment date, plan name and creator, plus a
 * "DietPlanList" of meals, each meal holding its time, notes and a "MealItems" list of food items
 * with quantities and nutrient values. Gson fills all three nested levels from one JSON object,
 * and every class here implements Serializable so the tree can go through Java serialization.
 * Because the meal and item classes are non-static inner classes, each instance keeps a reference
 * to its enclosing object, so serializing an item also writes the meal and plan around it.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.elsaro.trainerapp.model.clients.diet.Variants;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClientAssignDietPlanDO implements Serializable {


@SerializedName("AssignedDate")
public String assignedDate;
/**
 * With alternate, Gson reads either "PlanName" or "DietPlanName" into this field but writes only
 * "PlanName"; if one JSON object carries both keys, the one processed last wins.
 */
@SerializedName(value = "PlanName", alternate = {"DietPlanName"})
public String planName;
/**
 * Stays null when the key is missing, so an assignment without meals must be null-checked before
 * iterating.
 */
@SerializedName("DietPlanList")
public ArrayList<AssignDietPlanListDO> dietPlanList = null;
/**
 * Defaults to an empty string, so a reply without "CreatedBy" still leaves a non-null value here.
 */
@SerializedName("CreatedBy")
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
 * Returns the stored list, not a copy, so edits through it change this object.
 */
public ArrayList<AssignDietPlanListDO> getDietPlanList() {
return dietPlanList;
}

public void setDietPlanList(ArrayList<AssignDietPlanListDO> dietPlanList) {
this.dietPlanList = dietPlanList;
}


/**
 * One meal of the assigned plan; MealTime is kept as text in whatever format the server sends.
 */
public class AssignDietPlanListDO implements Serializable {


@SerializedName("MealId")
public String mealId;
@SerializedName("MealName")
public String mealName;
@SerializedName("MealTime")
public String mealTime;
@SerializedName("MealItems")
public ArrayList<AssignMealItemDO> mealItems = null;
/**
 * Starts as an empty string for instances created with new, whereas mealId, mealName and mealTime
 * start null.
 */
@SerializedName("MealNotes")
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
 * One food item of a meal; Quantity, Calories and the ...InGms values are all strings, so a JSON
 * number such as 120 arrives as "120" and must be parsed before any arithmetic.
 */
public class AssignMealItemDO implements Serializable {


@SerializedName("ItemId")
    public String itemId;

    @SerializedName("ItemName")
    public String itemName;

    @SerializedName("DietCategoryId")
    public String dietCategoryId;

    @SerializedName("DietCategoryName")
    public String dietCategoryName;

    /**
     * RecordId, RecordDate, MasterItemId and LogType start as empty strings rather than null for
     * instances built with new, so code creating an item need not set them.
     */
    @SerializedName("RecordId")
    public String recordId = "";

    @SerializedName("RecordDate")
    public String recordDate = "";

    @SerializedName("MasterItemId")
    public String masterItemId = "";

    @SerializedName("LogType")
    public String logType = "";

    @SerializedName("Quantity")
    public String quantity;

    @SerializedName("QuantityUnits")
    public String quantityUnits;

    /**
     * QuantityInMl and QuantityInGms are separate from Quantity and QuantityUnits; nothing here
     * converts between them or keeps them consistent.
     */
    @SerializedName("QuantityInMl")
    public String quantityInMl = "";

    @SerializedName("QuantityInGms")
    public String quantityInGms = "";

    @SerializedName("Calories")
    public String calories;

    /**
     * Gson matches this key letter for letter, so the string must stay exactly as written for the
     * field to be filled.
     */
    @SerializedName("ProtiensInGms")
    public String protiensInGms;

    @SerializedName("CarbsInGms")
    public String carbsInGms;

    @SerializedName("PrimarySource")
    public String primarySource;

    @SerializedName("FatsInGms")
    public String fatsInGms;

    @SerializedName("FibersInGms")
    public String fibersInGms;

    /**
     * A string flag, not a boolean; a JSON true is still accepted and stored as "true", since
     * Gson's string reading converts booleans to text.
     */
    @SerializedName("IsVeg")
    public String isVeg;

    /**
     * Java serialization of an item succeeds only if every Variants element is itself
     * Serializable, because this list is written along with the item.
     */
    @SerializedName("Variants")
    public ArrayList<Variants> variants = null;

    /**
     * Alternates are the same item type, so the structure nests: an alternate food may list its
     * own alternates, and Gson reads them to whatever depth the JSON has; null when the key is
     * missing.
     */
    @SerializedName("AlternateFoods")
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
