/*
 * Handles the reply to a WorkoutApi request whose data is tagged WorkoutDaysPlanListDO, checking
 * the HTTP outcome first, unlike the other callbacks here. A non-2xx reply or a missing body goes
 * to UiHelper.handleHttpError. Otherwise a "success" status posts the data, another status sends
 * the body to handleResponseError, and any exception shows its message.
 */
package app.trainer.api;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutDaysPlanListCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi owner;

    public WorkoutDaysPlanListCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A non-2xx reply has no body, so the server's error reply is shown instead.
            if (!response.isSuccessful() || response.body() == null) {
                UiHelper.handleHttpError(response, owner.contextClassName);
                // Returning here keeps the body reads below from running on a null body; for
                // example, a 404 makes isSuccessful false and ends here.
                return;
            }
            // Logged only after the checks above, so only successful HTTP replies with a body are
            // logged.
            Logger.log("Data ExerciseDay " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(WorkoutDaysPlanListDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), owner.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        }
    }
}
