/*
 * Reports the outcome of an auto-play-exercise request to owner.resultListener only. On a
 * "success" status the listener gets a copy of the whole body through onWorkoutSaved. On a
 * transport failure, any other status or an exception it gets onMessage with "Auto Play Exercise".
 */
package app.trainer.api;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoPlayExerciseCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi owner;

    public AutoPlayExerciseCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // The listener receives only this label, not the throwable's message.
        owner.resultListener.onMessage("Auto Play Exercise");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs the whole body, not just its data; a null body throws here and lands in the
            // catch.
            Logger.log("Auto Play Exercise " + response.body());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // round-trip through JSON to hand the listener a copy of the response
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                owner.resultListener.onWorkoutSaved(brdo);
            } else {
                owner.resultListener.onMessage("Auto Play Exercise");
            }
        } catch (Exception e) {
            owner.resultListener.onMessage("Auto Play Exercise");
        }
    }
}
