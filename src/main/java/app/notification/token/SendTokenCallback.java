/*
 * Handles the server's reply to a push-token upload started by TokenSender.sendToken and reports
 * the outcome through that sender's listener. A "success" status clears the stored token-updated
 * flag, posts the body as a success event and gives the listener a JSON copy of it. Any other
 * status, a thrown exception or a network failure calls onTokenFailed with the same "Send Token"
 * text.
 */
package app.notification.token;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;

public class SendTokenCallback implements Callback<BaseResponseDO> {

    /**
     * Shared with the TokenSender that queued the call, and its listener is read without a null
     * check, so it must be set before the reply arrives.
     */
    public final TokenSender sender;

    public SendTokenCallback(TokenSender tokenSender) {
        sender = tokenSender;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A non-2xx reply has a null body, so this line throws and the catch reports failure,
            // the same as a non-success status.
            Logger.log("" + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Logger.log("Token sent to sever");
                // The flag is set to false only after the server accepts the token; every failure
                // path leaves it as it was.
                TrainerPrefs.getInstance().saveBoolean(TrainerPrefs.tokenUpdatedKey, false);

                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());

                // copy the response through JSON before handing it to the listener
                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                BaseResponseDO bo = gson.fromJson(json, BaseResponseDO.class);
                sender.listener.onTokenSent(bo);

            } else {
                Logger.log("Sending Token failed");
                sender.listener.onTokenFailed("Send Token");
            }

        } catch (Exception ex) {
            // Catches anything thrown above, including a null body or a null status, so a
            // malformed reply still ends in onTokenFailed.
            Logger.log(ex.getLocalizedMessage());
            sender.listener.onTokenFailed("Send Token");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.log(t.getLocalizedMessage());
        sender.listener.onTokenFailed("Send Token");
    }

}
