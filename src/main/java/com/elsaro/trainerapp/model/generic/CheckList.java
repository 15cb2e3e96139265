/*
 * Gson target for account-status flags, each stored as the raw JSON string under its
 * @SerializedName key. Keys are case-sensitive and mixed in case (isCenterActive but IsNewCustomer
 * and IsSubscribed), so the annotation string, not the field name, must match the response.
 * Accessors only read and write fields. Nothing is converted to boolean, so callers compare text
 * and must handle null.
 */
package com.elsaro.trainerapp.model.generic;

import com.google.gson.annotations.SerializedName;

/**
 * Not the same class as com.elsaro.trainerapp.model.home.CheckList. Code that uses both must
 * name one by its full package. No field here has an initial value, so each is null until set.
 */
public class CheckList {
    @SerializedName("isCenterActive")
    public String isCenterActive;

    @SerializedName("isCustomerBlocked")
    public String isCustomerBlocked;

    /**
     * The field name starts with a capital I. setIsNewCustomer assigns it without this because the
     * parameter name differs in case. Renaming the field does not change the JSON key read.
     */
    @SerializedName("IsNewCustomer")
    public String IsNewCustomer;

    @SerializedName("IsPersonalized")
    public String isPersonalized;

    /**
     * Same JSON key as the isYDmembership field in the home CheckList. The two classes parse
     * independently.
     */
    @SerializedName("isYDmembership")
    public String isYDmembership;

    @SerializedName("IsSubscribed")
    public String isSubscribed;

    /**
     * Still a String, like the other flags, and null when the key is missing.
     */
    @SerializedName("willSubscriptionExpire")
    public String willSubscriptionExpire;

    public String getIsCenterActive() {
        return isCenterActive;
    }

    public String getIsCustomerBlocked() {
        return isCustomerBlocked;
    }

    public String getIsNewCustomer() {
        return IsNewCustomer;
    }

    public String getIsPersonalized() {
        return isPersonalized;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    public String getIsYDmembership() {
        return isYDmembership;
    }

    public String getWillSubscriptionExpire() {
        return willSubscriptionExpire;
    }

    public void setIsCenterActive(String isCenterActive) {
        this.isCenterActive = isCenterActive;
    }

    public void setIsCustomerBlocked(String isCustomerBlocked) {
        this.isCustomerBlocked = isCustomerBlocked;
    }

    public void setIsNewCustomer(String isNewCustomer) {
        IsNewCustomer = isNewCustomer;
    }

    public void setIsPersonalized(String isPersonalized) {
        this.isPersonalized = isPersonalized;
    }

    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setIsYDmembership(String isYDmembership) {
        this.isYDmembership = isYDmembership;
    }

    public void setWillSubscriptionExpire(String willSubscriptionExpire) {
        this.willSubscriptionExpire = willSubscriptionExpire;
    }
}
