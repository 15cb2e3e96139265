/*
 * Holds a single text value that Gson reads from or writes to the JSON key is_password_changed,
 * exposed through a plain getter and setter.
 */
package com.elsaro.trainerapp.model.signin;

import com.google.gson.annotations.SerializedName;

public class SetNewPwdDO {

    @SerializedName("is_password_changed")
    public String isPasswordChanged;

    public String getIsPasswordChanged() {
        return isPasswordChanged;
    }

    public void setIsPasswordChanged(String isPasswordChanged) {
        this.isPasswordChanged = isPasswordChanged;
    }
}
