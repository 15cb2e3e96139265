/*
 * Gson fills a page of diet items into DietList entries along with a total count.
 */
package com.elsaro.trainerapp.model.diet;

import java.util.ArrayList;

import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.google.gson.annotations.SerializedName;

/**
 * One page of food items or recipes with the total count of the search.
 */
public class DietItemListDO {

    /**
     * Defaults to "0" and an empty list, so a reply that omits either key still gives a parseable
     * count and a list that can be iterated. An explicit JSON null would overwrite these defaults.
     */
    @SerializedName("TotalCount")
    public String totalCount = "0";

    @SerializedName("DietList")
    public ArrayList<DietList> dietList = new ArrayList<>();

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<DietList> getDietList() {
        return dietList;
    }

    public void setDietList(ArrayList<DietList> dietList) {
        this.dietList = dietList;
    }
}
