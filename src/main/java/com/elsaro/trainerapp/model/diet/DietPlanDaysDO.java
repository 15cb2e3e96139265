/*
 * Gson maps one diet plan into its name, a list of day entries, the number of clients it is
 * assigned to, a completion flag, five nutrient totals, notes, creator and assigned date. Every
 * field starts with a default of empty text, "0" or an empty list, so a reply missing a key still
 * leaves no null to read. Only notes has a setter, making the note the one value a screen changes
 * after loading.
 */
package com.elsaro.trainerapp.model.diet;

import java.util.ArrayList;

import com.elsaro.trainerapp.model.trainer.dietplan.DaysPlanList;
import com.google.gson.annotations.SerializedName;

/**
 * The days of one diet plan with the plan's nutrient totals, note and assignment details.
 */
public class DietPlanDaysDO {

    @SerializedName("PlanName")
    public String planName = "";

    @SerializedName("DietPlanDays")
    public ArrayList<DaysPlanList> dietPlanDays = new ArrayList<>();

    /**
     * Defaults to "0" rather than "" so it still parses as a number when the key is absent.
     */
    @SerializedName("AssignClientCount")
    public String assignClientCount = "0";

    @SerializedName("IsPlanComplete")
    public String isPlanComplete = "";

    /**
     * The five totals are text sums supplied by the server, and nothing here adds up the day
     * entries.
     */
    @SerializedName("TotalCalories")
    public String totalCalories = "";

    @SerializedName("TotalProteins")
    public String totalProteins = "";

    @SerializedName("TotalCarbs")
    public String totalCarbs = "";

    @SerializedName("TotalFats")
    public String totalFats = "";

    @SerializedName("TotalFibers")
    public String totalFibers = "";

    @SerializedName("Notes")
    public String notes = "";

    @SerializedName("CreatedBy")
    public String createdBy = "";

    @SerializedName("AssignedDate")
    public String assignedDate = "";

    public String getPlanName() {
        return planName;
    }

    public ArrayList<DaysPlanList> getDietPlanDays() {
        return dietPlanDays;
    }

    public String getAssignClientCount() {
        return assignClientCount;
    }

    public String getIsPlanComplete() {
        return isPlanComplete;
    }

    public String getTotalCalories() {
        return totalCalories;
    }

    public String getTotalProteins() {
        return totalProteins;
    }

    public String getTotalCarbs() {
        return totalCarbs;
    }

    public String getTotalFats() {
        return totalFats;
    }

    public String getTotalFibers() {
        return totalFibers;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getAssignedDate() {
        return assignedDate;
    }
}
