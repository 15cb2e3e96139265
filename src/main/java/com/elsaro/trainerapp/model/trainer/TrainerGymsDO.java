/*
 * Maps a JSON object holding a FitnessCenterList array onto a list of the inner FitnessCenterList
 * entries. Each entry carries a centre's logo, name, locality, notification count, payload and
 * trainer id as strings. Gson builds the outer object and one entry per array element, matching
 * each JSON key to the annotation on its field.
 */
package com.elsaro.trainerapp.model.trainer;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TrainerGymsDO {
    /**
     * This is null until set, so JSON without the key yields a null list rather than an empty one.
     */
    @SerializedName("FitnessCenterList")
    public List<FitnessCenterList> fitnessCenterList = null;

    public List<FitnessCenterList> getFitnessCenterList() {
        return fitnessCenterList;
    }

    public void setFitnessCenterList(List<FitnessCenterList> fitnessCenterList) {
        this.fitnessCenterList = fitnessCenterList;
    }


    /**
     * This is a non-static inner class, so every instance is tied to an enclosing TrainerGymsDO.
     * Code that creates one with new needs an outer instance, as in outer.new FitnessCenterList().
     */
    public class FitnessCenterList {

        @SerializedName("FitnessCenterLogo")
        public String fitnessCenterLogo;
        @SerializedName("FitnessCenterName")
        public String fitnessCenterName;
        @SerializedName("FitnessLocality")
        public String fitnessLocality;
        /**
         * The JSON key NotificationCount lands in notifCount, so its accessors are getNotifCount
         * and setNotifCount.
         */
        @SerializedName("NotificationCount")
        public String notifCount;
        @SerializedName("Payload")
        public String payload;
        @SerializedName("TrainerId")
        public String trainerId="";

        public String getFitnessCenterLogo() {
            return fitnessCenterLogo;
        }

        public void setFitnessCenterLogo(String fitnessCenterLogo) {
            this.fitnessCenterLogo = fitnessCenterLogo;
        }

        public String getFitnessCenterName() {
            return fitnessCenterName;
        }

        public void setFitnessCenterName(String fitnessCenterName) {
            this.fitnessCenterName = fitnessCenterName;
        }

        public String getFitnessLocality() {
            return fitnessLocality;
        }

        public void setFitnessLocality(String fitnessLocality) {
            this.fitnessLocality = fitnessLocality;
        }

        public String getNotifCount() {
            return notifCount;
        }

        public void setNotifCount(String notifCount) {
            this.notifCount = notifCount;
        }

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }

        public String getTrainerId() {
            return trainerId;
        }

        public void setTrainerId(String trainerId) {
            this.trainerId = trainerId;
        }
    }

}
