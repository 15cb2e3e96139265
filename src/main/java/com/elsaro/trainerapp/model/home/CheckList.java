/*
 * Gson target for per-account feature switches and settings, one field per JSON key named in
 * @SerializedName. No constructor is declared, so Gson runs the default one, and each initializer
 * holds whenever a key is missing. A key present with JSON null replaces the default with null.
 * Readers compare these values as text, and maxExerciseVidMins is a count kept as text that
 * callers must parse. FeaturesDO holds one instance under its "CheckList" key.
 */
package com.elsaro.trainerapp.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * Not the same class as com.elsaro.trainerapp.model.generic.CheckList. All flags are
 * Strings. The first six fields have no initial value and start null. The others start with "1",
 * "0", "3" or "".
 */
public class CheckList {
    /**
     * ShowWorkoutModule and ShowDietModule have capitalized field names. Their setters assign
     * without this because the parameter names differ only in case.
     */
    @SerializedName("ShowWorkoutModule")
    public String ShowWorkoutModule;

    @SerializedName("ShowDietModule")
    public String ShowDietModule;

    /**
     * Null unless the response includes isTrainerBlocked. trainerBlockedMsg below carries the
     * accompanying text.
     */
    @SerializedName("isTrainerBlocked")
    public String isTrainerBlocked;

    @SerializedName("TrainerBlockedMsg")
    public String trainerBlockedMsg;

    /**
     * Same JSON key as in the generic CheckList. The two classes parse separately and share no
     * state.
     */
    @SerializedName("isYDmembership")
    public String isYDmembership;

    @SerializedName("isCenterActive")
    public String isCenterActive;

    /**
     * Default "1": a response without this key leaves the QR tab allowed. The diet-plan and
     * workout-plan flags below behave the same way.
     */
    @SerializedName("IsQRTabAllowed")
    public String isQRTabAllowed = "1";

    @SerializedName("IsDietPlanAllowed")
    public String isDietPlanAllowed = "1";

    @SerializedName("IsWOPlanAllowed")
    public String isWOPlanAllowed = "1";

    /**
     * The field name differs from its JSON key, IsCommunityFeatureAllowed. Its default is "0", so
     * the feature reads as off when the key is absent, unlike the "1" defaults around it.
     */
    @SerializedName("IsCommunityFeatureAllowed")
    public String isCommunityAllowed = "0";

    /**
     * The gym-member and subscription flags all default to "1" when absent.
     */
    @SerializedName("GymMemberAllowed")
    public String gymMemberAllowed ="1";

    @SerializedName("GymMemberSubscriptionAllowed")
    public String gymMemberSubscriptionAllowed ="1";

    @SerializedName("ClientSubscriptionAllowed")
    public String clientSubscriptionAllowed ="1";


    /**
     * The weight-training, cardio and payment-history flags also default to "1".
     */
    @SerializedName("IsWeightTrainingAllowed")
    public String isWeightTrainingAllowed ="1";

    @SerializedName("IsCardioAllowed")
    public String isCardioAllowed ="1";

    @SerializedName("PtPaymentHistory")
    public String ptPaymentHistory ="1";

    /**
     * The field viewParqForm reads the key CanViewPARQForm, and its getter is getViewParqForm. It
     * defaults to "0".
     */
    @SerializedName("CanViewPARQForm")
    public String viewParqForm ="0";

    /**
     * canAddClient and canTrainerAutoCheckin both default to "0" when their keys are absent.
     */
    @SerializedName("CanAddClient")
    public String canAddClient ="0";

    @SerializedName("CanTrainerAutoCheckIn")
    public String canTrainerAutoCheckin ="0";

    /**
     * A number of minutes held as a string, defaulting to "3". Callers needing a number must parse
     * it, and an empty or non-numeric value from the JSON is stored as is.
     */
    @SerializedName("MaxExerciseVideoMins")
    public String maxExerciseVidMins ="3";

    @SerializedName("MultiGym")
    public String multiGym ="1";

    /**
     * Defaults to "1", while canChat below defaults to "0".
     */
    @SerializedName("CanVideoCall")
    public String canVideoCall ="1";

    /**
     * Capitalized field name. setCanViewPhysioForm assigns it without this.
     */
    @SerializedName("CanViewPhysioForm")
    public String CanViewPhysioForm ="1";

    @SerializedName("IsOnlineTrainingApp")
    public String isOnlineTrainingApp ="0";

    /**
     * Defaults to "0". The key is isRunning with a lower-case i, unlike most keys here.
     */
    @SerializedName("isRunning")
    public String isRunning ="0";

    /**
     * Starts as "" rather than null, so string methods can be called on it even when the key is
     * missing. deviceToken below works the same way.
     */
    @SerializedName("VideoServerUrl")
    public String videoServerUrl ="";

    @SerializedName("DeviceToken")
    public String deviceToken ="";

    /**
     * Capitalized field name, default "0". Its setter assigns it without this.
     */
    @SerializedName("IsCustomFormAvailable")
    public String IsCustomFormAvailable ="0";

    @SerializedName("CanChat")
    public String canChat = "0";


    public String getCanAddClient() {
        return canAddClient;
    }

    public String getCanChat() {
        return canChat;
    }

    public String getCanTrainerAutoCheckin() {
        return canTrainerAutoCheckin;
    }

    public String getCanVideoCall() {
        return canVideoCall;
    }

    public String getCanViewPhysioForm() {
        return CanViewPhysioForm;
    }

    public String getClientSubscriptionAllowed() {
        return clientSubscriptionAllowed;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getGymMemberAllowed() {
        return gymMemberAllowed;
    }

    public String getGymMemberSubscriptionAllowed() {
        return gymMemberSubscriptionAllowed;
    }

    public String getIsCardioAllowed() {
        return isCardioAllowed;
    }

    public String getIsCenterActive() {
        return isCenterActive;
    }

    public String getIsCommunityAllowed() {
        return isCommunityAllowed;
    }

    public String getIsCustomFormAvailable() {
        return IsCustomFormAvailable;
    }

    public String getIsDietPlanAllowed() {
        return isDietPlanAllowed;
    }

    public String getIsOnlineTrainingApp() {
        return isOnlineTrainingApp;
    }

    public String getIsQRTabAllowed() {
        return isQRTabAllowed;
    }

    public String getIsRunning() {
        return isRunning;
    }

    public String getIsTrainerBlocked() {
        return isTrainerBlocked;
    }

    public String getIsWOPlanAllowed() {
        return isWOPlanAllowed;
    }

    public String getIsWeightTrainingAllowed() {
        return isWeightTrainingAllowed;
    }

    public String getIsYDmembership() {
        return isYDmembership;
    }

    public String getMaxExerciseVidMins() {
        return maxExerciseVidMins;
    }

    public String getMultiGym() {
        return multiGym;
    }

    public String getPtPaymentHistory() {
        return ptPaymentHistory;
    }

    public String getShowDietModule() {
        return ShowDietModule;
    }

    public String getShowWorkoutModule() {
        return ShowWorkoutModule;
    }

    public String getTrainerBlockedMsg() {
        return trainerBlockedMsg;
    }

    public String getVideoServerUrl() {
        return videoServerUrl;
    }

    public String getViewParqForm() {
        return viewParqForm;
    }

    public void setCanAddClient(String canAddClient) {
        this.canAddClient = canAddClient;
    }

    public void setCanChat(String canChat) {
        this.canChat = canChat;
    }

    public void setCanTrainerAutoCheckin(String canTrainerAutoCheckin) {
        this.canTrainerAutoCheckin = canTrainerAutoCheckin;
    }

    public void setCanVideoCall(String canVideoCall) {
        this.canVideoCall = canVideoCall;
    }

    public void setCanViewPhysioForm(String canViewPhysioForm) {
        CanViewPhysioForm = canViewPhysioForm;
    }

    public void setClientSubscriptionAllowed(String clientSubscriptionAllowed) {
        this.clientSubscriptionAllowed = clientSubscriptionAllowed;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setGymMemberAllowed(String gymMemberAllowed) {
        this.gymMemberAllowed = gymMemberAllowed;
    }

    public void setGymMemberSubscriptionAllowed(String gymMemberSubscriptionAllowed) {
        this.gymMemberSubscriptionAllowed = gymMemberSubscriptionAllowed;
    }

    public void setIsCardioAllowed(String isCardioAllowed) {
        this.isCardioAllowed = isCardioAllowed;
    }

    public void setIsCenterActive(String isCenterActive) {
        this.isCenterActive = isCenterActive;
    }

    public void setIsCommunityAllowed(String isCommunityAllowed) {
        this.isCommunityAllowed = isCommunityAllowed;
    }

    public void setIsCustomFormAvailable(String isCustomFormAvailable) {
        IsCustomFormAvailable = isCustomFormAvailable;
    }

    public void setIsDietPlanAllowed(String isDietPlanAllowed) {
        this.isDietPlanAllowed = isDietPlanAllowed;
    }

    public void setIsOnlineTrainingApp(String isOnlineTrainingApp) {
        this.isOnlineTrainingApp = isOnlineTrainingApp;
    }

    public void setIsQRTabAllowed(String isQRTabAllowed) {
        this.isQRTabAllowed = isQRTabAllowed;
    }

    public void setIsRunning(String isRunning) {
        this.isRunning = isRunning;
    }

    public void setIsTrainerBlocked(String isTrainerBlocked) {
        this.isTrainerBlocked = isTrainerBlocked;
    }

    public void setIsWOPlanAllowed(String isWOPlanAllowed) {
        this.isWOPlanAllowed = isWOPlanAllowed;
    }

    public void setIsWeightTrainingAllowed(String isWeightTrainingAllowed) {
        this.isWeightTrainingAllowed = isWeightTrainingAllowed;
    }

    public void setIsYDmembership(String isYDmembership) {
        this.isYDmembership = isYDmembership;
    }

    public void setMaxExerciseVidMins(String maxExerciseVidMins) {
        this.maxExerciseVidMins = maxExerciseVidMins;
    }

    public void setMultiGym(String multiGym) {
        this.multiGym = multiGym;
    }

    public void setPtPaymentHistory(String ptPaymentHistory) {
        this.ptPaymentHistory = ptPaymentHistory;
    }

    public void setShowDietModule(String showDietModule) {
        ShowDietModule = showDietModule;
    }

    public void setShowWorkoutModule(String showWorkoutModule) {
        ShowWorkoutModule = showWorkoutModule;
    }

    public void setTrainerBlockedMsg(String trainerBlockedMsg) {
        this.trainerBlockedMsg = trainerBlockedMsg;
    }

    public void setVideoServerUrl(String videoServerUrl) {
        this.videoServerUrl = videoServerUrl;
    }

    public void setViewParqForm(String viewParqForm) {
        this.viewParqForm = viewParqForm;
    }
}
