/*
 * Texts for a terms-acceptance alert, read from JSON. Each field has an initializer that holds
 * when its key is absent: title and description start empty, while the button and the two result
 * messages start with fixed English text.
 */
package com.elsaro.trainerapp.model.generic;

import com.google.gson.annotations.SerializedName;

public class TermsDO {
    @SerializedName("AlertTitle")
    public String alertTitle="";

    @SerializedName("AlertDescription")
    public String alertDescription="";

    /**
     * Falls back to "Submit" when the response omits AlertButtonText.
     */
    @SerializedName("AlertButtonText")
    public String alertButtonText="Submit";

    /**
     * The field is spelled alertnegative with a lower-case n, and its accessors follow that
     * spelling. The JSON key it reads is AlertNegativeText.
     */
    @SerializedName("AlertNegativeText")
    public String alertnegative ="Accept the terms to use workouts";

    /**
     * Default message used when AlertPositiveText is missing.
     */
    @SerializedName("AlertPositiveText")
    public String alertPositive="Terms Accepted";

    public String getAlertButtonText() {
        return alertButtonText;
    }

    public String getAlertDescription() {
        return alertDescription;
    }

    public String getAlertPositive() {
        return alertPositive;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getAlertnegative() {
        return alertnegative;
    }

    public void setAlertButtonText(String alertButtonText) {
        this.alertButtonText = alertButtonText;
    }

    public void setAlertDescription(String alertDescription) {
        this.alertDescription = alertDescription;
    }

    public void setAlertPositive(String alertPositive) {
        this.alertPositive = alertPositive;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setAlertnegative(String alertnegative) {
        this.alertnegative = alertnegative;
    }
}
