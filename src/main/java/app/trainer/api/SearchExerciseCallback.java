package app.trainer.api;

import com.google.gson.Gson;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

/**
 * Reports an exercise-search reply in two ways: a BodyPartCategoryExerciseListDO event through
 * UiHelper and, when the WorkoutApi has a resultListener, a direct call to that listener. On
 * success the listener gets a typed copy of the data. On a failed status, an exception or a
 * network failure it gets onMessage("Search") alongside UiHelper's error report. A cancelled call
 * is only logged.
 */
public class SearchExerciseCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi presenter;

    public SearchExerciseCallback(WorkoutApi trainerWorkoutPresenter) {
        presenter = trainerWorkoutPresenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // String.valueOf is used so that a null body logs "null" instead of throwing; the
            // status check below then throws and the catch handles it.
            Logger.log("Data " + String.valueOf(response.body()));
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BodyPartCategoryExerciseListDO.class, response.body().getData());

                // The listener is optional, so each path checks it; without one, only the UiHelper
                // event or error is produced.
                if (presenter.resultListener != null) {
                    Gson gson = new Gson();
                    String json = gson.toJson(response.body().getData());
                    // Passing the data through JSON turns it into a typed
                    // BodyPartCategoryExerciseListDO for the listener, while the event above
                    // carries the raw data.
                    BodyPartCategoryExerciseListDO bo = gson.fromJson(json, BodyPartCategoryExerciseListDO.class);
                    presenter.resultListener.onBodyPartsLoaded(bo);
                }
            } else {
                UiHelper.handleResponseError(response.body(), presenter.contextClassName, AppApplication.appContext, true);
                if (presenter.resultListener != null) {
                    presenter.resultListener.onMessage("Search");
                }
            }
        } catch (Exception ex) {
            UiHelper.handleErrorMessage(ex.getLocalizedMessage(), presenter.contextClassName, AppApplication.appContext, true);
            if (presenter.resultListener != null) {
                presenter.resultListener.onMessage("Search");
            }
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call shows no error and does not notify the listener; only real failures do.
        if (call.isCanceled()) {
            Logger.log("Search exercise Api call cancel");
        } else {
            if (presenter.resultListener != null) {
                // The listener is notified before the error is shown, so both happen on every
                // non-cancelled failure.
                presenter.resultListener.onMessage("Search");
            }
            UiHelper.handleErrorMessage(t.getLocalizedMessage(), presenter.contextClassName, AppApplication.appContext, true);
            Logger.log(t.getLocalizedMessage());
        }
    }
}
