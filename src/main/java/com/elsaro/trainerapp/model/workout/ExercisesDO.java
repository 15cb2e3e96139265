/*
 * Gson fills these fields from the exercise list data. Lists start empty and strings start as "",
 * so a missing key never leaves null. Filters and AppliedFilters are single strings while
 * BodyPartFilters is a list, so callers read the two kinds of filter differently.
 */
package com.elsaro.trainerapp.model.workout;

import java.util.ArrayList;

import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.google.gson.annotations.SerializedName;

/**
 * Exercises of the current session with promotions and the filters that can be applied.
 */
public class ExercisesDO {
    @SerializedName("Workouts")
    public ArrayList<WorkoutDO> workouts = new ArrayList<>();
    @SerializedName("Promotions")
    public ArrayList<PromotionalDO> promotions = new ArrayList<>();
    /**
     * Filters and AppliedFilters are raw strings; any splitting into separate filters is left to
     * the caller.
     */
    @SerializedName("Filters")
    public String filters = "";
    @SerializedName("BodyPartFilters")
    public ArrayList<String> bodyPartFilters = new ArrayList<>();
    @SerializedName("AppliedFilters")
    public String appliedFilters = "";
    @SerializedName("AppliedBodyPartFilters")
    public String appliedBodyPartFilters = "";
    /**
     * ExerciseViewType is passed through as text; nothing here restricts its values.
     */
    @SerializedName("ExerciseViewType")
    public String exerciseViewType = "";

    public ArrayList<WorkoutDO> getWorkouts() {
        return workouts;
    }

    public ArrayList<PromotionalDO> getPromotions() {
        return promotions;
    }

    public String getFilters() {
        return filters;
    }

    public ArrayList<String> getBodyPartFilters() {
        return bodyPartFilters;
    }

    public String getAppliedFilters() {
        return appliedFilters;
    }

    public String getAppliedBodyPartFilters() {
        return appliedBodyPartFilters;
    }

    public String getExerciseViewType() {
        return exerciseViewType;
    }
}
