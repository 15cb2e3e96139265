package com.elsaro.trainerapp.model.signin;

import w.q.c.c0.b;

public class SetNewPwdDO {

    /**
     * Kept as a String, not a boolean, and null until set.
     */
    @b("is_password_changed")
    public String isPasswordChanged;

    public String getIsPasswordChanged() {
        return isPasswordChanged;
    }

    public void setIsPasswordChanged(String isPasswordChanged) {
        this.isPasswordChanged = isPasswordChanged;
    }
}
