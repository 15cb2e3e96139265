/*
 * Handles a WorkoutApi request for workout plans matched to a goal and level. A reply whose status
 * is exactly "success" has its data posted through UiHelper.postSuccessEvent under
 * GoalLevelWorkoutPlanDO.class. Other statuses go to UiHelper.handleResponseError with the full
 * body. Thrown exceptions and connection failures go to UiHelper.handleErrorMessage.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalLevelWorkoutPlanCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi presenter;

    public GoalLevelWorkoutPlanCallback(WorkoutApi presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body, which Retrofit gives for non-2xx replies, throws here and reaches the catch
        // with the exception's message.
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(GoalLevelWorkoutPlanDO.class, response.body().getData());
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
        // Failure messages always go to handleErrorMessage, and a cancelled call is reported the
        // same way as any other failure.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), presenter.contextClassName, AppApplication.appContext, true);
    }
}
