/*
 * Wraps a payment-history response: a total count plus lists of PaymentHistory records and
 * OverAllStat summaries, each list staying null when its key is absent.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryDO {

/**
 * A String, so any paging check against paymentHistory.size() must parse it first.
 */
@SerializedName("TotalCount")
public String totalCount;
@SerializedName("PaymentHistory")
public List<PaymentHistory> paymentHistory = null;
@SerializedName("OverAllStats")
public List<OverAllStat> overAllStats = null;

public String getTotalCount() {
return totalCount;
}

public void setTotalCount(String totalCount) {
this.totalCount = totalCount;
}

public List<PaymentHistory> getPaymentHistory() {
return paymentHistory;
}

public void setPaymentHistory(List<PaymentHistory> paymentHistory) {
this.paymentHistory = paymentHistory;
}

public List<OverAllStat> getOverAllStats() {
return overAllStats;
}

public void setOverAllStats(List<OverAllStat> overAllStats) {
this.overAllStats = overAllStats;
}

}
