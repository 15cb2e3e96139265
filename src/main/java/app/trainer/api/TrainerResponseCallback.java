/*
 * Routes the outcome of a TrainerBO request. The whole BaseResponseDO is posted when its status is
 * exactly "success", and a non-success reply goes to handleResponseError. Exceptions or failed
 * calls go to handleErrorMessage with the TrainerBO's contextClassName.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerResponseCallback implements Callback<BaseResponseDO> {
    public final TrainerBO trainerBo;

    public TrainerResponseCallback(TrainerBO trainerBo) {
        this.trainerBo = trainerBo;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Any exception inside the try, including one thrown while posting the success event,
            // is also reported as an error.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class,response.body());
            } else {
                UiHelper.handleResponseError(response.body(), trainerBo.contextClassName, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), trainerBo.contextClassName, AppApplication.appContext, true);

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Reports the failure without touching any response.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), trainerBo.contextClassName, AppApplication.appContext, true);

    }
}
