/*
 * Posts the user, trainer and chat ids as a form-encoded body to update-chat-id/.
 */
package com.elsaro.trainerapp.viewmodel.chat.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoint that saves the chat id of a user for the trainer.
 */
public interface ChatBOInterface {

    /**
     * Nothing is sent until the returned Call is executed or enqueued, and a null id leaves its
     * field out of the body.
     */
    @FormUrlEncoded
    @POST("update-chat-id/")
    Call<BaseResponseDO> updateChatId(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("UserId") String userId,
                                      @Field("TrainerId") String trainerId,
                                      @Field("ChatId") String chatId);
}
