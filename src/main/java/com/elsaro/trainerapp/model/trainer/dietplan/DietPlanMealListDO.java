/*
 * Holds a diet plan as parsed from JSON by Gson. A plan record carries a list of meals, each meal
 * carries a list of food items, and each item may carry its own list of alternate items, so the
 * tree can nest to any depth. Every JSON key is bound through @SerializedName, which leaves the
 * Java field names free to differ from the wire names. Counts and gram amounts arrive and stay as
 * strings, so callers must parse them before doing arithmetic. The three nested classes are inner
 * (non-static), so each meal or item instance holds a hidden reference to its enclosing object,
 * and Java serialization of a nested object writes that enclosing object along with it.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;
import com.elsaro.trainerapp.model.clients.diet.Variants;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable so a whole plan, with its meals and items, can be passed on as one serialized
 * object graph; each nested class also implements Serializable, as Java serialization requires of
 * every object reached from the plan.
 */
public class DietPlanMealListDO implements Serializable {

    @SerializedName("AssignedDate")
    public String assignedDate;

    /**
     * When reading, Gson fills this from either "PlanName" or "DietPlanName", but when writing it
     * always uses "PlanName"; if a payload holds both keys, the one read last wins.
     */
    @SerializedName(value = "PlanName", alternate = "DietPlanName")
    public String planName;

    /**
     * Kept as text; the "0" initializer gives an object built with new a readable count before any
     * JSON sets it, and callers must parse it before using it as a number.
     */
    @SerializedName("TotalClients")
    public String totalClient = "0";

    /**
     * An empty string rather than null as the starting id, so string comparisons on a freshly
     * built plan need no null check.
     */
    @SerializedName("DietPlanId")
    public String planId = "";

    @SerializedName("CreatedBy")
    public String createdBy = "";

    /**
     * Stays null until JSON or the setter supplies a list, so a payload without "DietPlanList"
     * leaves it null and callers must check before iterating.
     */
    @SerializedName("DietPlanList")
    public ArrayList<DietPlanList> dietPlanList = null;

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing meals through the result
     * changes this plan.
     */
    public ArrayList<DietPlanList> getDietPlanList() {
        return dietPlanList;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTotalClient() {
        return totalClient;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDietPlanList(ArrayList<DietPlanList> dietPlanList) {
        this.dietPlanList = dietPlanList;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTotalClient(String totalClient) {
        this.totalClient = totalClient;
    }

    /**
     * One meal in the plan; as an inner class it can only be created with an enclosing plan
     * instance, as in plan.new DietPlanList().
     */
    public class DietPlanList implements Serializable {

        @SerializedName("MealId")
        public String mealId;

        @SerializedName("MealName")
        public String mealName;

        @SerializedName("MealTime")
        public String mealTime;

        /**
         * Starts empty so a meal built in code has notes that can be shown or sent without a null
         * check.
         */
        @SerializedName("MealNotes")
        public String mealNotes = "";

        /**
         * Null until filled; each entry is an item bound to this meal instance as its enclosing
         * object.
         */
        @SerializedName("MealItems")
        public ArrayList<MealItem> mealItems = null;

        public String getMealId() {
            return mealId;
        }

        public ArrayList<MealItem> getMealItems() {
            return mealItems;
        }

        public String getMealName() {
            return mealName;
        }

        public String getMealNotes() {
            return mealNotes;
        }

        public String getMealTime() {
            return mealTime;
        }

        public void setMealId(String mealId) {
            this.mealId = mealId;
        }

        public void setMealItems(ArrayList<MealItem> mealItems) {
            this.mealItems = mealItems;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public void setMealNotes(String mealNotes) {
            this.mealNotes = mealNotes;
        }

        public void setMealTime(String mealTime) {
            this.mealTime = mealTime;
        }

        /**
         * One food item with its nutrition values, its quantity in several units and its variants;
         * the macros and quantities are strings copied straight from the JSON, not numbers.
         */
        public class MealItem implements Serializable {

            @SerializedName("Calories")
            public String calories;

            @SerializedName("CarbsInGms")
            public String carbsInGms;

            @SerializedName("DietCategoryId")
            public String dietCategoryId;

            @SerializedName("DietCategoryName")
            public String dietCategoryName;

            @SerializedName("FatsInGms")
            public String fatsInGms;

            @SerializedName("FibersInGms")
            public String fibersInGms;

            @SerializedName("FoodSubType")
            public String foodSubType;

            /**
             * A string flag, not a boolean, so code must test it by comparing text.
             */
            @SerializedName("IsRecipe")
            public String isRecipe = "";

            @SerializedName("IsVeg")
            public String isVeg;

            @SerializedName("ItemId")
            public String itemId;

            @SerializedName("ItemName")
            public String itemName;

            @SerializedName("MasterItemId")
            public String masterItemId;

            @SerializedName("PrimarySource")
            public String primarySource;

            /**
             * The spelling follows the JSON key "ProtiensInGms" exactly; Gson matches keys
             * character for character, so changing the annotation text would stop this value from
             * binding.
             */
            @SerializedName("ProtiensInGms")
            public String protiensInGms;

            @SerializedName("Quantity")
            public String quantity;

            @SerializedName("QuantityInGms")
            public String quantityInGms;

            @SerializedName("QuantityInMl")
            public String quantityInMl;

            @SerializedName("QuantityUnits")
            public String quantityUnits;

            /**
             * Starts empty, so an item built in code has a non-null record id.
             */
            @SerializedName("RecordId")
            public String recordId = "";

            /**
             * Variants is a separate model type; the list stays null when the JSON has no
             * "Variants" key.
             */
            @SerializedName("Variants")
            public ArrayList<Variants> variants = null;

            /**
             * The entries are MealItem objects, so each alternate may list further alternates;
             * code that walks this tree recursively has to stop on null or empty lists.
             */
            @SerializedName("AlternateFoods")
            public ArrayList<MealItem> alternateFoods = null;

            public ArrayList<MealItem> getAlternateFoods() {
                return alternateFoods;
            }

            public String getCalories() {
                return calories;
            }

            public String getCarbsInGms() {
                return carbsInGms;
            }

            public String getDietCategoryId() {
                return dietCategoryId;
            }

            public String getDietCategoryName() {
                return dietCategoryName;
            }

            public String getFatsInGms() {
                return fatsInGms;
            }

            public String getFibersInGms() {
                return fibersInGms;
            }

            public String getFoodSubType() {
                return foodSubType;
            }

            public String getIsRecipe() {
                return isRecipe;
            }

            public String getIsVeg() {
                return isVeg;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getMasterItemId() {
                return masterItemId;
            }

            public String getPrimarySource() {
                return primarySource;
            }

            public String getProtiensInGms() {
                return protiensInGms;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getQuantityInGms() {
                return quantityInGms;
            }

            public String getQuantityInMl() {
                return quantityInMl;
            }

            public String getQuantityUnits() {
                return quantityUnits;
            }

            public String getRecordId() {
                return recordId;
            }

            public ArrayList<Variants> getVariants() {
                return variants;
            }

            public void setAlternateFoods(ArrayList<MealItem> alternateFoods) {
                this.alternateFoods = alternateFoods;
            }

            public void setCalories(String calories) {
                this.calories = calories;
            }

            public void setCarbsInGms(String carbsInGms) {
                this.carbsInGms = carbsInGms;
            }

            public void setDietCategoryId(String dietCategoryId) {
                this.dietCategoryId = dietCategoryId;
            }

            public void setDietCategoryName(String dietCategoryName) {
                this.dietCategoryName = dietCategoryName;
            }

            public void setFatsInGms(String fatsInGms) {
                this.fatsInGms = fatsInGms;
            }

            public void setFibersInGms(String fibersInGms) {
                this.fibersInGms = fibersInGms;
            }

            public void setFoodSubType(String foodSubType) {
                this.foodSubType = foodSubType;
            }

            public void setIsRecipe(String isRecipe) {
                this.isRecipe = isRecipe;
            }

            public void setIsVeg(String isVeg) {
                this.isVeg = isVeg;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setMasterItemId(String masterItemId) {
                this.masterItemId = masterItemId;
            }

            public void setPrimarySource(String primarySource) {
                this.primarySource = primarySource;
            }

            public void setProtiensInGms(String protiensInGms) {
                this.protiensInGms = protiensInGms;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setQuantityInGms(String quantityInGms) {
                this.quantityInGms = quantityInGms;
            }

            public void setQuantityInMl(String quantityInMl) {
                this.quantityInMl = quantityInMl;
            }

            public void setQuantityUnits(String quantityUnits) {
                this.quantityUnits = quantityUnits;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public void setVariants(ArrayList<Variants> variants) {
                this.variants = variants;
            }
        }
    }
}
