/*
 * Handles a WorkoutApi request for a customer's assigned workout-day exercises. When the body's
 * status is exactly "success", its data field goes to UiHelper.postSuccessEvent under the
 * AssignWorkoutDaysExerciseListDO.class key. Any other status sends the whole body to
 * UiHelper.handleResponseError, and thrown exceptions or transport failures go to
 * UiHelper.handleErrorMessage, each with the presenter's contextClassName and the application
 * context.
 */
package app.trainer.api;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignWorkoutDaysExerciseCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi presenter;

    public AssignWorkoutDaysExerciseCallback(WorkoutApi presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Retrofit returns a null body for non-2xx replies, so the log line throws
        // NullPointerException first and the catch reports it instead of handleResponseError.
        try {
            Logger.log("Customer Day Exercise " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(AssignWorkoutDaysExerciseListDO.class, response.body().getData());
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
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), presenter.contextClassName, AppApplication.appContext, true);
    }
}
