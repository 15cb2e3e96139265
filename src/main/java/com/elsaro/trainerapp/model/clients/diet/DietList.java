/*
 * Describes one food entry as a flat set of strings: nutrition values, quantities in several
 * units, category, flags such as IsVeg or IsRecipe, media links, preparation time and notes, plus
 * an optional list of Variants. Every string field starts as "", so on an object made with new, or
 * read by Gson from data lacking the key, the getters return "" rather than null. Only variants
 * starts as null. Nothing here parses or checks values; numbers and flags stay text for callers to
 * interpret.
 */
package com.elsaro.trainerapp.model.clients.diet;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DietList implements Serializable {
    @SerializedName("Calories")
    public String calories = "";
    @SerializedName("CarbsInGms")
    public String carbsInGms = "";
    /**
     * The keys are spelled CatergoryId and CatergoryName and must be matched exactly. Only the
     * quoted keys decide the binding, not the Java field names.
     */
    @SerializedName("CatergoryId")
    public String catergoryId = "";
    @SerializedName("CatergoryName")
    public String catergoryName = "";
    @SerializedName("FatsInGms")
    public String fatsInGms = "";
    @SerializedName("FibersInGms")
    public String fibersInGms = "";
    @SerializedName("FoodSubType")
    public String foodSubType = "";
    @SerializedName("Image")
    public String image = "";
    /**
     * IsLogged, IsRecipe, IsSelfAdded, IsVeg and IsVerified are stored as strings. A JSON true is
     * read by Gson as "true", so a test such as "true".equals(getIsVeg()) depends on the exact
     * text received.
     */
    @SerializedName("IsLogged")
    public String isLogged = "";
    @SerializedName("IsRecipe")
    public String isRecipe = "";
    @SerializedName("IsSelfAdded")
    public String isSelfAdded = "";
    @SerializedName("IsVeg")
    public String isVeg = "";
    @SerializedName("IsVerified")
    public String isVerified = "";
    /**
     * The Java field is itemId, but it binds to the MasterItemId key. getItemId here therefore
     * returns the value that MealItem and Variants keep in fields named masterItemId, not
     * MealItem's ItemId.
     */
    @SerializedName("MasterItemId")
    public String itemId = "";
    @SerializedName("ItemName")
    public String itemName = "";
    @SerializedName("Notes")
    public String notes = "";
    /**
     * PDFLink, like Image and VideoLink, is a plain string that may be "" when absent; nothing
     * here checks its form.
     */
    @SerializedName("PDFLink")
    public String pdfLink = "";
    @SerializedName("PrepTime")
    public String prepTime = "";
    @SerializedName("PrimarySource")
    public String primarySource = "";
    @SerializedName("ProtiensInGms")
    public String protiensInGms = "";
    @SerializedName("Quantity")
    public String quantity = "";
    @SerializedName("QuantityInGms")
    public String quantityInGms = "";
    @SerializedName("QuantityInMl")
    public String quantityInMl = "";

    /**
     * The field name's capitalisation differs from the key QuantityInGmOrMlUnit; only the key
     * matters for JSON binding.
     */
    @SerializedName("QuantityInGmOrMlUnit")
    public String quantityIngmOrMlUnit = "";
    @SerializedName("QuantityUnits")
    public String quantityUnits = "";
    /**
     * The only field starting as null. Code reading variants must check for null, even though the
     * string getters return "" when unset.
     */
    @SerializedName("Variants")
    public ArrayList<Variants> variants = null;
    @SerializedName("VideoLink")
    public String videoLink = "";

    public String getCalories() {
        return calories;
    }

    public String getCarbsInGms() {
        return carbsInGms;
    }

    public String getCatergoryId() {
        return catergoryId;
    }

    public String getCatergoryName() {
        return catergoryName;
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

    public String getImage() {
        return image;
    }

    public String getIsLogged() {
        return isLogged;
    }

    public String getIsRecipe() {
        return isRecipe;
    }

    public String getIsSelfAdded() {
        return isSelfAdded;
    }

    public String getIsVeg() {
        return isVeg;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getNotes() {
        return notes;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPrepTime() {
        return prepTime;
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

    public String getQuantityIngmOrMlUnit() {
        return quantityIngmOrMlUnit;
    }

    public String getQuantityUnits() {
        return quantityUnits;
    }

    public ArrayList<Variants> getVariants() {
        return variants;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public void setCarbsInGms(String carbsInGms) {
        this.carbsInGms = carbsInGms;
    }

    public void setCatergoryId(String catergoryId) {
        this.catergoryId = catergoryId;
    }

    public void setCatergoryName(String catergoryName) {
        this.catergoryName = catergoryName;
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsLogged(String isLogged) {
        this.isLogged = isLogged;
    }

    public void setIsRecipe(String isRecipe) {
        this.isRecipe = isRecipe;
    }

    public void setIsSelfAdded(String isSelfAdded) {
        this.isSelfAdded = isSelfAdded;
    }

    public void setIsVeg(String isVeg) {
        this.isVeg = isVeg;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setPrepTime(String prepTime) {
        this.prepTime = prepTime;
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

    public void setQuantityIngmOrMlUnit(String quantityIngmOrMlUnit) {
        this.quantityIngmOrMlUnit = quantityIngmOrMlUnit;
    }

    public void setQuantityUnits(String quantityUnits) {
        this.quantityUnits = quantityUnits;
    }

    /**
     * Stores the caller's list object itself, so later edits to that list are visible through
     * getVariants.
     */
    public void setVariants(ArrayList<Variants> variants) {
        this.variants = variants;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }
}
