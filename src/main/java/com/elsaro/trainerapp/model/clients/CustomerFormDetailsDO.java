/*
 * Gson model of one customer's form details: profile fields, body measures and health answers, all
 * kept as strings exactly as the reply sends them. Gson fills each field from the key in its
 * SerializedName. The getters return fields as stored, including null when a key is missing.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class CustomerFormDetailsDO {

    /**
     * The annotation strings, not the field names, drive the mapping. Renaming a Java field leaves
     * parsing unchanged, while editing an annotation string stops that key from filling its field.
     */
    @SerializedName("CustomerFirstName")
    public String customerFirstName;
    @SerializedName("CustomerLastName")
    public String customerLastName;
    @SerializedName("CustomerEmail")
    public String customerEmail;
    @SerializedName("CustomerGender")
    public String customerGender;
    /**
     * Date of birth stays text in whatever format the reply uses, so parse it before any date
     * arithmetic.
     */
    @SerializedName("CustomerDOB")
    public String customerDOB;
    /**
     * Holds the reply's picture value as text; nothing is loaded here.
     */
    @SerializedName("CustomerProfilePic")
    public String customerProfilePic;
    /**
     * Height, weight and waist are strings. Callers must parse them before arithmetic or unit
     * conversion and must handle blank or missing values.
     */
    @SerializedName("CustomerHeight")
    public String customerHeight;
    @SerializedName("CustomerWeight")
    public String customerWeight;
    @SerializedName("CustomerWaist")
    public String customerWaist;
    @SerializedName("CustomerGoal")
    public String customerGoal;
    @SerializedName("CustomerLevel")
    public String customerLevel;
    /**
     * Free-text answers, held without length checks.
     */
    @SerializedName("DietDetails")
    public String dietDetails;
    @SerializedName("ExerciseRoutine")
    public String exerciseRoutine;
    /**
     * Each health answer is a string rather than a boolean, so callers compare its text.
     */
    @SerializedName("TakingAnyDrugPrescriptions")
    public String takingAnyDrugPrescriptions;
    @SerializedName("HeartCondition")
    public String heartCondition;
    @SerializedName("PhysicalActivityPain")
    public String physicalActivityPain;
    @SerializedName("NonPhysicalActivityPain")
    public String nonPhysicalActivityPain;
    @SerializedName("AnyDizziness")
    public String anyDizziness;
    @SerializedName("AnyJointProblem")
    public String anyJointProblem;
    /**
     * The key is matched exactly and case-sensitively, so it must stay as written for this field
     * to fill.
     */
    @SerializedName("DoctorPrescritionForBP")
    public String doctorPrescritionForBP;
    @SerializedName("OtherReasonPhysicalActivity")
    public String otherReasonPhysicalActivity;
    @SerializedName("Smoking")
    public String smoking;
    @SerializedName("Alcohol")
    public String alcohol;
    @SerializedName("AnyMedicine")
    public String anyMedicine;
    @SerializedName("AnySurgery")
    public String anySurgery;
    @SerializedName("Pregnancy")
    public String pregnancy;
    @SerializedName("AnyPreExisitingInjury")
    public String anyPreExisitingInjury;

    /**
     * The getters only return fields; nothing here trims, defaults or validates.
     */
    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerGender() {
        return customerGender;
    }

    public String getCustomerDOB() {
        return customerDOB;
    }

    public String getCustomerProfilePic() {
        return customerProfilePic;
    }

    public String getCustomerHeight() {
        return customerHeight;
    }

    public String getCustomerWeight() {
        return customerWeight;
    }

    public String getCustomerWaist() {
        return customerWaist;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getDietDetails() {
        return dietDetails;
    }

    public String getExerciseRoutine() {
        return exerciseRoutine;
    }

    public String getTakingAnyDrugPrescriptions() {
        return takingAnyDrugPrescriptions;
    }

    public String getHeartCondition() {
        return heartCondition;
    }

    public String getPhysicalActivityPain() {
        return physicalActivityPain;
    }

    public String getNonPhysicalActivityPain() {
        return nonPhysicalActivityPain;
    }

    public String getAnyDizziness() {
        return anyDizziness;
    }

    public String getAnyJointProblem() {
        return anyJointProblem;
    }

    public String getDoctorPrescritionForBP() {
        return doctorPrescritionForBP;
    }

    public String getOtherReasonPhysicalActivity() {
        return otherReasonPhysicalActivity;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getAlcohol() {
        return alcohol;
    }

    public String getAnyMedicine() {
        return anyMedicine;
    }

    public String getAnySurgery() {
        return anySurgery;
    }

    public String getPregnancy() {
        return pregnancy;
    }

    public String getAnyPreExisitingInjury() {
        return anyPreExisitingInjury;
    }
}
