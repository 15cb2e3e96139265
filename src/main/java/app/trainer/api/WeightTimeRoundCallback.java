/*
 * Handles the weight, time and round unit reply for a WorkoutApi. A "success" status posts the
 * data payload under WeightTimeRoundListDO.class. A different status, a failed call or an
 * exception is passed as text to UiHelper.handleErrorMessage with the api's contextClassName.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightTimeRoundCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi api;

    public WeightTimeRoundCallback(final WorkoutApi api) {
        this.api = api;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Failures are not checked for cancellation here, so a cancelled call is also reported as
        // an error.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), api.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The log reads the body first, so a null body throws here and is handled by the
            // catch.
            Logger.log("WeightTimeRound Unit " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(WeightTimeRoundListDO.class, response.body().getData());
            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(), api.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), api.contextClassName, AppApplication.appContext, true);
        }
    }


}
