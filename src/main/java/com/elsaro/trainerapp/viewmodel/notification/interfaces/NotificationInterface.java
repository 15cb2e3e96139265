/*
 * Declares one form-encoded POST through Retrofit. Its Call sends nothing until executed or
 * enqueued, and the reply is read as BaseResponseDO.
 */
package com.elsaro.trainerapp.viewmodel.notification.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoint that registers this device's push token for the trainer.
 */
public interface NotificationInterface {

    /**
     * A DeviceToken passed as null is dropped from the body, leaving only TrainerUserId.
     */
    @FormUrlEncoded
    @POST("send-device-token/")
    Call<BaseResponseDO> sendTokenToServer(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("TrainerUserId") String trainerUserId,
                                           @Field("DeviceToken") String deviceToken);
}
