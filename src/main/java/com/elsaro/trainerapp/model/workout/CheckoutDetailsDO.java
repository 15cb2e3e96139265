/*
 * Repeats the four keys of CheckoutDO and adds session totals and a per-exercise list, each mapped
 * by Gson from its @SerializedName key. Totals such as TotalKg stay strings exactly as the server
 * formats them, so no arithmetic happens here.
 */
package com.elsaro.trainerapp.model.workout;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Summary of a finished session: totals, rules, tips and the exercises done.
 */
public class CheckoutDetailsDO {
    @SerializedName("CheckInId")
    public String checkInId = "";
    @SerializedName("Rules")
    public ArrayList<String> rules = new ArrayList<>();
    @SerializedName("Tips")
    public ArrayList<String> tips = new ArrayList<>();
    @SerializedName("SessionRecorded")
    public String sessionRecorded = "";
    @SerializedName("TotalKg")
    public String totalKg = "";
    @SerializedName("TotalPR")
    public String totalPR = "";
    @SerializedName("TotalTime")
    public String totalTime = "";
    /**
     * Each element is parsed as a CheckoutExerciseDO. The list starts empty, so a missing key
     * iterates as empty rather than failing on null.
     */
    @SerializedName("CheckoutExercises")
    public ArrayList<CheckoutExerciseDO> checkoutExerciseDOS = new ArrayList<>();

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

    public String getTotalKg() {
        return totalKg;
    }

    public String getTotalPR() {
        return totalPR;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public ArrayList<CheckoutExerciseDO> getCheckoutExerciseDOS() {
        return checkoutExerciseDOS;
    }
}
