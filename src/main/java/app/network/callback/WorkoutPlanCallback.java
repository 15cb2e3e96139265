/*
 * Handles the reply listing a trainer's workout plans. A "success" status posts the data as a
 * TrainerWorkoutListDO event. Other statuses pass the whole body to handleResponseError.
 * Exceptions are shown by message. A transport failure is shown only if the call was not
 * cancelled, and in both cases one log line is written.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class WorkoutPlanCallback implements Callback<BaseResponseDO> {

    public final ClientRepository screen;

    public WorkoutPlanCallback(ClientRepository screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        TrainerWorkoutListDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(),
                        screen.contextName, AppApplication.appContext, true);
            }

        } catch (Exception e) {

            UiHelper.handleErrorMessage(e.getLocalizedMessage(),
                    screen.contextName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        // The default log text covers cancellation and is overwritten with the error message only
        // for a real failure.
        String log = "Workout Plan request was cancelled";
        // A cancelled call is only logged, so dropping the request shows no error to the user.
        if (!call.isCanceled()){
            UiHelper.handleErrorMessage(error.getLocalizedMessage(),
                    screen.contextName, AppApplication.appContext, true);
            log = error.getLocalizedMessage();
        }
        Logger.log(log);
    }

}
