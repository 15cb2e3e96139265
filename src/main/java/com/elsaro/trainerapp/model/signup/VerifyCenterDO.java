/*
 * Maps a JSON object carrying fitness-centre, phone-verification, resend-code and trainer profile
 * keys onto eleven string fields through Gson, and the accessors only read and write those fields.
 * Every field starts as an empty string. When the key is absent it therefore reads as "", and
 * callers can test isEmpty() without a null check. A setter given null, or an explicit JSON null,
 * still leaves null.
 */
package com.elsaro.trainerapp.model.signup;

import com.google.gson.annotations.SerializedName;

public class VerifyCenterDO {

    @SerializedName("FitnessCenterId")
    public String fitnessCenterId="";
    @SerializedName("FitnessCenterKey")
    public String fitnessCenterKey="";
    /**
     * The phone-verification state is held as text, not a boolean, so checks must compare string
     * values.
     */
    @SerializedName("IsPhoneVerified")
    public String isPhoneVerified="";
    @SerializedName("OwnerId")
    public String ownerId="";
    /**
     * This is bound to the same Payload key as SignInDO uses, but the field is spelled payLoad, so
     * its accessors are getPayLoad and setPayLoad. Renaming the field does not change the key,
     * which comes only from the annotation.
     */
    @SerializedName("Payload")
    public String payLoad="";
    @SerializedName("ResendCode")
    public String resendCode="";
    @SerializedName("TrainerFirstName")
    public String trainerFirstName="";
    @SerializedName("TrainerId")
    public String trainerId="";
    @SerializedName("TrainerLastName")
    public String trainerLastName="";
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic="";
    @SerializedName("TrainerUserId")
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
