/*
 * Gson maps the checkout data onto these fields. Each one starts as "" or an empty list, so absent
 * keys never leave nulls, and the getters hand back the live lists rather than copies.
 */
package com.elsaro.trainerapp.model.workout;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to checking a client out of a session: the check-in, its rules and tips.
 */
public class CheckoutDO {
    @SerializedName("CheckInId")
    public String checkInId = "";
    @SerializedName("Rules")
    public ArrayList<String> rules = new ArrayList<>();
    @SerializedName("Tips")
    public ArrayList<String> tips = new ArrayList<>();
    @SerializedName("SessionRecorded")
    public String sessionRecorded = "";

    public String getCheckInId() {
        return checkInId;
    }

    public ArrayList<String> getRules() {
        return rules;
    }

    public ArrayList<String> getTips() {
        return tips;
    }

    public String getSessionRecorded() {
        return sessionRecorded;
    }
}
