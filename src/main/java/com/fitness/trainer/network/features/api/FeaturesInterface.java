package com.fitness.trainer.network.features.api;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoint for the trainer's features and permissions (the CheckList) and the app update
 * state.
 */
public interface FeaturesInterface {

    @FormUrlEncoded
    @POST("features/")
    Call<BaseResponseDO> getFeatures(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("TrainerUserId") String trainerUserId,
                                     @Field("TrainerId") String trainerId);
}
