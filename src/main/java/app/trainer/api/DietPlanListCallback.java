/*
 * Handles the trainer diet plan list reply for a DietPlanRepository. A "success" status posts the
 * data payload under DietPlanListDO.class, and a different status hands the whole body to
 * UiHelper.handleResponseError. A failed call or an exception passes its message to
 * handleErrorMessage, each case tagged with the repository's tag.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanListCallback implements Callback<BaseResponseDO> {
    public final DietPlanRepository owner;

    public DietPlanListCallback(final DietPlanRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancellation is only logged, so a cancelled request never reaches the error handler.
        if (call.isCanceled()) {
            Logger.log("Diet Plan request was cancelled");
        } else {
            UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.tag, AppApplication.appContext, true);
            Logger.log(t.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(final Call<BaseResponseDO> call, final Response<BaseResponseDO> response) {
        try {
            // This log line already reads the body, so a null body throws before the status check
            // and is handled by the catch.
            Logger.log("Trainer Diet Plan List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(DietPlanListDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), owner.tag, AppApplication.appContext, true);
            }
        } catch (final Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.tag, AppApplication.appContext, true);
        }
    }
}
