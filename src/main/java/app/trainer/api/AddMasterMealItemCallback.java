package app.trainer.api;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the DietPlanRepository listener about adding a master meal item. Every failure path reports the
 * same "add-master-meal-items/" tag.
 */
public class AddMasterMealItemCallback implements Callback<BaseResponseDO> {

    public final DietPlanRepository presenter;

    public AddMasterMealItemCallback(DietPlanRepository presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Add Food Item "+response.body().toString());
            if(response.body().getStatus().equals("success")){
                Gson gson = new Gson();
                // The whole body, not getData(), is round-tripped through Gson. The listener
                // therefore gets a separately parsed BaseResponseDO.
                String json = gson.toJson(response.body());
                BaseResponseDO brdo = gson.fromJson(json, BaseResponseDO.class);
                presenter.listener.onPlanCopied(brdo);
            } else{
                presenter.listener.onMessage("add-master-meal-items/");
            }
        } catch (Exception e) {
            presenter.listener.onMessage("add-master-meal-items/");
        }
    }

    /**
     * Called when a request fails to establish connection etc.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancellation is not filtered here, so a cancelled call also reports failure.
        presenter.listener.onMessage("add-master-meal-items/");
    }
}
