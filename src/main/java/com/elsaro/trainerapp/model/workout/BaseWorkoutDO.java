/*
 * Gson fills these fields from the keys named in @SerializedName. Every scalar starts as an empty
 * string and every list as an empty list, so a key missing from the JSON reads as "" or an empty
 * list rather than null. An explicit JSON null still overwrites the default. Flags such as
 * IsPersonalized and ShowPersonalizeCard are strings, so callers compare text rather than
 * booleans.
 */
package com.elsaro.trainerapp.model.workout;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Body parts to start a workout with, the check-in and the client's last session.
 */
public class BaseWorkoutDO {
    @SerializedName("BodyParts")
    public ArrayList<BodyPart> bodyParts = new ArrayList<>();
    @SerializedName("CheckInId")
    public String checkInId = "";
    @SerializedName("LastSession")
    public String lastSession = "";
    @SerializedName("LastWOName")
    public String lastWOName = "";
    @SerializedName("LastWODate")
    public String lastWOdate = "";
    /**
     * Elements are typed as Object, so Gson builds maps, lists, strings or Doubles from whatever
     * JSON each holds, and callers must convert them themselves.
     */
    @SerializedName("OtherFitnessCat")
    public ArrayList<Object> otherFitnessCat = new ArrayList<>();
    @SerializedName("ShowPersonalizeCard")
    public String showPersonalizeCard = "";
    @SerializedName("WOImage")
    public String woImage = "";
    @SerializedName("IsPersonalized")
    public String isPersonalized = "";

    public ArrayList<BodyPart> getBodyParts() {
        return bodyParts;
    }

    public String getCheckInId() {
        return checkInId;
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

    public ArrayList<Object> getOtherFitnessCat() {
        return otherFitnessCat;
    }

    public String getShowPersonalizeCard() {
        return showPersonalizeCard;
    }

    public String getWoImage() {
        return woImage;
    }

    public String getIsPersonalized() {
        return isPersonalized;
    }

    /**
     * A body part a workout can train.
     */
    public static class BodyPart {
        @SerializedName("Id")
        public String id = "";
        @SerializedName("Name")
        public String name = "";
        @SerializedName("Image")
        public String image = "";

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
