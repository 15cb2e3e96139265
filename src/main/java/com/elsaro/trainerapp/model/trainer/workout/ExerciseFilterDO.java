/*
 * Holds the list of filter names that Gson reads from JSON, each wrapped in an inner
 * AvaliableFilter object that carries one string.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExerciseFilterDO {

    /**
     * The JSON key is matched exactly as written, and the list stays null if the response lacks
     * it.
     */
    @SerializedName("AvaliableFilters")
    public List<AvaliableFilter> avaliableFilters = null;

    public List<AvaliableFilter> getAvaliableFilters() {
        return avaliableFilters;
    }

    public void setAvaliableFilters(List<AvaliableFilter> avaliableFilters) {
        this.avaliableFilters = avaliableFilters;
    }


    public class AvaliableFilter {

        @SerializedName("ExerciseFilter")
        public String exerciseFilter;

        public String getExerciseFilter() {
            return exerciseFilter;
        }

        public void setExerciseFilter(String exerciseFilter) {
            this.exerciseFilter = exerciseFilter;
        }

    }
}
