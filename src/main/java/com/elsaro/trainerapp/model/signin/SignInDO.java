package com.elsaro.trainerapp.model.signin;

import w.q.c.c0.b;

/**
 * Only payload and trainerId start as empty strings. The name fields and trainerUserId start null,
 * so check those for null before use.
 */
public class SignInDO {
    @b("Payload")
    public String payload="";
    @b("TrainerFirstName")
    public String trainerFirstName;
    @b("TrainerId")
    public String trainerId ="";
    @b("TrainerLastName")
    public String trainerLastName;
    @b("TrainerUserId")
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
