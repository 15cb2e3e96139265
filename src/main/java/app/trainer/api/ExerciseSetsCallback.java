/*
 * Maps the reply to an exercise-sets request onto ExerciseSetsDO and passes it to
 * owner.resultListener.onSetsLoaded when the status is "success". Every other outcome, including a
 * transport failure or a Gson conversion exception, ends in onMessage with "Add Set", and nothing
 * is shown through UiHelper.
 */
package app.trainer.api;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExerciseSetsCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi owner;

    public ExerciseSetsCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.resultListener.onMessage("Add Set");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Set Info " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // round-trip through JSON to map the untyped data onto the DO
                ExerciseSetsDO esdo = gson.fromJson(gson.toJson(response.body().getData()), ExerciseSetsDO.class);
                // This is reached only after the conversion succeeds, so a throwing fromJson skips
                // it and goes to onMessage instead.
                owner.resultListener.onSetsLoaded(esdo);
            } else {
                owner.resultListener.onMessage("Add Set");
            }
        } catch (Exception e) {
            owner.resultListener.onMessage("Add Set");
        }
    }
}
