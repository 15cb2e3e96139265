/*
 * Holds two lookup lists, body parts and categories, which Gson reads from the BodyPartsList and
 * CategoryList JSON keys into BodyPartsList and CategoryList objects.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class BodyPartCategoryListDO {

    /**
     * Both lists start as null, so a response missing either key leaves null rather than an empty
     * list.
     */
    @SerializedName("BodyPartsList")
    public ArrayList<BodyPartsList> bodyPartsList = null;
    @SerializedName("CategoryList")
    public ArrayList<CategoryList> categoryList = null;

    public ArrayList<BodyPartsList> getBodyPartsList() {
        return bodyPartsList;
    }

    public ArrayList<CategoryList> getCategoryList() {
        return categoryList;
    }

    public void setBodyPartsList(ArrayList<BodyPartsList> bodyPartsList) {
        this.bodyPartsList = bodyPartsList;
    }

    public void setCategoryList(ArrayList<CategoryList> categoryList) {
        this.categoryList = categoryList;
    }

}
