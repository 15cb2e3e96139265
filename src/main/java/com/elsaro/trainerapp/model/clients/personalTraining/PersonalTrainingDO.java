/*
 * Gathers a customer's personal-training data from one JSON object: available trainers,
 * promotions, the customer's PT subscriptions, total earned, overall stats and two string flags.
 * Lists default to null and the other strings to "", except isPTActive, which has no default and
 * stays null when "IsPTActive" is absent. The class is Serializable.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PersonalTrainingDO implements Serializable {

@SerializedName("TrainersList")
public List<LiveTrainerDO> trainersList = null;
@SerializedName("Promotions")
public List<PromotionalDO> promotions = null;
@SerializedName("IsRequestedButton")
public String  isRequestedButton = "";
/**
 * The field name differs from the key "PTCustomerSubscriptions"; Gson matches by the annotation.
 */
@SerializedName("PTCustomerSubscriptions")
public List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS = null;
@SerializedName("IsPTActive")
public String  isPTActive;
/**
 * Bound to "TotalAmountEarned"; like the other amounts it stays text.
 */
@SerializedName("TotalAmountEarned")
public String  totalAmtEarned = "";
@SerializedName("OverAllStats")
public List<OverAllStat> overAllStats = null;

public List<LiveTrainerDO> getTrainersList() {
return trainersList;
}

public void setTrainersList(List<LiveTrainerDO> trainersList) {
this.trainersList = trainersList;
}

public List<PromotionalDO> getPromotions() {
return promotions;
}

public void setPromotions(List<PromotionalDO> promotions) {
this.promotions = promotions;
}

public String getIsRequestedButton() {
return isRequestedButton;
}

public void setIsRequestedButton(String isRequestedButton) {
this.isRequestedButton = isRequestedButton;
}

/**
 * Two accessor pairs reach the same field: getPTCustomerSubscriptions/setPTCustomerSubscriptions
 * here and getpTCustomerSubscriptionDOS/setpTCustomerSubscriptionDOS below, so a set through
 * either pair is seen by both getters.
 */
public List<PTCustomerSubscriptions> getPTCustomerSubscriptions() {
return pTCustomerSubscriptionDOS;
}

public void setPTCustomerSubscriptions(List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS) {
this.pTCustomerSubscriptionDOS = pTCustomerSubscriptionDOS;
}

public String getIsPTActive() {
return isPTActive;
}

public void setIsPTActive(String isPTActive) {
this.isPTActive = isPTActive;
}

public String getTotalAmtEarned() {
return totalAmtEarned;
}

public void setTotalAmtEarned(String totalAmtEarned) {
this.totalAmtEarned = totalAmtEarned;
}

public List<OverAllStat> getOverAllStats() {
return overAllStats;
}

public void setOverAllStats(List<OverAllStat> overAllStats) {
this.overAllStats = overAllStats;
}

    public List<PTCustomerSubscriptions> getpTCustomerSubscriptionDOS() {
        return pTCustomerSubscriptionDOS;
    }

    public void setpTCustomerSubscriptionDOS(List<PTCustomerSubscriptions> pTCustomerSubscriptionDOS) {
        this.pTCustomerSubscriptionDOS = pTCustomerSubscriptionDOS;
    }
}
