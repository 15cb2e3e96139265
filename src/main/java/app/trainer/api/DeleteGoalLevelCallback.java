/*
 * Reports the outcome of deleting a goal-level option, tagged with the WorkoutApi's
 * contextClassName. A "success" status posts the whole body as a BaseResponseDO event, since no
 * typed data is extracted. Other statuses, exceptions and network failures go to UiHelper's error
 * handlers with the static WorkoutApi.context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class DeleteGoalLevelCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi presenter;

    public DeleteGoalLevelCallback(WorkoutApi trainerWorkoutPresenter) {
        presenter = trainerWorkoutPresenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Delete Goal Level " + response.body().getData());

            if (response.body().getStatus().equals("success")) {
                // Subscribers receive the full body, including status and message, rather than
                // getData.
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                // Errors use the static WorkoutApi.context, which must be set before
                // the reply arrives.
                UiHelper.handleResponseError(response.body(), presenter.contextClassName, WorkoutApi.context, true);
            }
        } catch (Exception ex) {
            // Also covers a non-2xx reply, whose null body throws at the logging line.
            UiHelper.handleErrorMessage(ex.getLocalizedMessage(), presenter.contextClassName, WorkoutApi.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), presenter.contextClassName, WorkoutApi.context, true);
    }
}
