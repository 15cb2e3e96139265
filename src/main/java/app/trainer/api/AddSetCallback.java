/*
 * Turns the reply to an add-set request into a call on owner.resultListener, with no UiHelper
 * involvement. A "success" status maps the data onto AddSetDO and passes it to onSetAdded. A
 * transport failure, another status or any exception calls onMessage with "Add Set".
 */
package app.trainer.api;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSetCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi owner;

    public AddSetCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // The listener is used without a null check, so it has to be set on the owner before the
        // request is sent.
        owner.resultListener.onMessage("Add Set");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Add Set " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // round-trip through JSON to map the untyped data onto the DO
                AddSetDO asdo = gson.fromJson(gson.toJson(response.body().getData()), AddSetDO.class);
                owner.resultListener.onSetAdded(asdo);
            } else {
                owner.resultListener.onMessage("Add Set");
            }
        } catch (Exception e) {
            owner.resultListener.onMessage("Add Set");
        }
    }
}
