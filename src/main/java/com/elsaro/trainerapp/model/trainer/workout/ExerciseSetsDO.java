package com.elsaro.trainerapp.model.trainer.workout;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The saved sets of one exercise of a plan or a client's day. The list starts empty, so callers
 * can fill a new instance with blank sets.
 */
public class ExerciseSetsDO {
    @SerializedName("Sets")
    public ArrayList<ExerciseSet> sets = new ArrayList<>();

    public ArrayList<ExerciseSet> getSets() {
        return sets;
    }

    public void setSets(ArrayList<ExerciseSet> sets) {
        this.sets = sets;
    }
}
