/*
 * Maps the home-screen JSON onto one flat object through Gson. It covers subscription counts,
 * check-in and centre status, a live-client list, notifications, sponsored items, session and
 * check-in totals, the trainer's profile and address, and transformation data. The getters and
 * setters only read and write the fields, and list getters hand back the stored list itself. Most
 * values, counts and flags included, are strings, while the two subscription counts are Integer,
 * so callers must parse or compare text and guard against null before use.
 */
package com.elsaro.trainerapp.model.trainer;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TrainerHomeScreenDO {
    /**
     * This is held as a string, unlike the ActiveSubscriptions and InActiveSubscriptions counts,
     * which are Integer, so combining them needs a conversion first.
     */
    @SerializedName("AboutToExpire")
    public String aboutToExpire;
    /**
     * This is an Integer rather than an int, so it stays null when the key is missing. A value
     * that is not a number makes Gson's parsing fail.
     */
    @SerializedName("ActiveSubscriptions")
    public Integer activeSubscriptions;
    @SerializedName("AllowedGymSubscription")
    public String allowedGymSubscription;
    /**
     * Both check-in time values keep the server's text as sent; nothing here parses or converts
     * them.
     */
    @SerializedName("CheckinTime")
    public String checkinTime;
    @SerializedName("CheckinTimeFormated")
    public String checkinTimeFormated;
    @SerializedName("FeedTitle")
    public String feedTitle;
    @SerializedName("FitnessCenterName")
    public String fitnessCenterName;
    /**
     * The gym-level counts are strings, not Integer, so a JSON number in these keys still loads,
     * as its text, and never fails number parsing here.
     */
    @SerializedName("GymAboutToExpire")
    public String gymAboutToExpire;
    @SerializedName("GymActiveSubscriptions")
    public String gymActiveSubscriptions;
    @SerializedName("GymInActiveSubscriptions")
    public String gymInActiveSubscriptions;
    /**
     * The same Integer rule as ActiveSubscriptions applies: it is null when absent, so check it
     * before unboxing.
     */
    @SerializedName("InActiveSubscriptions")
    public Integer inActiveSubscriptions;
    /**
     * This key begins with a lowercase letter, unlike its neighbours. Gson matches keys
     * case-sensitively, so the annotation must keep this exact form. The flag is text, not a
     * boolean.
     */
    @SerializedName("isCheckedIn")
    public String isCheckedIn;
    /**
     * This is another lowercase key, and its open state is text, so compare string values.
     */
    @SerializedName("isFCOpen")
    public String isFCOpen;
    /**
     * This is null by default, so JSON without LiveClients leaves it null and callers must check
     * before iterating. Each element is the inner LiveClient class below.
     */
    @SerializedName("LiveClients")
    public List<LiveClient> liveClients = null;
    @SerializedName("MotivationStatus")
    public String motivationStatus;
    /**
     * This is the only string field here with a default: it reads as "" when the key is absent,
     * while the other string fields read null.
     */
    @SerializedName("NotAssignCount")
    public String notAssignCount="";
    /**
     * This starts as an empty list, so JSON without Notifications gives an empty list instead of
     * null, unlike LiveClients and Sponsored. The fully qualified type picks the home-package
     * Notifications class. NotificationsDO uses the same-named class of this package instead, so
     * the two lists hold different element types.
     */
    @SerializedName("Notifications")
    public List<com.elsaro.trainerapp.model.home.Notifications> Notifications = new ArrayList<>();
    @SerializedName("ReopenTime")
    public String reopenTime;

    @SerializedName("ScreenName")
    public String screenName;

    @SerializedName("ShowScanQR")
    public String showScanQR;
    /**
     * The elements are typed Object, so Gson builds them with no class of their own: objects
     * become maps, numbers become Double and text becomes String. The list is null when the key is
     * absent.
     */
    @SerializedName("Sponsored")
    public List<Object> sponsored = null;

    /**
     * TodaySession, TotalCheckins and TotalSessions are strings, so numeric use needs parsing and
     * a null check.
     */
    @SerializedName("TodaySession")
    public String todaySession;
    @SerializedName("TotalCheckins")
    public String totalCheckins;
    @SerializedName("TotalSessions")
    public String totalSessions;

    /**
     * From here to TrainerState the trainer profile fields are plain text, each null when its key
     * is absent.
     */
    @SerializedName("TrainerAddress1")
    public String trainerAddress1;
    @SerializedName("TrainerAddress2")
    public String trainerAddress2;
    @SerializedName("TrainerCity")
    public String trainerCity;
    @SerializedName("TrainerCountry")
    public String trainerCountry;
    @SerializedName("TrainerCoverPic")
    public String trainerCoverPic;
    /**
     * This is kept as the raw text sent, with no parsing or format check.
     */
    @SerializedName("TrainerDOB")
    public String trainerDob;
    @SerializedName("TrainerEmail")
    public String trainerEmail;
    @SerializedName("TrainerGender")
    public String trainerGender;
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TrainerLandMark")
    public String trainerLandMark;
    @SerializedName("TrainerMobile")
    public String trainerMobile;
    @SerializedName("TrainerPincode")
    public String trainerPincode;
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic;
    @SerializedName("TrainerState")
    public String trainerState;
    /**
     * The transformation link and step pass through as text; this class does not check the link's
     * form.
     */
    @SerializedName("TransformationLink")
    public String transformationLink;
    @SerializedName("TransformationStep")
    public String transformationStep;
    /**
     * NotificationsDO carries the same key, also as a String.
     */
    @SerializedName("UnReadNotifications")
    public String unReadNotifications;

    public String getAboutToExpire() {
        return aboutToExpire;
    }

    public void setAboutToExpire(String aboutToExpire) {
        this.aboutToExpire = aboutToExpire;
    }

    /**
     * This can return null, and assigning the result to an int then throws NullPointerException.
     */
    public Integer getActiveSubscriptions() {
        return activeSubscriptions;
    }

    public void setActiveSubscriptions(Integer activeSubscriptions) {
        this.activeSubscriptions = activeSubscriptions;
    }

    public String getAllowedGymSubscription() {
        return allowedGymSubscription;
    }

    public void setAllowedGymSubscription(String allowedGymSubscription) {
        this.allowedGymSubscription = allowedGymSubscription;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getCheckinTimeFormated() {
        return checkinTimeFormated;
    }

    public void setCheckinTimeFormated(String checkinTimeFormated) {
        this.checkinTimeFormated = checkinTimeFormated;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public String getFitnessCenterName() {
        return fitnessCenterName;
    }

    public void setFitnessCenterName(String fitnessCenterName) {
        this.fitnessCenterName = fitnessCenterName;
    }

    public String getGymAboutToExpire() {
        return gymAboutToExpire;
    }

    public void setGymAboutToExpire(String gymAboutToExpire) {
        this.gymAboutToExpire = gymAboutToExpire;
    }

    public String getGymActiveSubscriptions() {
        return gymActiveSubscriptions;
    }

    public void setGymActiveSubscriptions(String gymActiveSubscriptions) {
        this.gymActiveSubscriptions = gymActiveSubscriptions;
    }

    public String getGymInActiveSubscriptions() {
        return gymInActiveSubscriptions;
    }

    public void setGymInActiveSubscriptions(String gymInActiveSubscriptions) {
        this.gymInActiveSubscriptions = gymInActiveSubscriptions;
    }

    public Integer getInActiveSubscriptions() {
        return inActiveSubscriptions;
    }

    public void setInActiveSubscriptions(Integer inActiveSubscriptions) {
        this.inActiveSubscriptions = inActiveSubscriptions;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public String getIsFCOpen() {
        return isFCOpen;
    }

    public void setIsFCOpen(String isFCOpen) {
        this.isFCOpen = isFCOpen;
    }

    /**
     * This returns the stored list, which is null when the JSON had no LiveClients key.
     */
    public List<LiveClient> getLiveClients() {
        return liveClients;
    }

    public void setLiveClients(List<LiveClient> liveClients) {
        this.liveClients = liveClients;
    }

    public String getMotivationStatus() {
        return motivationStatus;
    }

    public void setMotivationStatus(String motivationStatus) {
        this.motivationStatus = motivationStatus;
    }

    public String getNotAssignCount() {
        return notAssignCount;
    }

    public void setNotAssignCount(String notAssignCount) {
        this.notAssignCount = notAssignCount;
    }

    /**
     * This returns the stored list itself, so adding to it changes this object's notifications.
     */
    public List<com.elsaro.trainerapp.model.home.Notifications> getNotifications() {
        return Notifications;
    }

    /**
     * This replaces the list reference; passing null drops the empty-list default, and later reads
     * must then check for null.
     */
    public void setNotifications(List<com.elsaro.trainerapp.model.home.Notifications> notifications) {
        Notifications = notifications;
    }

    public String getReopenTime() {
        return reopenTime;
    }

    public void setReopenTime(String reopenTime) {
        this.reopenTime = reopenTime;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getShowScanQR() {
        return showScanQR;
    }

    public void setShowScanQR(String showScanQR) {
        this.showScanQR = showScanQR;
    }

    /**
     * This returns the list as Gson built it, so its elements must be inspected by runtime type
     * before use.
     */
    public List<Object> getSponsored() {
        return sponsored;
    }

    public void setSponsored(List<Object> sponsored) {
        this.sponsored = sponsored;
    }

    public String getTodaySession() {
        return todaySession;
    }

    public void setTodaySession(String todaySession) {
        this.todaySession = todaySession;
    }

    public String getTotalCheckins() {
        return totalCheckins;
    }

    public void setTotalCheckins(String totalCheckins) {
        this.totalCheckins = totalCheckins;
    }

    public String getTotalSessions() {
        return totalSessions;
    }

    public void setTotalSessions(String totalSessions) {
        this.totalSessions = totalSessions;
    }

    public String getTrainerAddress1() {
        return trainerAddress1;
    }

    public void setTrainerAddress1(String trainerAddress1) {
        this.trainerAddress1 = trainerAddress1;
    }

    public String getTrainerAddress2() {
        return trainerAddress2;
    }

    public void setTrainerAddress2(String trainerAddress2) {
        this.trainerAddress2 = trainerAddress2;
    }

    public String getTrainerCity() {
        return trainerCity;
    }

    public void setTrainerCity(String trainerCity) {
        this.trainerCity = trainerCity;
    }

    public String getTrainerCountry() {
        return trainerCountry;
    }

    public void setTrainerCountry(String trainerCountry) {
        this.trainerCountry = trainerCountry;
    }

    public String getTrainerCoverPic() {
        return trainerCoverPic;
    }

    public void setTrainerCoverPic(String trainerCoverPic) {
        this.trainerCoverPic = trainerCoverPic;
    }

    public String getTrainerDob() {
        return trainerDob;
    }

    public void setTrainerDob(String trainerDob) {
        this.trainerDob = trainerDob;
    }

    public String getTrainerEmail() {
        return trainerEmail;
    }

    public void setTrainerEmail(String trainerEmail) {
        this.trainerEmail = trainerEmail;
    }

    public String getTrainerGender() {
        return trainerGender;
    }

    public void setTrainerGender(String trainerGender) {
        this.trainerGender = trainerGender;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getTrainerLandMark() {
        return trainerLandMark;
    }

    public void setTrainerLandMark(String trainerLandMark) {
        this.trainerLandMark = trainerLandMark;
    }

    public String getTrainerMobile() {
        return trainerMobile;
    }

    public void setTrainerMobile(String trainerMobile) {
        this.trainerMobile = trainerMobile;
    }

    public String getTrainerPincode() {
        return trainerPincode;
    }

    public void setTrainerPincode(String trainerPincode) {
        this.trainerPincode = trainerPincode;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }

    public String getTrainerState() {
        return trainerState;
    }

    public void setTrainerState(String trainerState) {
        this.trainerState = trainerState;
    }

    public String getTransformationLink() {
        return transformationLink;
    }

    public void setTransformationLink(String transformationLink) {
        this.transformationLink = transformationLink;
    }

    public String getTransformationStep() {
        return transformationStep;
    }

    public void setTransformationStep(String transformationStep) {
        this.transformationStep = transformationStep;
    }

    public String getUnReadNotifications() {
        return unReadNotifications;
    }

    public void setUnReadNotifications(String unReadNotifications) {
        this.unReadNotifications = unReadNotifications;
    }


    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * TrainerHomeScreenDO, and creating one with new needs an outer instance, as in home.new
     * LiveClient(). All seven fields are strings with no default, so absent keys read as null.
     */
    public class LiveClient {

        @SerializedName("ClientFirstName")
        public String clientFirstName;
        @SerializedName("ClientLastName")
        public String clientLastName;
        @SerializedName("ClientProfilePic")
        public String clientProfilePic;
        @SerializedName("ClientStatus")
        public String clientStatus;
        @SerializedName("CustomerUserId")
        public String customerUserId;
        /**
         * Id, CustomerUserId and TrainerId are separate keys, each kept as text exactly as sent;
         * nothing here links them.
         */
        @SerializedName("Id")
        public String id;
        /**
         * This belongs to each client entry and is independent of the outer object's TrainerId
         * field.
         */
        @SerializedName("TrainerId")
        public String trainerId;

        public String getClientFirstName() {
            return clientFirstName;
        }

        public void setClientFirstName(String clientFirstName) {
            this.clientFirstName = clientFirstName;
        }

        public String getClientLastName() {
            return clientLastName;
        }

        public void setClientLastName(String clientLastName) {
            this.clientLastName = clientLastName;
        }

        public String getClientProfilePic() {
            return clientProfilePic;
        }

        public void setClientProfilePic(String clientProfilePic) {
            this.clientProfilePic = clientProfilePic;
        }

        public String getClientStatus() {
            return clientStatus;
        }

        public void setClientStatus(String clientStatus) {
            this.clientStatus = clientStatus;
        }

        public String getCustomerUserId() {
            return customerUserId;
        }

        public void setCustomerUserId(String customerUserId) {
            this.customerUserId = customerUserId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTrainerId() {
            return trainerId;
        }

        public void setTrainerId(String trainerId) {
            this.trainerId = trainerId;
        }

    }
}
