/*
 * Holds one alternative serving of a food: its nutrition values, the MasterItemId it belongs to,
 * and its quantity in units, grams and millilitres, all as strings. DietList and
 * CustomerDietPlanDO's MealItem each keep an ArrayList of these. Being Serializable, a Variants
 * object can be written along with those Serializable owners.
 */
package com.elsaro.trainerapp.model.clients.diet;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Variants implements Serializable {
    /**
     * Unlike DietList, no field here has an initializer, so every getter returns null until its
     * value is set or filled from JSON.
     */
    @SerializedName("Calories")
    public String calories;
    @SerializedName("CarbsInGms")
    public String carbsInGms;
    @SerializedName("FatsInGms")
    public String fatsInGms;
    @SerializedName("FibersInGms")
    public String fibersInGms;
    /**
     * Links the variant back to its food through MasterItemId, the same key that DietList binds to
     * its itemId field and MealItem to masterItemId.
     */
    @SerializedName("MasterItemId")
    public String masterItemId;
    @SerializedName("ProtiensInGms")
    public String protiensInGms;
    /**
     * Quantity with QuantityUnits gives the serving in its own unit, with QuantityInGms or
     * QuantityInMl stored beside it. No conversion or consistency check between these happens
     * here, so callers parse whichever one they need.
     */
    @SerializedName("Quantity")
    public String quantity;
    @SerializedName("QuantityInGms")
    public String quantityInGms;
    @SerializedName("QuantityInMl")
    public String quantityInMl;
    @SerializedName("QuantityUnits")
    public String quantityUnits;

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
}
