/*
 * Receives the custom exercise list reply for a WorkoutApi. On a "success" status only the data
 * part of the body is posted, under CustomExerciseListDO.class. A failed call, another status or
 * an exception is sent to UiHelper.handleErrorMessage with the api's contextClassName and the
 * application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.CustomExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomExerciseCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi api;

    public CustomExerciseCallback(WorkoutApi api) {
        this.api = api;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call is only logged, so cancelling shows the user no error.
        if (call.isCanceled()) {
            Logger.log("Show Custom Exercise request was cancelled");
        } else {
            UiHelper.handleErrorMessage(t.getLocalizedMessage(), api.contextClassName, AppApplication.appContext, true);
            Logger.log(t.getLocalizedMessage());
        }
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // This log line reads the body before the status check, so a null body throws here and
            // ends in the catch.
            Logger.log("CustomExerciseList " + response.body().getData());
            if (response.body().getStatus().equals("success")) {

                UiHelper.postSuccessEvent(CustomExerciseListDO.class, response.body().getData());

            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(), api.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), api.contextClassName, AppApplication.appContext, true);
        }
    }
}
