/*
 * Retrofit callback for an image upload made through a TrainerBO. It logs the returned data and
 * posts the complete response when the status is "success". Otherwise it reports under the
 * TrainerBO's contextClassName with the application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUploadCallback implements Callback<BaseResponseDO> {
    public final TrainerBO trainerBo;

    public ImageUploadCallback(TrainerBO trainerBo) {
        this.trainerBo = trainerBo;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is read while logging, so a null body, as from a non-2xx reply, throws here
            // and reaches the catch.
            Logger.log("Add Image "+response.body().getData());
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
        // Transport-level failures, such as having no network, are reported with the throwable's
        // message.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), trainerBo.contextClassName, AppApplication.appContext, true);

    }
}
