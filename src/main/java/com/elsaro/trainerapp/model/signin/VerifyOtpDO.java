/*
 * Maps the JSON keys IsVerified and MobileNumber onto two string fields through Gson. Neither has
 * a default, so a missing key leaves null, and the verification flag is text, so callers compare
 * its string value rather than test a boolean.
 */
package com.elsaro.trainerapp.model.signin;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpDO {
   @SerializedName("IsVerified")
   public String isVerified;
   @SerializedName("MobileNumber")
   public String mobileNumber;

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
