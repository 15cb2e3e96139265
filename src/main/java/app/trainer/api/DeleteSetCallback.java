/*
 * Reports the outcome of a set-deletion request to owner.resultListener only. A "success" status
 * gives the listener a copy of the whole body through onWorkoutDeleted. A transport failure,
 * another status or any exception calls onMessage with "Add Set", the same label the add-set and
 * exercise-sets callbacks use.
 */
package app.trainer.api;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteSetCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi owner;

    public DeleteSetCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Requires resultListener to be set on the owner, since there is no null check.
        owner.resultListener.onMessage("Add Set");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Delete Set " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // round-trip through JSON to hand the listener a copy of the response
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                owner.resultListener.onWorkoutDeleted(brdo);
            } else {
                owner.resultListener.onMessage("Add Set");
            }
        } catch (Exception e) {
            owner.resultListener.onMessage("Add Set");
        }
    }
}
