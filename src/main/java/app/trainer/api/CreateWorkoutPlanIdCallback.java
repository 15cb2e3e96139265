/*
 * Handles the reply to a WorkoutApi request whose data is tagged CreateWorkoutPlanIdDO. A
 * "success" status sends the data to postSuccessEvent, and another status passes the whole body to
 * handleResponseError. A transport failure or an exception shows its message through
 * handleErrorMessage, and every path uses owner.contextClassName and the application context.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.CreateWorkoutPlanIdDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateWorkoutPlanIdCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi owner;

    public CreateWorkoutPlanIdCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // The data is passed as returned, with no conversion to the DO here.
                UiHelper.postSuccessEvent(CreateWorkoutPlanIdDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), owner.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        }
    }
}
