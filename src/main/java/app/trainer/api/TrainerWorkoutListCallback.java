/*
 * Handles a WorkoutApi request for the trainer's workout plan list. The body's data is logged,
 * then posted through UiHelper.postSuccessEvent under TrainerWorkoutListDO.class when the status
 * is exactly "success". Other statuses go to UiHelper.handleResponseError. Connection failures are
 * reported only when the call was not cancelled, so cancelling an outdated request shows no error.
 */
package app.trainer.api;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerWorkoutListCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi presenter;

    public TrainerWorkoutListCallback(WorkoutApi presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This log line reads body() before the status check, so a null body from a non-2xx
            // reply throws here and is reported by the catch.
            Logger.log("Trainer Workout Plan List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(TrainerWorkoutListDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), presenter.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), presenter.contextClassName, AppApplication.appContext, true);
        }
    }

    /**
     * Called when a request fails to establish connection etc.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A call cancelled through Call.cancel() also arrives in onFailure. It is only logged
        // here, so the user sees no error for a request that was deliberately dropped.
        if (call.isCanceled()) {
            Logger.log("Workout Plan request was cancelled");
        } else {
            UiHelper.handleErrorMessage(t.getLocalizedMessage(), presenter.contextClassName, AppApplication.appContext, true);
            // The failure message is logged after it has been handed to handleErrorMessage.
            Logger.log(t.getLocalizedMessage());
        }
    }
}
