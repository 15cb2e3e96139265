/*
 * Holds a check-out response read by Gson: the CheckedInId, IsCheckedIn and SessionRecorded values
 * as Strings, plus lists of rule and tip texts. Getters and setters work on the same public
 * fields.
 */
package com.elsaro.trainerapp.model.clients;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClientCheckOutDO {

    @SerializedName("CheckedInId")
    public String checkedInId;
    @SerializedName("IsCheckedIn")
    public String isCheckedIn;
    @SerializedName("SessionRecorded")
    public String sessionRecorded;
    /**
     * Rules and Tips both stay null when their key is missing from the response, so callers check
     * for null before iterating; the getters return these lists themselves, not copies.
     */
    @SerializedName("Rules")
    public ArrayList<String> rules = null;
    @SerializedName("Tips")
    public ArrayList<String> tips = null;

    public String getCheckedInId() {
        return checkedInId;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public String getSessionRecorded() {
        return sessionRecorded;
    }

    public void setSessionRecorded(String sessionRecorded) {
        this.sessionRecorded = sessionRecorded;
    }

    public ArrayList<String> getRules() {
        return rules;
    }

    public void setRules(ArrayList<String> rules) {
        this.rules = rules;
    }

    public ArrayList<String> getTips() {
        return tips;
    }

    public void setTips(ArrayList<String> tips) {
        this.tips = tips;
    }
}
