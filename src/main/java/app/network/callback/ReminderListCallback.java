/*
 * Handles the reply listing reminders. A "success" status posts the data as a ReminderListDO event
 * for subscribers. Any other status hands the whole body to handleResponseError. A thrown
 * exception or transport failure is reported by its localized message. Each error uses the
 * repository's contextName as tag and the application context for display.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ReminderListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class ReminderListCallback implements Callback<BaseResponseDO> {

    public final ClientRepository screen;

    public ReminderListCallback(ClientRepository screen) {

        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {

            // The comparison is exact, so any other status text, including a differently cased
            // "success", takes the error branch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        ReminderListDO.class, response.body().getData());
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
