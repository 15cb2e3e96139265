/*
 * Handles the reply to a TrainerBO request whose data is tagged TrainerTesimonialDO. A "success"
 * status sends the data to postSuccessEvent, and another status goes whole to handleResponseError.
 * Transport failures and exceptions go to handleErrorMessage, all under
 * trainerBO.contextClassName.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerTesimonialDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerTestimonialCallback implements Callback<BaseResponseDO> {

    public final TrainerBO trainerBO;

    public TrainerTestimonialCallback(TrainerBO bo) {
        trainerBO = bo;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), trainerBO.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here, and the catch turns it into an error message.
            if (response.body().getStatus().equals("success")) {
                // Only the data field is posted, not the whole body as in
                // TrainerBaseResponseCallback.
                UiHelper.postSuccessEvent(TrainerTesimonialDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), trainerBO.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), trainerBO.contextClassName, AppApplication.appContext, true);
        }
    }
}
