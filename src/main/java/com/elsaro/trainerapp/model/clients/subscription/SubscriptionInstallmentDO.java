/*
 * One scheduled installment of a subscription, as listed under SubscriptionSummaryDO's
 * Installments: schedule, price, payment status and date, all as text.
 */
package com.elsaro.trainerapp.model.clients.subscription;

import com.google.gson.annotations.SerializedName;

public class SubscriptionInstallmentDO {

    /**
     * SchedulePayments maps to a single String, not a list, despite the plural key.
     */
    @SerializedName("SchedulePayments")
    public String schedulePayments;
    @SerializedName("InstallmentPrice")
    public String installmentPrice;
    @SerializedName("PaymentStatus")
    public String paymentStatus;
    @SerializedName("PaymentDate")
    public String paymentDate;

    public String getSchedulePayments() {
        return schedulePayments;
    }

    public String getInstallmentPrice() {
        return installmentPrice;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentDate() {
        return paymentDate;
    }
}
