/*
 * Forwards a request reply to the owning DietPlanRepository's listener. On "success" a Gson copy
 * of the whole body goes to onPlanCopied. On failure, another status or an exception, onMessage
 * gets the same fixed string.
 */
package app.trainer.api;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeCallback implements Callback<BaseResponseDO> {
    public final DietPlanRepository owner;

    public RecipeCallback(final DietPlanRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(final Call<BaseResponseDO> call, final Throwable t) {
        owner.listener.onMessage("add-master-meal-items/");
    }

    @Override
    public void onResponse(final Call<BaseResponseDO> call, final Response<BaseResponseDO> response) {
        try {
            Logger.log("Add Recipe " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                final Gson gson = new Gson();
                // The whole body, not just its data, is serialised and read back, so the listener
                // gets a separate BaseResponseDO with the same contents.
                final String json = gson.toJson(response.body());
                final BaseResponseDO brdo = gson.fromJson(json, BaseResponseDO.class);
                owner.listener.onPlanCopied(brdo);
            } else {
                owner.listener.onMessage("add-master-meal-items/");
            }
        } catch (final Exception e) {
            owner.listener.onMessage("add-master-meal-items/");
        }
    }
}
