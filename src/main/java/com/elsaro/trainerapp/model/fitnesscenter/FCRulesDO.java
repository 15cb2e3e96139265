/*
 * Holds one rule as a title and a description that Gson fills from "RuleTitle" and
 * "RuleDescription". The public fields and their plain accessors are interchangeable, and an
 * absent key leaves its field null.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FCRulesDO {


    @SerializedName("RuleDescription")
    public String ruleDescription;
    @SerializedName("RuleTitle")
    public String ruleTitle;

    public String getRuleDescription() {
        return ruleDescription;
    }

    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }

    public String getRuleTitle() {
        return ruleTitle;
    }

    public void setRuleTitle(String ruleTitle) {
        this.ruleTitle = ruleTitle;
    }

}
