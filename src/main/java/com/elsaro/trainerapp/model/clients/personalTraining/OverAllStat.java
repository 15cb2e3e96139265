/*
 * Holds paid, pending and total amounts as strings; PaymentHistoryDO and PersonalTrainingDO each
 * carry a list of these under "OverAllStats".
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;

public class OverAllStat {

@SerializedName("TotalPaidAmount")
public String totalPaidAmount;
@SerializedName("TotalPendingAmount")
public String totalPendingAmount;
/**
 * Read as sent; nothing here computes totalAmount or checks it against paid plus pending.
 */
@SerializedName("TotalAmount")
public String totalAmount;

public String getTotalPaidAmount() {
return totalPaidAmount;
}

public void setTotalPaidAmount(String totalPaidAmount) {
this.totalPaidAmount = totalPaidAmount;
}

public String getTotalPendingAmount() {
return totalPendingAmount;
}

public void setTotalPendingAmount(String totalPendingAmount) {
this.totalPendingAmount = totalPendingAmount;
}

public String getTotalAmount() {
return totalAmount;
}

public void setTotalAmount(String totalAmount) {
this.totalAmount = totalAmount;
}

}
