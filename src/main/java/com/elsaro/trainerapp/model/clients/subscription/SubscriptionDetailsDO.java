/*
 * Gson maps a subscription plan's details into text fields: names, category, two descriptions,
 * period length and units, and terms.
 */
package com.elsaro.trainerapp.model.clients.subscription;

import com.google.gson.annotations.SerializedName;

public class SubscriptionDetailsDO {

    @SerializedName("PlanName")
    public String planName;
    @SerializedName("ClassName")
    public String className;
    @SerializedName("Category")
    public String category;
    @SerializedName("Description")
    public String description;
    /**
     * The Java field and getter are spelled pLanDescription and getPLanDescription, while the JSON
     * key stays PlanDescription. Renaming the field leaves parsing unchanged as long as this
     * annotation stays.
     */
    @SerializedName("PlanDescription")
    public String pLanDescription;
    /**
     * The key is PlanPeriodUnits, plural, unlike PlanPeriodUnit in FCCustomerSubscriptionDO, so
     * each class must keep its own key spelling.
     */
    @SerializedName("PlanPeriodLength")
    public String planPeriodLength;
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnits;
    @SerializedName("TermsAndCondition")
    public String termsAndCondition;

    public String getPlanName() {
        return planName;
    }

    public String getClassName() {
        return className;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getPLanDescription() {
        return pLanDescription;
    }

    public String getPlanPeriodLength() {
        return planPeriodLength;
    }

    public String getPlanPeriodUnits() {
        return planPeriodUnits;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }
}
