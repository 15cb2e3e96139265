package com.elsaro.trainerapp.model.signup;

import w.q.c.c0.b;

/**
 * Every field starts as an empty string. Getters return non-null values until a setter is given
 * null.
 */
public class SignUpFormDO {
    @b("UserId")
    public String userId="";
    @b("OwnerId")
    public String ownerId ="";
    @b("VerfiyCode")
    public String verfiyCode="";

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVerfiyCode() {
        return verfiyCode;
    }

    public void setVerfiyCode(String verfiyCode) {
        this.verfiyCode = verfiyCode;
    }
}
