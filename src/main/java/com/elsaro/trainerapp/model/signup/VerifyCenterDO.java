package com.elsaro.trainerapp.model.signup;

import w.q.c.c0.b;

/**
 * Every field starts as an empty string, so getters return null only after a setter is handed
 * null. isPhoneVerified is text, not a boolean, so callers compare strings.
 */
public class VerifyCenterDO {

    @b("FitnessCenterId")
    public String fitnessCenterId="";
    @b("FitnessCenterKey")
    public String fitnessCenterKey="";
    @b("IsPhoneVerified")
    public String isPhoneVerified="";
    @b("OwnerId")
    public String ownerId="";
    /**
     * The accessors here are getPayLoad and setPayLoad, spelled differently from getPayload in
     * SignInDO and FitnessCenterList. Code shared between these types must call each by its own
     * name.
     */
    @b("Payload")
    public String payLoad="";
    @b("ResendCode")
    public String resendCode="";
    @b("TrainerFirstName")
    public String trainerFirstName="";
    @b("TrainerId")
    public String trainerId="";
    @b("TrainerLastName")
    public String trainerLastName="";
    @b("TrainerProfilePic")
    public String trainerProfilePic="";
    @b("TrainerUserId")
    public String trainerUserId="";

    public String getFitnessCenterId() {
        return fitnessCenterId;
    }

    public void setFitnessCenterId(String fitnessCenterId) {
        this.fitnessCenterId = fitnessCenterId;
    }

    public String getFitnessCenterKey() {
        return fitnessCenterKey;
    }

    public void setFitnessCenterKey(String fitnessCenterKey) {
        this.fitnessCenterKey = fitnessCenterKey;
    }

    public String getIsPhoneVerified() {
        return isPhoneVerified;
    }

    public void setIsPhoneVerified(String isPhoneVerified) {
        this.isPhoneVerified = isPhoneVerified;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getPayLoad() {
        return payLoad;
    }

    public void setPayLoad(String payLoad) {
        this.payLoad = payLoad;
    }

    public String getResendCode() {
        return resendCode;
    }

    public void setResendCode(String resendCode) {
        this.resendCode = resendCode;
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

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }

    public String getTrainerUserId() {
        return trainerUserId;
    }

    public void setTrainerUserId(String trainerUserId) {
        this.trainerUserId = trainerUserId;
    }
}
