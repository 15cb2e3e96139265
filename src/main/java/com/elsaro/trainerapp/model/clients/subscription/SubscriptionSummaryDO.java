/*
 * Gson fills this from a subscription summary reply: the trainer, the plan and its period, session
 * and date data, status texts, the pricing fields and a nested list of installments. Every scalar
 * is a string, so prices and flags arrive unparsed and callers convert them. The Installments
 * array becomes SubscriptionInstallmentDO objects. Because no field has an initializer, a key
 * absent from the reply leaves its field null.
 */
package com.elsaro.trainerapp.model.clients.subscription;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SubscriptionSummaryDO {

    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("TrainerName")
    public String trainerName;
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic;
    @SerializedName("PlanName")
    public String planName;
    @SerializedName("Category")
    public String category;
    @SerializedName("PlanPeriodLength")
    public String planPeriodLength;
    @SerializedName("PlanPeriodUnits")
    public String planPeriodUnits;
    @SerializedName("NoOfSession")
    public String noOfSession;
    @SerializedName("StartDate")
    public String startDate;
    @SerializedName("EndDate")
    public String endDate;
    @SerializedName("DisplayStatus")
    public String displayStatus;
    /**
     * DisplayPaymentStatus is the payment state's display text, kept apart from DisplayStatus.
     */
    @SerializedName("DisplayPaymentStatus")
    public String displayPaymentStatus;
    /**
     * The four price fields sit side by side: PlanPrice, DiscountedPrice, BillPrice and
     * NewBillPrice. This class only stores them and derives none from another.
     */
    @SerializedName("PlanPrice")
    public String planPrice;
    @SerializedName("DiscountedPrice")
    public String discountedPrice;
    @SerializedName("BillPrice")
    public String billPrice;
    @SerializedName("NewBillPrice")
    public String newBillPrice;
    /**
     * The coupon's display text, the code applied and the discount it gave are three separate
     * strings.
     */
    @SerializedName("CouponText")
    public String couponText;
    @SerializedName("CouponCodeApplied")
    public String couponCodeApplied;
    @SerializedName("CouponDiscountPrice")
    public String couponDiscountPrice;
    /**
     * IsPaymentEnabled is a string flag, not a boolean, and how it is tested is left to the
     * reader.
     */
    @SerializedName("IsPaymentEnabled")
    public String isPaymentEnabled;
    /**
     * Null when the reply omits Installments, so check for null before iterating.
     */
    @SerializedName("Installments")
    public List<SubscriptionInstallmentDO> installments;

    public String getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public String getPlanName() {
        return planName;
    }

    public String getCategory() {
        return category;
    }

    public String getPlanPeriodLength() {
        return planPeriodLength;
    }

    public String getPlanPeriodUnits() {
        return planPeriodUnits;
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

    public String getDisplayPaymentStatus() {
        return displayPaymentStatus;
    }

    public String getPlanPrice() {
        return planPrice;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getBillPrice() {
        return billPrice;
    }

    public String getNewBillPrice() {
        return newBillPrice;
    }

    public String getCouponText() {
        return couponText;
    }

    public String getCouponCodeApplied() {
        return couponCodeApplied;
    }

    public String getCouponDiscountPrice() {
        return couponDiscountPrice;
    }

    public String getIsPaymentEnabled() {
        return isPaymentEnabled;
    }

    public List<SubscriptionInstallmentDO> getInstallments() {
        return installments;
    }
}
