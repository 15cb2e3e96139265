/*
 * Describes one exercise category option that Gson reads from JSON: a numeric id, a name and
 * text-valued fields.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

public class CategoryList {

    /**
     * An Integer, not a String as in BodyPartsList. It is null when the key is absent, so unboxing
     * it into an int without a null check throws NullPointerException.
     */
    @SerializedName("CategoryId")
    public Integer categoryId;
    @SerializedName("CategoryName")
    public String categoryName;
    @SerializedName("IsSelf")
    public String isSelf = "0";
    @SerializedName("AssignCount")
    public String assignCount = "0";

    public String getAssignCount() {
        return assignCount;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setAssignCount(String assignCount) {
        this.assignCount = assignCount;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }


}
