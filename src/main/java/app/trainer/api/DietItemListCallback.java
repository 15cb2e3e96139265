/*
 * Converts a successful diet item reply into a DietItemListDO for the owning DietPlanRepository's
 * listener. A failed call, a non-success status or an exception all pass the same fixed string to
 * the listener's onMessage.
 */
package app.trainer.api;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietItemListCallback implements Callback<BaseResponseDO> {
    public final DietPlanRepository owner;

    public DietItemListCallback(final DietPlanRepository owner) {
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
                // getData() is turned back into JSON and parsed as DietItemListDO, so the data
                // payload reaches the listener as that model. A parse error is caught and reported
                // through onMessage.
                final String json = gson.toJson(response.body().getData());
                final DietItemListDO dildo = gson.fromJson(json, DietItemListDO.class);
                owner.listener.onDietItemsLoaded(dildo);
            } else {
                owner.listener.onMessage("add-master-meal-items/");
            }
        } catch (final Exception e) {
            owner.listener.onMessage("add-master-meal-items/");
        }
    }
}
