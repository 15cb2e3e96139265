/*
 * Declares Retrofit calls to the fitness-center endpoints, each a POST returning a
 * Call<BaseResponseDO> that does nothing until the caller enqueues or executes it. The
 * authorization and content-type values come in as parameters on every call rather than from the
 * client setup. Methods marked form-encoded also send named fields; the rest send only the two
 * headers.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FCInterface {

    @FormUrlEncoded
    @POST("trainer-check-In-check-out/")
    Call<BaseResponseDO> checkin(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("TrainerUserId") String trainerUserId,
                                      @Field("QR_Code") String qrCode);

    @FormUrlEncoded
    @POST("trainer-check-In-check-out/")
    Call<BaseResponseDO> autoCheckin(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("TrainerUserId") String trainerUserId,
                                      @Field("AutoCheckIn") String autoCheckIn);

    /**
     * Header names are lower-case here and capitalised in the check-in calls; HTTP treats header
     * names alike regardless of case.
     */
    @POST("fitness-center-info/")
    Call<BaseResponseDO> getFitnessCenterInfo(@Header("authorization") String auth,
                                              @Header("content-type") String contentType);

    @POST("fitness-center-info/notices/")
    Call<BaseResponseDO> getFCNotices(@Header("authorization") String auth,
                                              @Header("content-type") String contentType);

    @POST("fitness-center-info/rules/")
    Call<BaseResponseDO> getFCRules(@Header("authorization") String auth,
                                     @Header("content-type") String contentType);

    @FormUrlEncoded
    @POST("fitness-center-trainer-profile/")
    Call<BaseResponseDO> getTrainer(@Header("authorization") String auth,
                                    @Header("content-type") String contentType,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("TrainerId") String trainerId);

    /**
     * Sends the same customer and trainer fields as getTrainer, plus a CategoryId.
     */
    @FormUrlEncoded
    @POST("fitness-center-subscription-category/")
    Call<BaseResponseDO> getFCMemberShipsCategory(@Header("authorization") String auth,
                                    @Header("content-type") String contentType,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("TrainerId") String trainerId,
                                    @Field("CategoryId") String categoryId);

}
