/*
 * Represents one payment or installment record of a subscription, as Gson reads it from the
 * "PaymentHistory" array of PaymentHistoryDO. Plan details, actual and expected payment amounts
 * and dates, and next-installment figures are all kept as strings with no defaults, so any key
 * missing from the JSON leaves its field null. Several fields have shorter Java names than their
 * JSON keys, and the annotation, not the field name, decides the key. The class is Serializable
 * and has only String fields.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentHistory implements Serializable {

@SerializedName("SubscriptionId")
public String subscriptionId;
@SerializedName("MembershipPlanId")
public String membershipPlanId;
@SerializedName("MembershipPlanName")
public String membershipPlanName;
/**
 * Price, PaymentAmount and ExpectedPaymentAmount are three separate strings; no total or balance
 * is computed from them here.
 */
@SerializedName("Price")
public String price;
@SerializedName("TransactionId")
public String transactionId;
@SerializedName("PaymentAmount")
public String paymentAmount;
/**
 * Bound to "ExpectedPaymentAmount"; renaming the field or its getter does not change the key, but
 * editing the annotation string would stop the field from being filled.
 */
@SerializedName("ExpectedPaymentAmount")
public String expaymentAmount;
@SerializedName("PaymentStatus")
public String paymentStatus;
@SerializedName("StartDate")
public String startDate;
@SerializedName("EndDate")
public String endDate;
@SerializedName("PlanPeriodLength")
public String planPeriodLength;
@SerializedName("PlanPeriodUnits")
public String planPeriodUnits;
@SerializedName("PaymentDate")
public String paymentDate;
/**
 * Bound to "ExpectedPaymentDate", the expected counterpart of paymentDate; nothing here compares
 * the two dates.
 */
@SerializedName("ExpectedPaymentDate")
public String expaymentDate;
/**
 * The JSON keys for nextDueDate and nxtBalanceAmt are "NextInstallmentDate" and
 * "NextInstallmentAmount".
 */
@SerializedName("NextInstallmentDate")
public String nextDueDate;
/**
 * The key includes a trailing period, so only a JSON property named exactly "InstallmentNo." fills
 * this field; a key without the period is ignored.
 */
@SerializedName("InstallmentNo.")
public String installmentNo;
@SerializedName("NextInstallmentAmount")
public String nxtBalanceAmt;
/**
 * Read as text like the other dates; this class does no date parsing or format check.
 */
@SerializedName("PaymentScheduleDate")
public  String  paymentScheduleDate;

public String getSubscriptionId() {
return subscriptionId;
}

public void setSubscriptionId(String subscriptionId) {
this.subscriptionId = subscriptionId;
}

public String getMembershipPlanId() {
return membershipPlanId;
}

public void setMembershipPlanId(String membershipPlanId) {
this.membershipPlanId = membershipPlanId;
}

public String getMembershipPlanName() {
return membershipPlanName;
}

public void setMembershipPlanName(String membershipPlanName) {
this.membershipPlanName = membershipPlanName;
}

public String getPrice() {
return price;
}

public void setPrice(String price) {
this.price = price;
}

public String getTransactionId() {
return transactionId;
}

public void setTransactionId(String transactionId) {
this.transactionId = transactionId;
}

public String getPaymentAmount() {
return paymentAmount;
}

public void setPaymentAmount(String paymentAmount) {
this.paymentAmount = paymentAmount;
}

public String getExpaymentAmount() {
return expaymentAmount;
}

public void setExpaymentAmount(String expaymentAmount) {
this.expaymentAmount = expaymentAmount;
}

public String getPaymentStatus() {
return paymentStatus;
}

public void setPaymentStatus(String paymentStatus) {
this.paymentStatus = paymentStatus;
}

public String getStartDate() {
return startDate;
}

public void setStartDate(String startDate) {
this.startDate = startDate;
}

public String getEndDate() {
return endDate;
}

public void setEndDate(String endDate) {
this.endDate = endDate;
}

public String getPlanPeriodLength() {
return planPeriodLength;
}

public void setPlanPeriodLength(String planPeriodLength) {
this.planPeriodLength = planPeriodLength;
}

public String getPlanPeriodUnits() {
return planPeriodUnits;
}

public void setPlanPeriodUnits(String planPeriodUnits) {
this.planPeriodUnits = planPeriodUnits;
}

public String getPaymentDate() {
return paymentDate;
}

public void setPaymentDate(String paymentDate) {
this.paymentDate = paymentDate;
}

public String getExpaymentDate() {
return expaymentDate;
}

public void setExpaymentDate(String expaymentDate) {
this.expaymentDate = expaymentDate;
}

public String getNextDueDate() {
return nextDueDate;
}

public void setNextDueDate(String nextDueDate) {
this.nextDueDate = nextDueDate;
}

public String getInstallmentNo() {
return installmentNo;
}

public void setInstallmentNo(String installmentNo) {
this.installmentNo = installmentNo;
}

public String getNxtBalanceAmt() {
return nxtBalanceAmt;
}

public void setNxtBalanceAmt(String nxtBalanceAmt) {
this.nxtBalanceAmt = nxtBalanceAmt;
}

    public String getPaymentScheduleDate() {
        return paymentScheduleDate;
    }

    public void setPaymentScheduleDate(String paymentScheduleDate) {
        this.paymentScheduleDate = paymentScheduleDate;
    }
}
