package com.elsaro.trainerapp.model.fitnesscenter;

import w.q.c.c0.b;

/**
 * Title and description start null and stay null until set, so anything showing a rule must allow
 * for either being missing.
 */
public class FCRulesDO {


    @b("RuleDescription")
    public String ruleDescription;
    @b("RuleTitle")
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
