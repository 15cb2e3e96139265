/*
 * Describes one personal-training subscription for a customer: plan, period, session counts,
 * status, assigned trainer and payment figures, each bound by Gson to a JSON key and stored as a
 * String. Every field starts with a default, so a key absent from the response leaves "" (or "0"
 * for backLogSupport) rather than null. The class is Serializable, and PersonalTrainingDO holds a
 * list of these as pTCustomerSubscriptionDOS. The getters and setters only read and write the
 * matching field, and Gson bypasses them.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PTCustomerSubscriptions implements Serializable {

@SerializedName("SubscriptionId")
public String subscriptionId = "";
/**
 * Session counts arrive as strings, so a JSON number 12 is kept as "12" and must be parsed before
 * it is subtracted or compared.
 */
@SerializedName("TotalPTSessions")
public String totalPTSessions = "";
@SerializedName("PendingSessions")
public String pendingSessions = "";
@SerializedName("MembershipPlanId")
public String membershipPlanId = "";
@SerializedName("MembershipPlanName")
public String membershipPlanName = "";
/**
 * PaymentStatus and DisplayPaymentStatus are separate keys; the class does not derive one from the
 * other, so both must come from the response.
 */
@SerializedName("PaymentStatus")
public String paymentStatus = "";
@SerializedName("DisplayPaymentStatus")
public String displayPaymentStatus = "";
@SerializedName("StartDate")
public String startDate = "";
@SerializedName("EndDate")
public String endDate = "";
/**
 * Length and units are two separate strings; nothing here turns them into dates or computes
 * endDate from startDate plus the period.
 */
@SerializedName("PlanPeriodLength")
public String planPeriodLength = "";
@SerializedName("PlanPeriodUnits")
public String planPeriodUnits = "";
@SerializedName("PendingDays")
public String pendingDays = "";
@SerializedName("Status")
public String status = "";
@SerializedName("DisplayStatus")
public String displayStatus = "";
/**
 * ClientNoShow and ClientShow are independent values from the response; nothing here checks them
 * against the total or pending sessions.
 */
@SerializedName("ClientNoShow")
public String clientNoShow = "";
@SerializedName("ClientShow")
public String clientShow = "";
/**
 * These four trainer fields use the same JSON keys as LiveTrainerDO, so a trainer object in the
 * JSON maps onto either class.
 */
@SerializedName("TrainerId")
public String trainerId = "";
@SerializedName("TrainerName")
public String trainerName = "";
@SerializedName("TrainerPhoneNo")
public String trainerPhoneNo = "";
@SerializedName("TrainerProfilePic")
public String trainerProfilePic = "";
@SerializedName("TotalPrice")
public String totalPrice = "";
/**
 * Defaults to "0" rather than "", so a response without BackLogSupport still yields a
 * numeric-looking value.
 */
@SerializedName("BackLogSupport")
public String backLogSupport = "0";

//Common Fields

@SerializedName("TotalAmount")
public String totalAmount = "";


//PT Specific FIELDS

@SerializedName("PtAmount")
public String ptAmount = "";
/**
 * Gson does not enforce the grouping named in the comments above: any response may fill
 * totalAmount, the PT fields or the installment fields, and each key missing from it leaves its
 * field at "".
 */
@SerializedName("PtRenewalDate")
public String ptRenewalDate = "";


//Installment Specific Fields

@SerializedName("LastPaidAmount")
public String lastPaidAmount = "";
@SerializedName("LastPaidDate")
public String lastPaidDate = "";
/**
 * Uses the same key as OverAllStat.totalPendingAmount, but the two live in separate instances and
 * are not linked.
 */
@SerializedName("TotalPendingAmount")
public String totalPendingAmount = "";
@SerializedName("BalanceDueDate")
public String balanceDueDate = "";



/**
 * Plain accessors follow; they neither parse nor validate, so a setter accepts null and replaces
 * the "" default.
 */
public String getSubscriptionId() {
return subscriptionId;
}

public void setSubscriptionId(String subscriptionId) {
this.subscriptionId = subscriptionId;
}

public String getTotalPTSessions() {
return totalPTSessions;
}

public void setTotalPTSessions(String totalPTSessions) {
this.totalPTSessions = totalPTSessions;
}

public String getPendingSessions() {
return pendingSessions;
}

public void setPendingSessions(String pendingSessions) {
this.pendingSessions = pendingSessions;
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

public String getPaymentStatus() {
return paymentStatus;
}

public void setPaymentStatus(String paymentStatus) {
this.paymentStatus = paymentStatus;
}

public String getDisplayPaymentStatus() {
return displayPaymentStatus;
}

public void setDisplayPaymentStatus(String displayPaymentStatus) {
this.displayPaymentStatus = displayPaymentStatus;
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

public String getPendingDays() {
return pendingDays;
}

public void setPendingDays(String pendingDays) {
this.pendingDays = pendingDays;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

public String getDisplayStatus() {
return displayStatus;
}

public void setDisplayStatus(String displayStatus) {
this.displayStatus = displayStatus;
}

public String getClientNoShow() {
return clientNoShow;
}

public void setClientNoShow(String clientNoShow) {
this.clientNoShow = clientNoShow;
}

public String getClientShow() {
return clientShow;
}

public void setClientShow(String clientShow) {
this.clientShow = clientShow;
}

public String getTrainerId() {
return trainerId;
}

public void setTrainerId(String trainerId) {
this.trainerId = trainerId;
}

public String getTrainerName() {
return trainerName;
}

public void setTrainerName(String trainerName) {
this.trainerName = trainerName;
}

public String getTrainerPhoneNo() {
return trainerPhoneNo;
}

public void setTrainerPhoneNo(String trainerPhoneNo) {
this.trainerPhoneNo = trainerPhoneNo;
}

public String getTrainerProfilePic() {
return trainerProfilePic;
}

public void setTrainerProfilePic(String trainerProfilePic) {
this.trainerProfilePic = trainerProfilePic;
}

public String getTotalPrice() {
return totalPrice;
}

public void setTotalPrice(String totalPrice) {
this.totalPrice = totalPrice;
}

public String getBackLogSupport() {
return backLogSupport;
}

public void setBackLogSupport(String backLogSupport) {
this.backLogSupport = backLogSupport;
}

public String getTotalAmount() {
return totalAmount;
}

public void setTotalAmount(String totalAmount) {
this.totalAmount = totalAmount;
}

public String getPtAmount() {
return ptAmount;
}

public void setPtAmount(String ptAmount) {
this.ptAmount = ptAmount;
}

public String getPtRenewalDate() {
return ptRenewalDate;
}

public void setPtRenewalDate(String ptRenewalDate) {
this.ptRenewalDate = ptRenewalDate;
}

public String getLastPaidAmount() {
return lastPaidAmount;
}

public void setLastPaidAmount(String lastPaidAmount) {
this.lastPaidAmount = lastPaidAmount;
}

public String getLastPaidDate() {
return lastPaidDate;
}

public void setLastPaidDate(String lastPaidDate) {
this.lastPaidDate = lastPaidDate;
}

public String getTotalPendingAmount() {
return totalPendingAmount;
}

public void setTotalPendingAmount(String totalPendingAmount) {
this.totalPendingAmount = totalPendingAmount;
}

public String getBalanceDueDate() {
return balanceDueDate;
}

public void setBalanceDueDate(String balanceDueDate) {
this.balanceDueDate = balanceDueDate;
}

}
