/*
 * Reports the trainer home-screen reply through UiHelper, tagged with the TrainerBO's
 * contextClassName. A "success" status posts the data as a TrainerHomeScreenDO event. Other
 * statuses send the whole body to handleResponseError, and exceptions or network failures go to
 * handleErrorMessage, both with the application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerHomeScreenDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class TrainerHomeScreenCallback implements Callback<BaseResponseDO> {

    public final TrainerBO trainerBo;

    public TrainerHomeScreenCallback(TrainerBO trainerBO) {
        this.trainerBo = trainerBO;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // A non-2xx reply has no body, so this throws and the failure goes through the catch
            // rather than handleResponseError.
            Logger.log("Home Screen " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(TrainerHomeScreenDO.class, response.body().getData());
            } else {

                UiHelper.handleResponseError(response.body(), trainerBo.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception ex) {
            // Also catches a 2xx body with a null status, which makes equals throw.
            UiHelper.handleErrorMessage(ex.getLocalizedMessage(), trainerBo.contextClassName, AppApplication.appContext, true);
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), trainerBo.contextClassName, AppApplication.appContext, true);
    }
}
