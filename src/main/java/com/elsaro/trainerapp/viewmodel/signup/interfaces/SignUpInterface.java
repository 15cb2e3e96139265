/*
 * Declares two form-encoded POST calls whose @POST carries no path, so the leading @Url argument
 * alone decides where each request goes. An absolute URL replaces the base URL, and a relative one
 * resolves against it. Each returns an unsent Call whose reply is converted to BaseResponseDO.
 */
package com.elsaro.trainerapp.viewmodel.signup.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit endpoints for signing up. Each is sent to the full URL its caller reads from a string
 * resource, then the key and content type as headers.
 */
public interface SignUpInterface {

    /**
     * Ten string form fields follow the URL and the two headers, and any passed as null is left
     * out of the body. IsTrainer and ResendCode go as text, so the caller formats those flags.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponseDO> signUpForm(@Url String url, @Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("FirstName") String firstName,
                                    @Field("LastName") String lastName,
                                    @Field("Email") String email,
                                    @Field("MobileNumber") String mobileNumber,
                                    @Field("Password") String password,
                                    @Field("ConfirmPassword") String confirmPassword,
                                    @Field("IsTrainer") String isTrainer,
                                    @Field("PromoCode") String promoCode,
                                    @Field("CountryCode") String countryCode,
                                    @Field("ResendCode") String resendCode);

    /**
     * Sends VerfiyCode and OTPCode as two separate keys, each exactly as spelled, plus AppType.
     */
    @FormUrlEncoded
    @POST
    Call<BaseResponseDO> verifyTrainerCenter(@Url String url, @Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("MobileNumber") String mobileNumber,
                                             @Field("VerfiyCode") String verfiyCode,
                                             @Field("OTPCode") String otpCode,
                                             @Field("AppType") String appType);
}
