package app.trainer.api;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the DietPlanRepository listener about deleting a master meal item. Server rejection, exceptions
 * and transport failures all report "delete-master-meal-items/".
 */
public class DeleteMasterMealItemCallback implements Callback<BaseResponseDO> {

    public final DietPlanRepository presenter;

    public DeleteMasterMealItemCallback(DietPlanRepository presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Delete Food Item "+response.body().toString());
            if(response.body().getStatus().equals("success")){
                Gson gson = new Gson();
                // Round-trips the whole body, not just getData(), so the listener receives a
                // separately parsed BaseResponseDO.
                String json = gson.toJson(response.body());
                BaseResponseDO brdo = gson.fromJson(json, BaseResponseDO.class);
                presenter.listener.onPlanDeleted(brdo);
            } else{
                presenter.listener.onMessage("delete-master-meal-items/");
            }
        } catch (Exception e) {
            presenter.listener.onMessage("delete-master-meal-items/");
        }
    }

    /**
     * Called when a request fails to establish connection etc.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancelled calls are not distinguished and also report failure.
        presenter.listener.onMessage("delete-master-meal-items/");
    }
}
