/*
 * Holds one subscription of a fitness-center customer as Gson reads it: plan, trainer, period,
 * session count, dates, statuses and price, every value kept as a string. It implements
 * Serializable, so standard Java serialization can write and restore the whole object. Every field
 * is a String, itself Serializable, so no field blocks that.
 */
package com.elsaro.trainerapp.model.clients.subscription;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FCCustomerSubscriptionDO implements Serializable {

    @SerializedName("SubscriptionId")
    public String subscriptionId;
    @SerializedName("MembershipPlanId")
    public String membershipPlanId;
    @SerializedName("MembershipPlanName")
    public String membershipPlanName;
    @SerializedName("Category")
    public String category;
    @SerializedName("TrainerName")
    public String trainerName;
    /**
     * PlanPeriod is a count and PlanPeriodUnit its unit, and the two are read together to state
     * the plan's length.
     */
    @SerializedName("PlanPeriod")
    public String planPeriod;
    @SerializedName("PlanPeriodUnit")
    public String planPeriodUnit;
    /**
     * NoOfSession is text. A caller that needs a number must parse it and handle null or
     * non-numeric input itself.
     */
    @SerializedName("NoOfSession")
    public String noOfSession;
    @SerializedName("StartDate")
    public String startDate;
    @SerializedName("EndDate")
    public String endDate;
    /**
     * DisplayStatus and PaymentStatus are separate strings, so the state a subscription shows and
     * its payment state can differ.
     */
    @SerializedName("DisplayStatus")
    public String displayStatus;
    @SerializedName("PaymentStatus")
    public String paymentStatus;
    @SerializedName("TotalPrice")
    public String totalPrice;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getMembershipPlanId() {
        return membershipPlanId;
    }

    public String getMembershipPlanName() {
        return membershipPlanName;
    }

    public String getCategory() {
        return category;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getPlanPeriod() {
        return planPeriod;
    }

    public String getPlanPeriodUnit() {
        return planPeriodUnit;
    }

    public String getNoOfSession() {
        return noOfSession;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
