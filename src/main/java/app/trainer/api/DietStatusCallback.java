/*
 * Pass-or-fail callback for a DietPlanRepository request, where a "success" status posts the full
 * BaseResponseDO. Unlike the sibling callbacks, any other status goes to handleErrorMessage with
 * the status string itself as the message, not to handleResponseError.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietStatusCallback implements Callback<BaseResponseDO> {
    public final DietPlanRepository repository;

    public DietStatusCallback(DietPlanRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class,response.body());
            } else {
                // For example, a body with status "failed" is reported with the text "failed"; a
                // null body never reaches this line but throws into the catch.
                UiHelper.handleErrorMessage(response.body().getStatus(), repository.tag, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), repository.tag, AppApplication.appContext, true);

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Call-level failures report the throwable's message.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), repository.tag, AppApplication.appContext, true);

    }
}
