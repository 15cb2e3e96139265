/*
 * Handles the reply to an add-exercise-info request made through a WorkoutApi. Transport failures
 * and exceptions go to UiHelper.handleErrorMessage. A reply whose status is "success" hands its
 * data to postSuccessEvent tagged with AddExerciseInfoDO, and any other status sends the whole
 * body to handleResponseError.
 */
package app.trainer.api;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddExerciseInfoDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddExerciseInfoCallback implements Callback<BaseResponseDO> {

    /**
     * Supplies contextClassName, which every error path passes to UiHelper along with the
     * application context.
     */
    public final WorkoutApi owner;

    public AddExerciseInfoCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This runs before the status check, so a null body throws here and the catch below
            // reports it.
            Logger.log("Add Exercise Info " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(AddExerciseInfoDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), owner.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        }
    }
}
