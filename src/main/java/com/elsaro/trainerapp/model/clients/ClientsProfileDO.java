/*
 * Holds one client's profile as read from a JSON payload through Gson. Each public field is bound
 * to its wire key by @SerializedName, so the key, not the Java name, decides what is read or
 * written. Every value is kept as a String, including numeric ones such as age, weight, steps and
 * check-in counts, and callers must parse it themselves. The getters and setters only read and
 * write those same public fields, so code using either path sees one shared state. Fields with an
 * initializer keep that value when the payload lacks their key, while the rest stay null.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument
 * constructor. That is why the field initializers further down take effect when a payload is
 * parsed.
 */
public class ClientsProfileDO {

    /**
     * In this upper-case block each field name equals its JSON key. Renaming a Java field here
     * does not change what Gson reads, because the annotation fixes the key, but any other class
     * that touches the public field directly would stop compiling.
     */
    @SerializedName("CustomerFirstName")
    public String CustomerFirstName;
    @SerializedName("CustomerLastName")
    public String CustomerLastName;
    @SerializedName("CustomerGender")
    public String CustomerGender;
    /**
     * Age arrives as text, like every number in this class; code that converts it must cope with
     * null, an empty string or non-numeric content.
     */
    @SerializedName("CustomerAge")
    public String CustomerAge;
    @SerializedName("CustomerLevel")
    public String CustomerLevel;
    @SerializedName("CustomerGoal")
    public String CustomerGoal;
    @SerializedName("CustomerWeightKg")
    public String CustomerWeightKg;
    @SerializedName("CustomerHeight")
    public String CustomerHeight;
    /**
     * CustomerUserId and MemberId come from different keys and are stored independently; nothing
     * here keeps them in step.
     */
    @SerializedName("CustomerUserId")
    public String CustomerUserId;
    @SerializedName("CustomerMobile")
    public String CustomerMobile;
    @SerializedName("CustomerEmail")
    public String CustomerEmail;
    /**
     * The date of birth is stored as the raw string from the payload; no format is checked or
     * imposed, so any date parsing depends on what the server sends.
     */
    @SerializedName("CustomerDOB")
    public String CustomerDOB;
    @SerializedName("CustomerLandmark")
    public String CustomerLandmark;
    @SerializedName("CustomerStreetAddr1")
    public String CustomerStreetAddr1;
    @SerializedName("CustomerStreetAddr2")
    public String CustomerStreetAddr2;
    @SerializedName("CustomerCity")
    public String CustomerCity;
    @SerializedName("CustomerState")
    public String CustomerState;
    @SerializedName("CustomerPincode")
    public String CustomerPincode;
    @SerializedName("CustomerCountry")
    public String CustomerCountry;
    @SerializedName("MotivationStatus")
    public String MotivationStatus;
    @SerializedName("CustomerEmploymentStatus")
    public String CustomerEmploymentStatus;
    @SerializedName("CustomerSourceOfPromo")
    public String CustomerSourceOfPromo;
    @SerializedName("CustomerOrganizationName")
    public String CustomerOrganizationName;
    @SerializedName("CustomerEmergencyFirstName")
    public String CustomerEmergencyFirstName;
    @SerializedName("CustomerEmergencyLastName")
    public String CustomerEmergencyLastName;
    @SerializedName("CustomerEmergencyPhoneNo")
    public String CustomerEmergencyPhoneNo;
    @SerializedName("CustomerEmergencyRelation")
    public String CustomerEmergencyRelation;
    @SerializedName("CustomerEmergencyEmail")
    public String CustomerEmergencyEmail;
    @SerializedName("CustomerCoverPic")
    public String CustomerCoverPic;
    @SerializedName("CustomerProfilePic")
    public String CustomerProfilePic;
    @SerializedName("MemberId")
    public String MemberId;
    @SerializedName("CustomerDaysOfWorkout")
    public String CustomerDaysOfWorkout;
    @SerializedName("CustomerDaysOfWeek")
    public String CustomerDaysOfWeek;
    @SerializedName("TotalCheckins")
    public String TotalCheckins;
    /**
     * The JSON key "RecommendedCalories" differs from the field name recommendedCal, so search for
     * the key, not the field, when tracing this value back to the server.
     */
    @SerializedName("RecommendedCalories")
    public String recommendedCal;
    /**
     * The field actvityLevel is bound to the key "ActivityLevel"; the Java spelling has no effect
     * on parsing because the annotation supplies the key.
     */
    @SerializedName("ActivityLevel")
    public String actvityLevel;
    /**
     * The is... flags are strings, not booleans, so tests on them must compare text with equals
     * against the exact value the payload carries.
     */
    @SerializedName("isSessionAdded")
    public String isSessionAdded;
    @SerializedName("isDietAssigned")
    public String isDietAssigned;
    @SerializedName("isWorkoutAssigned")
    public String isWorkoutAssigned;
    @SerializedName("StepsTarget")
    public String stepsTarget;
    @SerializedName("YesterdayLogSteps")
    public String yesterdayLogSteps;
    @SerializedName("BodyFat")
    public String bodyFat;
    @SerializedName("BMI")
    public String bmi;
    @SerializedName("CheckedInId")
    public String checkedInId;
    @SerializedName("IsRequestedButton")
    public String isRequestedButton;
    /**
     * This key is snake_case, unlike its neighbours. The annotation must keep that exact spelling,
     * or the field simply stays null with no error.
     */
    @SerializedName("is_session_start")
    public String isSessionStart;
    @SerializedName("LastBodyPartWorkout")
    public String lastBodyPartWorkout;
    @SerializedName("LastBodyPartWorkoutId")
    public String lastBodyPartWorkoutId;
    @SerializedName("ChatId")
    public String chatId;
    @SerializedName("ClientType")
    public String clientType;
    /**
     * From here on, fields start with non-null values: "" for the trial and membership fields and
     * "0" for the permission flags and todayStep. A payload that omits these keys still leaves a
     * string that can be compared without a null check.
     */
    @SerializedName("IsGymFreeTrial")
    public String isGymFreeTrial = "";
    @SerializedName("IsPTFreeTrial")
    public String isPTFreeTrial = "";
    @SerializedName("CustomerMembershipStatus")
    public String customerMembershipStatus = "";
    /**
     * canDelete and canSendLink start as the string "0" rather than null. Any other value comes
     * only from the payload or from a setter call.
     */
    @SerializedName("CanDelete")
    public String canDelete = "0";
    @SerializedName("CanSendLink")
    public String canSendLink = "0";
    @SerializedName("AppLinkMsg")
    public String appLinkMsg="";
    @SerializedName("AppLinkButton")
    public String appLinkButton="";
    /**
     * todayStep starts as "0", while yesterdayLogSteps above has no initializer and stays null
     * when absent. The two step fields therefore need different empty-value handling.
     */
    @SerializedName("TodayStep")
    public String todayStep = "0";
    /**
     * The message texts start as "", so a screen can show them directly even when the server omits
     * the key.
     */
    @SerializedName("AppInviteMsg")
    public String appInviteMsg = "";
    @SerializedName("WhatsAppMsg")
    public String whatsAppMsg = "";


    /**
     * None of the accessor pairs below adds logic. Each getter returns the current field and each
     * setter overwrites it, so calling a setter and writing the public field are interchangeable.
     */
    public String getIsSessionAdded() {
        return isSessionAdded;
    }

    public void setIsSessionAdded(String isSessionAdded) {
        this.isSessionAdded = isSessionAdded;
    }

    public String getIsDietAssigned() {
        return isDietAssigned;
    }

    public void setIsDietAssigned(String isDietAssigned) {
        this.isDietAssigned = isDietAssigned;
    }

    public String getIsWorkoutAssigned() {
        return isWorkoutAssigned;
    }

    public void setIsWorkoutAssigned(String isWorkoutAssigned) {
        this.isWorkoutAssigned = isWorkoutAssigned;
    }

    public String getStepsTarget() {
        return stepsTarget;
    }

    public void setStepsTarget(String stepsTarget) {
        this.stepsTarget = stepsTarget;
    }

    public String getYesterdayLogSteps() {
        return yesterdayLogSteps;
    }

    public void setYesterdayLogSteps(String yesterdayLogSteps) {
        this.yesterdayLogSteps = yesterdayLogSteps;
    }

    public String getBodyFat() {
        return bodyFat;
    }

    public void setBodyFat(String bodyFat) {
        this.bodyFat = bodyFat;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getMemberId() {
        return MemberId;
    }

    /**
     * The assignment targets the upper-case field without this., which works only because the
     * parameter's lower-case name differs. Renaming the parameter to MemberId would make it assign
     * to itself and leave the field unchanged.
     */
    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getCustomerFirstName() {
        return CustomerFirstName;
    }

    /**
     * Like the other upper-case setters, this relies on the case difference between parameter and
     * field to reach the field.
     */
    public void setCustomerFirstName(String customerFirstName) {
        CustomerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return CustomerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        CustomerLastName = customerLastName;
    }

    public String getCustomerGender() {
        return CustomerGender;
    }

    public void setCustomerGender(String customerGender) {
        CustomerGender = customerGender;
    }

    public String getCustomerAge() {
        return CustomerAge;
    }

    public void setCustomerAge(String customerAge) {
        CustomerAge = customerAge;
    }

    public String getCustomerLevel() {
        return CustomerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        CustomerLevel = customerLevel;
    }

    public String getCustomerGoal() {
        return CustomerGoal;
    }

    public void setCustomerGoal(String customerGoal) {
        CustomerGoal = customerGoal;
    }

    public String getCustomerWeightKg() {
        return CustomerWeightKg;
    }

    public void setCustomerWeightKg(String customerWeightKg) {
        CustomerWeightKg = customerWeightKg;
    }

    public String getCustomerHeight() {
        return CustomerHeight;
    }

    public void setCustomerHeight(String customerHeight) {
        CustomerHeight = customerHeight;
    }

    public String getCustomerMobile() {
        return CustomerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        CustomerMobile = customerMobile;
    }

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        CustomerEmail = customerEmail;
    }

    /**
     * Returns the date of birth exactly as stored, with no parsing or formatting.
     */
    public String getCustomerDOB() {
        return CustomerDOB;
    }

    public void setCustomerDOB(String customerDOB) {
        CustomerDOB = customerDOB;
    }

    public String getCustomerLandmark() {
        return CustomerLandmark;
    }

    public void setCustomerLandmark(String customerLandmark) {
        CustomerLandmark = customerLandmark;
    }

    public String getCustomerStreetAddr1() {
        return CustomerStreetAddr1;
    }

    public void setCustomerStreetAddr1(String customerStreetAddr1) {
        CustomerStreetAddr1 = customerStreetAddr1;
    }

    public String getCustomerStreetAddr2() {
        return CustomerStreetAddr2;
    }

    public void setCustomerStreetAddr2(String customerStreetAddr2) {
        CustomerStreetAddr2 = customerStreetAddr2;
    }

    public String getCustomerCity() {
        return CustomerCity;
    }

    public void setCustomerCity(String customerCity) {
        CustomerCity = customerCity;
    }

    public String getCustomerState() {
        return CustomerState;
    }

    public void setCustomerState(String customerState) {
        CustomerState = customerState;
    }

    public String getCustomerPincode() {
        return CustomerPincode;
    }

    public void setCustomerPincode(String customerPincode) {
        CustomerPincode = customerPincode;
    }

    public String getCustomerCountry() {
        return CustomerCountry;
    }

    public void setCustomerCountry(String customerCountry) {
        CustomerCountry = customerCountry;
    }

    public String getMotivationStatus() {
        return MotivationStatus;
    }

    public void setMotivationStatus(String motivationStatus) {
        MotivationStatus = motivationStatus;
    }

    public String getCustomerEmploymentStatus() {
        return CustomerEmploymentStatus;
    }

    public void setCustomerEmploymentStatus(String customerEmploymentStatus) {
        CustomerEmploymentStatus = customerEmploymentStatus;
    }

    public String getCustomerSourceOfPromo() {
        return CustomerSourceOfPromo;
    }

    public void setCustomerSourceOfPromo(String customerSourceOfPromo) {
        CustomerSourceOfPromo = customerSourceOfPromo;
    }

    public String getCustomerOrganizationName() {
        return CustomerOrganizationName;
    }

    public void setCustomerOrganizationName(String customerOrganizationName) {
        CustomerOrganizationName = customerOrganizationName;
    }

    public String getCustomerEmergencyFirstName() {
        return CustomerEmergencyFirstName;
    }

    public void setCustomerEmergencyFirstName(String customerEmergencyFirstName) {
        CustomerEmergencyFirstName = customerEmergencyFirstName;
    }

    public String getCustomerEmergencyLastName() {
        return CustomerEmergencyLastName;
    }

    public void setCustomerEmergencyLastName(String customerEmergencyLastName) {
        CustomerEmergencyLastName = customerEmergencyLastName;
    }

    public String getCustomerEmergencyPhoneNo() {
        return CustomerEmergencyPhoneNo;
    }

    public void setCustomerEmergencyPhoneNo(String customerEmergencyPhoneNo) {
        CustomerEmergencyPhoneNo = customerEmergencyPhoneNo;
    }

    public String getCustomerEmergencyRelation() {
        return CustomerEmergencyRelation;
    }

    public void setCustomerEmergencyRelation(String customerEmergencyRelation) {
        CustomerEmergencyRelation = customerEmergencyRelation;
    }

    public String getCustomerEmergencyEmail() {
        return CustomerEmergencyEmail;
    }

    public void setCustomerEmergencyEmail(String customerEmergencyEmail) {
        CustomerEmergencyEmail = customerEmergencyEmail;
    }

    public String getCustomerCoverPic() {
        return CustomerCoverPic;
    }

    public void setCustomerCoverPic(String customerCoverPic) {
        CustomerCoverPic = customerCoverPic;
    }

    public String getCustomerProfilePic() {
        return CustomerProfilePic;
    }

    public void setCustomerProfilePic(String customerProfilePic) {
        CustomerProfilePic = customerProfilePic;
    }

    public String getCustomerDaysOfWorkout() {
        return CustomerDaysOfWorkout;
    }

    public void setCustomerDaysOfWorkout(String customerDaysOfWorkout) {
        CustomerDaysOfWorkout = customerDaysOfWorkout;
    }

    public String getCustomerDaysOfWeek() {
        return CustomerDaysOfWeek;
    }

    public void setCustomerDaysOfWeek(String customerDaysOfWeek) {
        CustomerDaysOfWeek = customerDaysOfWeek;
    }

    /**
     * The check-in total is a count held as a string; converting it to a number is left to the
     * caller.
     */
    public String getTotalCheckins() {
        return TotalCheckins;
    }

    public void setTotalCheckins(String totalCheckins) {
        TotalCheckins = totalCheckins;
    }

    /**
     * These accessor names follow the field names recommendedCal and actvityLevel, not the JSON
     * keys RecommendedCalories and ActivityLevel.
     */
    public String getRecommendedCal() {
        return recommendedCal;
    }

    public void setRecommendedCal(String recommendedCal) {
        this.recommendedCal = recommendedCal;
    }

    public String getActvityLevel() {
        return actvityLevel;
    }

    public void setActvityLevel(String actvityLevel) {
        this.actvityLevel = actvityLevel;
    }

    public String getCustomerUserId() {
        return CustomerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        CustomerUserId = customerUserId;
    }

    public String getCheckedInId() {
        return checkedInId;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public String getIsRequestedButton() {
        return isRequestedButton;
    }

    public void setIsRequestedButton(String isRequestedButton) {
        this.isRequestedButton = isRequestedButton;
    }

    /**
     * Returns the value parsed from the snake_case key is_session_start, or null if the payload
     * lacked it.
     */
    public String getIsSessionStart() {
        return isSessionStart;
    }

    public void setIsSessionStart(String isSessionStart) {
        this.isSessionStart = isSessionStart;
    }

    public String getLastBodyPartWorkout() {
        return lastBodyPartWorkout;
    }

    public void setLastBodyPartWorkout(String lastBodyPartWorkout) {
        this.lastBodyPartWorkout = lastBodyPartWorkout;
    }

    public String getLastBodyPartWorkoutId() {
        return lastBodyPartWorkoutId;
    }

    public void setLastBodyPartWorkoutId(String lastBodyPartWorkoutId) {
        this.lastBodyPartWorkoutId = lastBodyPartWorkoutId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * Because of the "" initializer, this returns an empty string rather than null for a payload
     * without IsGymFreeTrial, unless a setter stored null.
     */
    public String getIsGymFreeTrial() {
        return isGymFreeTrial;
    }

    public void setIsGymFreeTrial(String isGymFreeTrial) {
        this.isGymFreeTrial = isGymFreeTrial;
    }

    public String getIsPTFreeTrial() {
        return isPTFreeTrial;
    }

    public void setIsPTFreeTrial(String isPTFreeTrial) {
        this.isPTFreeTrial = isPTFreeTrial;
    }

    public String getCustomerMembershipStatus() {
        return customerMembershipStatus;
    }

    public void setCustomerMembershipStatus(String customerMembershipStatus) {
        this.customerMembershipStatus = customerMembershipStatus;
    }

    /**
     * Returns "0" unless the payload or setCanDelete replaced the initial value.
     */
    public String getCanDelete() {
        return canDelete;
    }

    public void setCanDelete(String canDelete) {
        this.canDelete = canDelete;
    }

    public String getCanSendLink() {
        return canSendLink;
    }

    public void setCanSendLink(String canSendLink) {
        this.canSendLink = canSendLink;
    }

    public String getAppLinkMsg() {
        return appLinkMsg;
    }

    public void setAppLinkMsg(String appLinkMsg) {
        this.appLinkMsg = appLinkMsg;
    }

    public String getAppLinkButton() {
        return appLinkButton;
    }

    public void setAppLinkButton(String appLinkButton) {
        this.appLinkButton = appLinkButton;
    }

    /**
     * Returns "0" when the payload had no TodayStep key and no setter has run.
     */
    public String getTodayStep() {
        return todayStep;
    }

    public void setTodayStep(String todayStep) {
        this.todayStep = todayStep;
    }

    public String getAppInviteMsg() {
        return appInviteMsg;
    }

    public void setAppInviteMsg(String appInviteMsg) {
        this.appInviteMsg = appInviteMsg;
    }

    public String getWhatsAppMsg() {
        return whatsAppMsg;
    }

    /**
     * This setter accepts null and replaces the "" initializer, so readers that count on a
     * non-null value lose that guarantee after such a call.
     */
    public void setWhatsAppMsg(String whatsAppMsg) {
        this.whatsAppMsg = whatsAppMsg;
    }
}
