/*
 * Handles a TrainerBO request by posting the data part of a "success" reply under the
 * TrainerGymsDO key. Other statuses, exceptions and call failures are reported with the
 * TrainerBO's contextClassName and the application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerGymsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerGymsCallback implements Callback<BaseResponseDO> {
    public final TrainerBO trainerBo;

    public TrainerGymsCallback(TrainerBO trainerBo) {
        this.trainerBo = trainerBo;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Only the data part is posted, not the whole response; a null body throws and is
            // reported from the catch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(TrainerGymsDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), trainerBo.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), trainerBo.contextClassName, AppApplication.appContext, true);

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A network or conversion failure is reported with the throwable's message.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), trainerBo.contextClassName, AppApplication.appContext, true);

    }
}
