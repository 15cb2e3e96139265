/*
 * Handles a WorkoutApi request for exercise filter options. A "success" status passes the body's
 * data to UiHelper.postSuccessEvent keyed by ExerciseFilterDO.class. Failures of every kind end in
 * UiHelper.handleErrorMessage with the presenter's contextClassName.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseFilterDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExerciseFilterCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi presenter;

    public ExerciseFilterCallback(WorkoutApi presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // There is no logging step, so a null body from a non-2xx reply first throws at this
        // status check.
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(ExerciseFilterDO.class, response.body().getData());
            } else {
                // Only the status string itself is passed as the error text, not the whole body as
                // handleResponseError receives it elsewhere. A reply with status "fail" therefore
                // yields the message "fail".
                UiHelper.handleErrorMessage(response.body().getStatus(), presenter.contextClassName, AppApplication.appContext, true);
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
