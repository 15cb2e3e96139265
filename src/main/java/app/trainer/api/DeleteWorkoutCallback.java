/*
 * Reports the outcome of a WorkoutApi request. A "success" status posts the whole body under
 * BaseResponseDO.class, and a different status hands the full body to
 * UiHelper.handleResponseError. A failed call or an exception sends its message to
 * handleErrorMessage.
 */
package app.trainer.api;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteWorkoutCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi api;

    public DeleteWorkoutCallback(WorkoutApi api) {
        this.api = api;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // This uses the static WorkoutApi.context, which holds the application context of the most
        // recently constructed WorkoutApi, rather than AppApplication.appContext.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), api.contextClassName, WorkoutApi.context, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Delete Workout " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO .class, response.body());
            } else {
                UiHelper.handleResponseError(response.body(), api.contextClassName, WorkoutApi.context, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), api.contextClassName, WorkoutApi.context, true);
        }
    }
}
