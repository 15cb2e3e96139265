package app.trainer.api;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.ShowRecordExerciseDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts recorded exercises as a ShowRecordExerciseDO success event. Rejected bodies go whole to
 * handleResponseError.
 */
public class ShowRecordExerciseCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi presenter;

    public ShowRecordExerciseCallback(WorkoutApi presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging dereferences body() first, so a null body from a non-2xx reply throws here
            // and ends in the catch.
            Logger.log("Record ExerciseList " + response.body().getData());
            // The status match is exact and case-sensitive. A null status also goes to the catch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(ShowRecordExerciseDO.class, response.body().getData());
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
