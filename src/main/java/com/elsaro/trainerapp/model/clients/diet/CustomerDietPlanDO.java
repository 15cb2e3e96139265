/*
 * Models a diet plan assigned to a customer as a tree. The plan's header fields sit above a list
 * of DietPlanDO meals; each meal holds a list of MealItem foods, and each food may carry a list of
 * Variants. All these levels, including Variants, implement Serializable and hold only strings and
 * ArrayLists, so a whole plan can be written with Java serialization in one go. DietPlanDO and
 * MealItem are non-static inner classes, so each instance is bound to an enclosing instance and is
 * created as plan.new DietPlanDO() and meal.new MealItem().
 */
package com.elsaro.trainerapp.model.clients.diet;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CustomerDietPlanDO implements Serializable {
    @SerializedName("AssignedDate")
    public String assignedDate;
    /**
     * On an object made with new, getDietPlanId and getTargetCalories return "" before being set,
     * whereas the other header getters return null.
     */
    @SerializedName("DietPlanId")
    public String dietPlanId = "";
    /**
     * Null until filled, so a plan read without a DietPlanList key has no meal list at all rather
     * than an empty one.
     */
    @SerializedName("DietPlanList")
    public ArrayList<DietPlanDO> dietPlanList = null;
    @SerializedName("DisplayPicture")
    public String dp;
    /**
     * Kept as the raw text under IsCreatedByGym and never converted to a boolean, so callers must
     * compare the string itself.
     */
    @SerializedName("IsCreatedByGym")
    public String isCreatedByGym;
    @SerializedName("PlanName")
    public String planName;
    @SerializedName("TargetCalories")
    public String targetCalories = "";
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TrainerName")
    public String trainerName;

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getDietPlanId() {
        return dietPlanId;
    }

    public ArrayList<DietPlanDO> getDietPlanList() {
        return dietPlanList;
    }

    public String getDp() {
        return dp;
    }

    public String getIsCreatedByGym() {
        return isCreatedByGym;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTargetCalories() {
        return targetCalories;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setDietPlanId(String dietPlanId) {
        this.dietPlanId = dietPlanId;
    }

    /**
     * Stores the given list object itself, so meals the caller later adds to that list appear in
     * this plan.
     */
    public void setDietPlanList(ArrayList<DietPlanDO> dietPlanList) {
        this.dietPlanList = dietPlanList;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setIsCreatedByGym(String isCreatedByGym) {
        this.isCreatedByGym = isCreatedByGym;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setTargetCalories(String targetCalories) {
        this.targetCalories = targetCalories;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    /**
     * One meal: an id, a name, a time string and its MealItem list. As an inner class it carries a
     * hidden reference to its owning CustomerDietPlanDO, which is Serializable, so serializing a
     * meal on its own also writes the whole plan.
     */
    public class DietPlanDO implements Serializable {

        @SerializedName("MealId")
        public String mealId;
        /**
         * Starts as null, so a meal without MealItems in its data yields null from getMealItems.
         */
        @SerializedName("MealItems")
        public ArrayList<MealItem> mealItems = null;
        @SerializedName("MealName")
        public String mealName;
        @SerializedName("MealTime")
        public String mealTime;

        public String getMealId() {
            return mealId;
        }

        public ArrayList<MealItem> getMealItems() {
            return mealItems;
        }

        public String getMealName() {
            return mealName;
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

        public void setMealTime(String mealTime) {
            this.mealTime = mealTime;
        }

        /**
         * One food within a meal, with its nutrition values and quantities as strings. Like
         * DietPlanDO it is an inner class, so it cannot exist without an enclosing DietPlanDO, and
         * serializing it also writes that meal and its plan.
         */
        public class MealItem implements Serializable {
            @SerializedName("Calories")
            public String calories;
            @SerializedName("CarbsInGms")
            public String carbsInGms;
            @SerializedName("FatsInGms")
            public String fatsInGms;
            @SerializedName("FibersInGms")
            public String fibersInGms;
            /**
             * The key is spelled ProtiensInGms, and the annotation must match the JSON exactly.
             * Changing this spelling would stop the field from matching data sent under this key.
             */
            @SerializedName("ProtiensInGms")
            public String protiensInGms;
            @SerializedName("Quantity")
            public String quantity;
            @SerializedName("QuantityUnits")
            public String quantityUnits;

            /**
             * Returns the PrimarySource value, which is "" for an item created with new and never
             * set.
             */
            public String getPrimarySource() {
                return primarySource;
            }

            public void setPrimarySource(String primarySource) {
                this.primarySource = primarySource;
            }

            /**
             * itemId comes from ItemId and masterItemId from MasterItemId, and both are kept. Only
             * masterItemId defaults to "", so on a fresh item getItemId returns null while
             * getMasterItemId returns "".
             */
            @SerializedName("ItemId")
            public String itemId;
            @SerializedName("MasterItemId")
            public String masterItemId = "";
            @SerializedName("ItemName")
            public String itemName;
            /**
             * recordId, recordDate and logType start as "" on an item made with new, so to callers
             * an unset value and a blank value look the same.
             */
            @SerializedName("RecordId")
            public String recordId = "";
            @SerializedName("RecordDate")
            public String recordDate = "";
            @SerializedName("LogType")
            public String logType = "";
            @SerializedName("PrimarySource")
            public String primarySource = "";
            /**
             * QuantityInGms and QuantityInMl sit beside Quantity and QuantityUnits. No conversion
             * between units happens here, so whichever figure the caller uses must be parsed from
             * its string.
             */
            @SerializedName("QuantityInGms")
            public String quantityInGms = "";
            @SerializedName("QuantityInMl")
            public String quantityInMl = "";

            /**
             * IsRecipe is text, not a boolean. It defaults to "", so an item built in Java reads
             * as blank rather than null.
             */
            @SerializedName("IsRecipe")
            public String isRecipe = "";
            /**
             * Uses the same Variants type as DietList. It is null until set, so callers check it
             * before iterating.
             */
            @SerializedName("Variants")
            public ArrayList<Variants> variants = null;

            public String getCalories() {
                return calories;
            }

            public String getCarbsInGms() {
                return carbsInGms;
            }

            public String getFatsInGms() {
                return fatsInGms;
            }

            public String getFibersInGms() {
                return fibersInGms;
            }

            public String getIsRecipe() {
                return isRecipe;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getLogType() {
                return logType;
            }

            public String getMasterItemId() {
                return masterItemId;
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

            public String getRecordDate() {
                return recordDate;
            }

            public String getRecordId() {
                return recordId;
            }

            public ArrayList<Variants> getVariants() {
                return variants;
            }

            public void setCalories(String calories) {
                this.calories = calories;
            }

            public void setCarbsInGms(String carbsInGms) {
                this.carbsInGms = carbsInGms;
            }

            public void setFatsInGms(String fatsInGms) {
                this.fatsInGms = fatsInGms;
            }

            public void setFibersInGms(String fibersInGms) {
                this.fibersInGms = fibersInGms;
            }

            public void setIsRecipe(String isRecipe) {
                this.isRecipe = isRecipe;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setLogType(String logType) {
                this.logType = logType;
            }

            public void setMasterItemId(String masterItemId) {
                this.masterItemId = masterItemId;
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

            public void setRecordDate(String recordDate) {
                this.recordDate = recordDate;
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
