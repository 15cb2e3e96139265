/*
 * Holds a trainer's profile as Gson reads it: identity and contact strings, experience, ratings,
 * certificate and award lists, and a list of service categories built from the nested
 * FitnessCenterCategoryDO type. The profile and the types in its lists are Serializable, so a
 * profile and its nested lists can go through Java serialization together. The fields are public
 * and the accessors only read or assign them; no value is validated or converted.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TrainerProfileDO implements Serializable {

    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TrainerMotivationMsg")
    public String trainerMsg;
    @SerializedName("TrainerName")
    public String trainerName;
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic;
    /**
     * Cover pic, gender, timing, certified, ratings count and reference code start as "", and
     * ratings start as "0". These defaults stay when the JSON lacks the key, because Gson uses the
     * implicit no-arg constructor. Other strings, such as the profile pic, start null.
     */
    @SerializedName("TrainerCoverPic")
    public String trainerCoverPic = "";
    @SerializedName("TrainerSpecialisation")
    public String trainerSpecialisation;
    /**
     * Age and experience stay strings. An experience value and its unit come from separate keys,
     * for example "5" and a unit string, and joining or parsing them is left to callers.
     */
    @SerializedName("TrainerAge")
    public String trainerAge;
    @SerializedName("TrainerExperience")
    public String trainerExp;
    @SerializedName("TrainerExperienceUnits")
    public String trainerExpUnits;
    @SerializedName("TrainerEmailId")
    public String trainerEmail;
    @SerializedName("TrainerPhoneNo")
    public String trainerPhoneNo;
    @SerializedName("TrainerGender")
    public String trainerGender = "";
    /**
     * The personal-training value has no default, so it is null when the key is absent, unlike the
     * "" and "0" defaults around it.
     */
    @SerializedName("IsPersonalTraining")
    public String isPersonalTrainingAvailable;
    /**
     * Both lists start null. TrainerCertDO implements Serializable, so a profile with certificates
     * or awards serializes with them.
     */
    @SerializedName("TrainerCerts")
    public List<TrainerCertDO> trainerCerts = null;
    @SerializedName("TrainerAwards")
    public List<TrainerCertDO> trainerAwards = null;
    /**
     * The key is spelled "Trainertiming" with a lower-case t, and Gson matches key names exactly,
     * so this spelling must stay as it is.
     */
    @SerializedName("Trainertiming")
    public String trainertiming = "";
    @SerializedName("CertifiedImage")
    public String certified = "";
    /**
     * Declared as ArrayList rather than List, so its setter accepts only an ArrayList. In FCInfoDO
     * the same key holds a single String.
     */
    @SerializedName("FitnessCenterCategory")
    public ArrayList<FitnessCenterCategoryDO> fitnessCenterCategory = null;
    /**
     * Ratings are text, so a caller that wants a number must parse them: "4.5" gives 4.5. An
     * absent ratings key leaves "0", which parses to 0, while an absent count leaves "", which
     * Double.parseDouble rejects with NumberFormatException.
     */
    @SerializedName("TrainerRatings")
    public String trainerRatings = "0";
    @SerializedName("TrainerRatingsCount")
    public String trainerRatingsCount = "";
    /**
     * Both the field and the key read "RefernceCode" as spelled; changing the annotation string
     * stops this key from being read.
     */
    @SerializedName("RefernceCode")
    public String refernceCode = "";

    public String getCertified() {
        return certified;
    }

    public ArrayList<FitnessCenterCategoryDO> getFitnessCenterCategory() {
        return fitnessCenterCategory;
    }

    public String getIsPersonalTrainingAvailable() {
        return isPersonalTrainingAvailable;
    }

    public String getRefernceCode() {
        return refernceCode;
    }

    public String getTrainerAge() {
        return trainerAge;
    }

    /**
     * Both list getters return the stored list itself, or null when no list was read or set.
     */
    public List<TrainerCertDO> getTrainerAwards() {
        return trainerAwards;
    }

    public List<TrainerCertDO> getTrainerCerts() {
        return trainerCerts;
    }

    public String getTrainerCoverPic() {
        return trainerCoverPic;
    }

    public String getTrainerEmail() {
        return trainerEmail;
    }

    public String getTrainerExp() {
        return trainerExp;
    }

    public String getTrainerExpUnits() {
        return trainerExpUnits;
    }

    public String getTrainerGender() {
        return trainerGender;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerMsg() {
        return trainerMsg;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoneNo() {
        return trainerPhoneNo;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public String getTrainerRatings() {
        return trainerRatings;
    }

    public String getTrainerRatingsCount() {
        return trainerRatingsCount;
    }

    public String getTrainerSpecialisation() {
        return trainerSpecialisation;
    }

    public String getTrainertiming() {
        return trainertiming;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public void setFitnessCenterCategory(ArrayList<FitnessCenterCategoryDO> fitnessCenterCategory) {
        this.fitnessCenterCategory = fitnessCenterCategory;
    }

    public void setIsPersonalTrainingAvailable(String isPersonalTrainingAvailable) {
        this.isPersonalTrainingAvailable = isPersonalTrainingAvailable;
    }

    public void setRefernceCode(String refernceCode) {
        this.refernceCode = refernceCode;
    }

    public void setTrainerAge(String trainerAge) {
        this.trainerAge = trainerAge;
    }

    /**
     * The list setters store the reference as passed, so the caller's later edits appear in this
     * profile.
     */
    public void setTrainerAwards(List<TrainerCertDO> trainerAwards) {
        this.trainerAwards = trainerAwards;
    }

    public void setTrainerCerts(List<TrainerCertDO> trainerCerts) {
        this.trainerCerts = trainerCerts;
    }

    public void setTrainerCoverPic(String trainerCoverPic) {
        this.trainerCoverPic = trainerCoverPic;
    }

    public void setTrainerEmail(String trainerEmail) {
        this.trainerEmail = trainerEmail;
    }

    public void setTrainerExp(String trainerExp) {
        this.trainerExp = trainerExp;
    }

    public void setTrainerExpUnits(String trainerExpUnits) {
        this.trainerExpUnits = trainerExpUnits;
    }

    public void setTrainerGender(String trainerGender) {
        this.trainerGender = trainerGender;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerMsg(String trainerMsg) {
        this.trainerMsg = trainerMsg;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoneNo(String trainerPhoneNo) {
        this.trainerPhoneNo = trainerPhoneNo;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }

    public void setTrainerRatings(String trainerRatings) {
        this.trainerRatings = trainerRatings;
    }

    public void setTrainerRatingsCount(String trainerRatingsCount) {
        this.trainerRatingsCount = trainerRatingsCount;
    }

    public void setTrainerSpecialisation(String trainerSpecialisation) {
        this.trainerSpecialisation = trainerSpecialisation;
    }

    public void setTrainertiming(String trainertiming) {
        this.trainertiming = trainertiming;
    }

    /**
     * Each entry pairs a service id with its name, filled by Gson from "ServiceId" and
     * "ServiceName". It implements Serializable so that profiles holding these entries can be
     * serialized as well.
     */
    public class FitnessCenterCategoryDO implements Serializable {
        @SerializedName("ServiceId")
        public String serviceId;
        @SerializedName("ServiceName")
        public String serviceName;

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
