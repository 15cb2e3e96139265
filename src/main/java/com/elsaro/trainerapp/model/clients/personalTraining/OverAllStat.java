package com.elsaro.trainerapp.model.clients.personalTraining;

import w.q.c.c0.b;

/**
 * All three amounts are strings, so parse them before any arithmetic. Nothing here keeps
 * totalAmount equal to paid plus pending: "100" and "40" need not sit beside "140".
 */
public class OverAllStat {

@b("TotalPaidAmount")
public String totalPaidAmount;
@b("TotalPendingAmount")
public String totalPendingAmount;
@b("TotalAmount")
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
