/*
 * Handles the reply for a single reminder. A status of exactly "success" posts the data as a
 * ReminderDO event. Other statuses pass the whole body to handleResponseError. Exceptions and
 * transport failures are reported by their message. All errors are tagged with the repository's
 * contextName and shown against the application context.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ReminderDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class ReminderCallback implements Callback<BaseResponseDO> {

    public final ClientRepository screen;

    public ReminderCallback(ClientRepository screen) {

        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call,
                           Response<BaseResponseDO> response) {
        try {

            // A null body from a non-2xx reply throws here and is reported by the catch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        ReminderDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(),
                        screen.contextName, AppApplication.appContext, true);
            }

        } catch (Exception e) {

            UiHelper.handleErrorMessage(e.getLocalizedMessage(),
                    screen.contextName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        UiHelper.handleErrorMessage(error.getLocalizedMessage(),
                screen.contextName, AppApplication.appContext, true);

    }

}
