/*
 * Retrofit service with two form-encoded POST calls, resolved against the client's base URL. Each
 * takes the Authorization and Content-Type header values from the caller. Each returns a Call that
 * runs only when it is executed or enqueued.
 */
package app.trainer.core.data.forms.remote;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of a custom client form: load its inputs, and submit the answers as one
 * JSON string.
 */
public interface FormInterface {

    @FormUrlEncoded
    @POST("custom-form/")
    Call<BaseResponseDO> getCustomForm(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                       @Field("TrainerId") String trainerId,
                                       @Field("CustomerUserId") String customerUserId);

    /**
     * Answers carries all replies as one JSON string that the caller builds, sent beside UserId,
     * TrainerId and CustomerUserId as separate fields.
     */
    @FormUrlEncoded
    @POST("submit-custom-form/")
    Call<BaseResponseDO> submitCustomForm(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("UserId") String userId,
                                          @Field("Answers") String answers,
                                          @Field("TrainerId") String trainerId,
                                          @Field("CustomerUserId") String customerUserId);
}
