/*
 * Gson maps the tab data onto these fields, parsing each activity as a SubscriptionCategoryDO and
 * each feed as a BlogsDO. Lists start empty and the last-session strings start as "", so data
 * without those keys reads as blanks rather than null.
 */
package com.elsaro.trainerapp.model.workout;

import java.util.ArrayList;

import com.elsaro.trainerapp.model.clients.profile.SubscriptionCategoryDO;
import com.elsaro.trainerapp.model.generic.BlogsDO;
import com.google.gson.annotations.SerializedName;

/**
 * A client's fitness tab: activity categories, sponsored feeds and the last session.
 */
public class FitnessTabDO {
    @SerializedName("Activities")
    public ArrayList<SubscriptionCategoryDO> activities = new ArrayList<>();
    @SerializedName("SponsoredFeeds")
    public ArrayList<BlogsDO> sponsoredFeeds = new ArrayList<>();
    @SerializedName("LastSession")
    public String lastSession = "";
    @SerializedName("LastWOName")
    public String lastWOName = "";
    @SerializedName("LastWODate")
    public String lastWOdate = "";

    public ArrayList<SubscriptionCategoryDO> getActivities() {
        return activities;
    }

    public ArrayList<BlogsDO> getSponsoredFeeds() {
        return sponsoredFeeds;
    }

    public String getLastSession() {
        return lastSession;
    }

    public String getLastWOName() {
        return lastWOName;
    }

    public String getLastWOdate() {
        return lastWOdate;
    }
}
