/*
 * Generic pass-or-fail callback for TrainerBO requests. A "success" reply posts the whole
 * BaseResponseDO and any other reply goes to handleResponseError. Exceptions and call failures go
 * to handleErrorMessage, each tagged with the TrainerBO's contextClassName.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerBaseCallback implements Callback<BaseResponseDO> {
    public final TrainerBO trainerBo;

    public TrainerBaseCallback(TrainerBO trainerBo) {
        this.trainerBo = trainerBo;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or null status throws here and is handled by the catch, which reports
            // the exception's message.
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
         // Used when Retrofit produced no usable response at all.
         UiHelper.handleErrorMessage(t.getLocalizedMessage(), trainerBo.contextClassName, AppApplication.appContext, true);

    }
}
