/*
 * Declares form-encoded POST calls resolved against the Retrofit base URL. Each returns an unsent
 * Call whose reply is converted to BaseResponseDO. The three reset calls each carry MobileNumber,
 * and nothing else in these signatures links one request to the next.
 */
package com.elsaro.trainerapp.viewmodel.signin.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for signing in and resetting a forgotten password by a code sent to the
 * mobile number. The key and content type are passed per call as headers.
 */
public interface SignInInterface {

    /**
     * Posts the mobile number and password as two plain form fields to trainer-sign-in/.
     */
    @FormUrlEncoded
    @POST("trainer-sign-in/")
    Call<BaseResponseDO> getTrainerProfile(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("MobileNumber") String mobileNumber,
                                           @Field("Password") String password);

    /**
     * ResendCode goes as a string beside the number, with its value chosen by the caller.
     */
    @FormUrlEncoded
    @POST("get-otp/")
    Call<BaseResponseDO> getOTPNo(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("MobileNumber") String mobileNumber,
                                  @Field("ResendCode") String resendCode);

    /**
     * The code is sent under the key VerfiyCode exactly as spelled here, so renaming the
     * annotation value changes the key the server receives.
     */
    @FormUrlEncoded
    @POST("verify-otp/")
    Call<BaseResponseDO> verifyOTPNo(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("MobileNumber") String mobileNumber,
                                     @Field("VerfiyCode") String verfiyCode);

    /**
     * Password and ConfirmPassword are both sent as given; nothing here compares them.
     */
    @FormUrlEncoded
    @POST("new-password/")
    Call<BaseResponseDO> newPassword(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("MobileNumber") String mobileNumber,
                                     @Field("Password") String password,
                                     @Field("ConfirmPassword") String confirmPassword);
}
