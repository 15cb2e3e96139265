/*
 * Maps a JSON object with Payload, trainer name and trainer id keys onto public string fields.
 * Gson matches each key to the annotation on a field, and the getters and setters only read and
 * write those same fields.
 */
package com.elsaro.trainerapp.model.signin;

import com.google.gson.annotations.SerializedName;

public class SignInDO {
    /**
     * Payload and TrainerId start as empty strings, so a JSON object that lacks those keys leaves
     * them as "" rather than null. The two name fields and TrainerUserId have no default and stay
     * null instead.
     */
    @SerializedName("Payload")
    public String payload="";
    @SerializedName("TrainerFirstName")
    public String trainerFirstName;
    @SerializedName("TrainerId")
    public String trainerId ="";
    @SerializedName("TrainerLastName")
    public String trainerLastName;
    @SerializedName("TrainerUserId")
    public String trainerUserId;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getTrainerFirstName() {
        return trainerFirstName;
    }

    public void setTrainerFirstName(String trainerFirstName) {
        this.trainerFirstName = trainerFirstName;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getTrainerLastName() {
        return trainerLastName;
    }

    public void setTrainerLastName(String trainerLastName) {
        this.trainerLastName = trainerLastName;
    }

    public String getTrainerUserId() {
        return trainerUserId;
    }

    public void setTrainerUserId(String trainerUserId) {
        this.trainerUserId = trainerUserId;
    }
}
