/*
 * Maps the JSON keys UserId, OwnerId and VerfiyCode onto three string fields through Gson. Each
 * starts as an empty string, so an absent key reads as "" instead of null.
 */
package com.elsaro.trainerapp.model.signup;

import com.google.gson.annotations.SerializedName;

public class SignUpFormDO {
    @SerializedName("UserId")
    public String userId="";
    @SerializedName("OwnerId")
    public String ownerId ="";
    /**
     * Gson matches the annotation text, not the field name, so this key must stay spelled exactly
     * as written.
     */
    @SerializedName("VerfiyCode")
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
