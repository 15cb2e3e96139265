/*
 * Turns the reply to a day note request into a call on the owning DietPlanRepository's listener. A
 * "success" body goes to onDayNoteAdded, and every other outcome passes the same fixed string to
 * onMessage.
 */
package app.trainer.api;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayNoteCallback implements Callback<BaseResponseDO> {
    public final DietPlanRepository owner;

    public DayNoteCallback(final DietPlanRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(final Call<BaseResponseDO> call, final Throwable t) {
        owner.listener.onMessage("add-day-meal-notes/");
    }

    @Override
    public void onResponse(final Call<BaseResponseDO> call, final Response<BaseResponseDO> response) {
        try {
            Logger.log("Add Days Note " + response.body().toString());
            if (response.body().getStatus().equals("success")) {

                // Serialising the body to JSON and reading it back with Gson gives the listener a
                // new BaseResponseDO instance rather than the object Retrofit returned.
                final Gson gson = new Gson();
                final String json = gson.toJson(response.body());
                final BaseResponseDO brdo = gson.fromJson(json, BaseResponseDO.class);
                owner.listener.onDayNoteAdded(brdo);
            } else {
                owner.listener.onMessage("add-day-meal-notes/");
            }
        } catch (final Exception e) {
            owner.listener.onMessage("add-day-meal-notes/");
        }
    }
}
