/*
 * Gson maps the data for this session type: WorkoutDO items, BlogsDO feeds and PromotionalDO
 * promotions, plus screen and list titles and the next schedule. Every field starts empty, so a
 * missing key yields an empty list or "" instead of null. The getters return the live lists.
 */
package com.elsaro.trainerapp.model.workout;

import java.util.ArrayList;

import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.elsaro.trainerapp.model.generic.BlogsDO;
import com.google.gson.annotations.SerializedName;

/**
 * A non-exercise session (yoga, sports ...): its items, feeds, promotions and next schedule.
 */
public class OtherFitnessWODO {
    @SerializedName("Workouts")
    public ArrayList<WorkoutDO> workouts = new ArrayList<>();
    @SerializedName("Feeds")
    public ArrayList<BlogsDO> feeds = new ArrayList<>();
    @SerializedName("Promotions")
    public ArrayList<PromotionalDO> promotions = new ArrayList<>();
    @SerializedName("ScreenTitle")
    public String screenTitle = "";
    @SerializedName("ListTitle")
    public String listTitle = "";
    /**
     * NextSchedule and its title are kept as plain strings; any date parsing is done by the
     * caller.
     */
    @SerializedName("NextSchedule")
    public String nextSchedule = "";
    @SerializedName("NextScheduleTitle")
    public String nextScheduleTitle = "";

    public ArrayList<WorkoutDO> getWorkouts() {
        return workouts;
    }

    public ArrayList<BlogsDO> getFeeds() {
        return feeds;
    }

    public ArrayList<PromotionalDO> getPromotions() {
        return promotions;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getListTitle() {
        return listTitle;
    }

    public String getNextSchedule() {
        return nextSchedule;
    }

    public String getNextScheduleTitle() {
        return nextScheduleTitle;
    }
}
