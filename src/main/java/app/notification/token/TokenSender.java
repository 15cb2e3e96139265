/*
 * Uploads the device's push token for the stored trainer user by queuing an asynchronous Retrofit
 * call whose reply SendTokenCallback turns into listener calls. Callers set listener first and
 * then call sendToken. When no user id is stored, no request is made and the listener is never
 * called.
 */
package app.notification.token;

import android.content.Context;

import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.notification.interfaces.NotificationInterface;

import retrofit2.Call;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import com.elsaro.trainerapp.network.RetrofitClient;

public class TokenSender {

    /**
     * Built once when the class loads and shared by every instance.
     */
    public static NotificationInterface notificationApi = RetrofitClient.getRetrofit().create(NotificationInterface.class);

    public interface Listener {
        void onTokenSent(BaseResponseDO baseResponseDO);

        void onTokenFailed(String message);
    }

    /**
     * SendTokenCallback reads this when the reply arrives, so assign it before calling sendToken.
     */
    public Listener listener;

    /**
     * The context argument is not kept.
     */
    public TokenSender(Context context) {

    }

    //send token to server if a user id is stored ("0" means none)
    public void sendToken(String token) {
        String trainerUserId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0");
        if (!trainerUserId.equals("0")) {
            Logger.log("Sending token " + token);
            // Sends the API key, a form-urlencoded content type, the stored user id and the token;
            // enqueue returns at once and the reply goes to a new SendTokenCallback bound to this
            // sender.
            Call<BaseResponseDO> call = notificationApi.sendTokenToServer(AppConstants.apiKey, "application/x-www-form-urlencoded", trainerUserId, token);
            call.enqueue(new SendTokenCallback(this));
        } else {
            Logger.log("Failed to send token as customer id is not present");
        }
    }
}
