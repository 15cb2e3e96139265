/*
 * Handles the notifications reply. Transport failures and exceptions are both passed to
 * ErrorHandler with ProfileClient.appContext, while non-success statuses are only logged.
 */
package app.client.profile;

import com.elsaro.trainerapp.model.trainer.NotificationsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import com.elsaro.trainerapp.util.ErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts data typed as NotificationsDO. Unlike most callbacks here, exceptions are shown through
 * ErrorHandler.handleError, which also shows the error dialog on ProfileClient.appContext.
 */
public class NotificationsCallback implements Callback<BaseResponseDO> {
    public NotificationsCallback(ProfileClient profileClient) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String errorMessage = t.getLocalizedMessage();
        ErrorHandler.handleError(ProfileClient.appContext, errorMessage);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status throws at this point and is handled by the catch.
            if (response.body().getStatus().equals("success"))
                UiHelper.postSuccessEvent(NotificationsDO.class, response.body().getData());
            else
                UiHelper.logResponseError(response.body(), ProfileClient.appContext.getClass().getName());
        }
        catch (Exception e){
            // Uses the same handling as onFailure, so an exception during parsing is reported like
            // a failed call. The message is null when the exception carries none.
            String errorMessage = e.getLocalizedMessage();
            ErrorHandler.handleError(ProfileClient.appContext, errorMessage);
        }
    }
}
