package com.elsaro.trainerapp.model.signin;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to an OTP request: the verification code the server issued for the mobile number.
 */
public class GetOtpDO {
   @SerializedName("VerificationCode")
   public String verificationCode;
   @SerializedName("MobileNumber")
   public String mobileNumber;

    public String getVerificationCode() {
        return verificationCode;
    }
}
