package com.elsaro.trainerapp.model.clients.personalTraining;

import w.q.c.c0.b;

/**
 * Several field names differ from their annotation strings. expaymentAmount pairs with
 * ExpectedPaymentAmount, expaymentDate with ExpectedPaymentDate, nextDueDate with
 * NextInstallmentDate, and nxtBalanceAmt with NextInstallmentAmount. Search by the annotation
 * string when tracing a value. No field has a default, so all start null.
 */
public class PaymentHistory {

@b("SubscriptionId")
public String subscriptionId;
@b("MembershipPlanId")
public String membershipPlanId;
@b("MembershipPlanName")
public String membershipPlanName;
@b("Price")
public String price;
@b("TransactionId")
public String transactionId;
/**
 * paymentAmount and expaymentAmount are separate strings, so a shortfall needs both parsed. For
 * example, "500" expected less "300" paid leaves 200.
 */
@b("PaymentAmount")
public String paymentAmount;
@b("ExpectedPaymentAmount")
public String expaymentAmount;
@b("PaymentStatus")
public String paymentStatus;
@b("StartDate")
public String startDate;
@b("EndDate")
public String endDate;
@b("PlanPeriodLength")
public String planPeriodLength;
@b("PlanPeriodUnits")
public String planPeriodUnits;
@b("PaymentDate")
public String paymentDate;
@b("ExpectedPaymentDate")
public String expaymentDate;
@b("NextInstallmentDate")
public String nextDueDate;
/**
 * The annotation string ends with a period. It must stay exactly as written, period included.
 */
@b("InstallmentNo.")
public String installmentNo;
@b("NextInstallmentAmount")
public String nxtBalanceAmt;
/**
 * paymentScheduleDate, paymentDate and expaymentDate are three independent strings. No ordering
 * between them is kept here.
 */
@b("PaymentScheduleDate")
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
