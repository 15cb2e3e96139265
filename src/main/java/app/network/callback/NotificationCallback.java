/*
 * Handles a notification request's reply using the Context passed to the constructor instead of
 * the application context. Success shows the server's message as a toast, then posts the whole
 * body as a BaseResponseDO event. Errors from a bad status, an exception or a transport failure
 * are all tagged "NOTIF" and passed false as the last argument to the UiHelper handlers.
 */
package app.network.callback;

import android.content.Context;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class NotificationCallback implements Callback<BaseResponseDO> {

    public final Context context;

    public NotificationCallback(ClientRepository repository, Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // The toast comes before the event is posted, so the user sees the server message
                // whichever screen listens for the event.
                UiHelper.showSuccessToast(context, response.body().getMessage());
                UiHelper.postSuccessEvent(
                        BaseResponseDO.class, response.body());
             } else {
                UiHelper.handleResponseError(response.body(),
                        "NOTIF", context, false);
            }
        } catch (Exception e) {

            UiHelper.handleErrorMessage(e.getLocalizedMessage(),
                    "NOTIF", context, false);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        UiHelper.handleErrorMessage(error.getLocalizedMessage(),
                "NOTIF", context, false);

    }


}
