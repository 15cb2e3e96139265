package app.trainer.api;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the DietPlanRepository listener about adding a meal item. Every failure path reports the same
 * "add-meal-items/" tag.
 */
public class AddMealItemCallback implements Callback<BaseResponseDO> {

    public final DietPlanRepository presenter;

    public AddMealItemCallback(DietPlanRepository presenter) {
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
                // The whole body is parsed as CreateMealItemDO, so that class binds top-level
                // response keys, not those inside data.
                String json = gson.toJson(response.body());
                CreateMealItemDO cmido = gson.fromJson(json, CreateMealItemDO.class);
                presenter.listener.onMealItemCreated(cmido);
            } else{
                presenter.listener.onMessage("add-meal-items/");
            }
        } catch (Exception e) {
            presenter.listener.onMessage("add-meal-items/");
        }
    }

    /**
     * Called when a request fails to establish connection etc.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancellation is not filtered, so a cancelled call also reports failure.
        presenter.listener.onMessage("add-meal-items/");
    }
}
