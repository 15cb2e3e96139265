/*
 * Reports the outcome of adding a custom goal-level option, tagged with the WorkoutApi's
 * contextClassName. A "success" status posts the data as an AddCustomOptionDO event. Other
 * statuses, exceptions and network failures go to UiHelper's error handlers with the static
 * WorkoutApi.context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class AddGoalLevelCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi presenter;

    public AddGoalLevelCallback(WorkoutApi trainerWorkoutPresenter) {
        presenter = trainerWorkoutPresenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Add Goal Level " + response.body().getData());

            if (response.body().getStatus().equals("success")) {
                // Only the data part is posted, under AddCustomOptionDO.
                UiHelper.postSuccessEvent(AddCustomOptionDO.class, response.body().getData());
            } else {
                // Errors use the static WorkoutApi.context, which must be set before
                // the reply arrives.
                UiHelper.handleResponseError(response.body(), presenter.contextClassName, WorkoutApi.context, true);
            }
        } catch (Exception ex) {
            // A null body from a non-2xx reply throws at the logging line and ends up here.
            UiHelper.handleErrorMessage(ex.getLocalizedMessage(), presenter.contextClassName, WorkoutApi.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), presenter.contextClassName, WorkoutApi.context, true);
    }
}
