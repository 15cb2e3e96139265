/*
 * Handles a status-only reply for a TrainerBO. A "success" status posts the whole body tagged
 * BaseResponseDO, and another status passes the body to handleResponseError. A transport failure
 * or exception shows its message through handleErrorMessage, and every path reports under
 * trainerBO.contextClassName with the application context.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerBaseResponseCallback implements Callback<BaseResponseDO> {

    /**
     * Keeps the business object only to read contextClassName for error reports.
     */
    public final TrainerBO trainerBO;

    public TrainerBaseResponseCallback(TrainerBO bo) {
        trainerBO = bo;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), trainerBO.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                UiHelper.handleResponseError(response.body(), trainerBO.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), trainerBO.contextClassName, AppApplication.appContext, true);
        }
    }
}
