/*
 * Handles the reply listing a customer's diet plan history. A "success" status posts the data as a
 * DietPlanListDO event. Other statuses pass the whole body to handleResponseError. Exceptions are
 * shown by their message. A transport failure is shown to the user only if the call was not
 * cancelled. Either way, one log line is written.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class DietPlanCallback implements Callback<BaseResponseDO> {

    public final ClientRepository screen;

    public DietPlanCallback(ClientRepository screen) {

        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Customer Diet Plan History "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        DietPlanListDO.class, response.body().getData());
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
        // The log text starts as the cancellation message and is replaced by the error message
        // only for a real failure, so both paths share the single Logger call below.
        String log = "Diet Plan request was cancelled";
        // Cancellation is checked on the call, not on the error, so a cancelled request never
        // shows an error dialog.
        if (!call.isCanceled()){
            UiHelper.handleErrorMessage(error.getLocalizedMessage(),
                    screen.contextName, AppApplication.appContext, true);
            log = error.getLocalizedMessage();
        }
        Logger.log(log);
    }

}
