/*
 * Delivers the plan days reply to the owning DietPlanRepository's listener. On "success" the data
 * payload is converted to DietPlanDaysDO and passed to onPlanDaysLoaded. In every other case
 * onMessage receives the same fixed string.
 */
package app.trainer.api;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanDaysCallback implements Callback<BaseResponseDO> {
    public final DietPlanRepository owner;

    public DietPlanDaysCallback(final DietPlanRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(final Call<BaseResponseDO> call, final Throwable t) {
        owner.listener.onMessage("trainer-diet-days/");
    }

    @Override
    public void onResponse(final Call<BaseResponseDO> call, final Response<BaseResponseDO> response) {
        try {
            Logger.log("Diet Plan Days " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                final Gson gson = new Gson();
                // The JSON round trip through Gson maps the data payload onto DietPlanDaysDO. A
                // payload that cannot be parsed throws, and the catch answers it with onMessage.
                final String json = gson.toJson(response.body().getData());
                final DietPlanDaysDO dpddo = gson.fromJson(json, DietPlanDaysDO.class);
                owner.listener.onPlanDaysLoaded(dpddo);
            } else {
                owner.listener.onMessage("trainer-diet-days/");
            }
        } catch (final Exception e) {
            owner.listener.onMessage("trainer-diet-days/");
        }
    }
}
