package app.trainer.api;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports diet item listing results to the DietPlanRepository listener. Server rejection, exceptions
 * and transport failures all send the same "diet-item-listing/" tag.
 */
public class FoodItemListCallback implements Callback<BaseResponseDO> {

    public final DietPlanRepository presenter;

    public FoodItemListCallback(DietPlanRepository presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Food Item List "+response.body().toString());
            if(response.body().getStatus().equals("success")){
                Gson gson = new Gson();
                // getData() is serialised and parsed again so its untyped payload binds to
                // DietItemListDO fields. Keys absent from the JSON leave fields at their defaults.
                String json = gson.toJson(response.body().getData());
                DietItemListDO dildo = gson.fromJson(json, DietItemListDO.class);
                presenter.listener.onDietItemsLoaded(dildo);
            } else{
                presenter.listener.onMessage("diet-item-listing/");
            }
        } catch (Exception e) {
            presenter.listener.onMessage("diet-item-listing/");
        }
    }

    /**
     * Called when a request fails to establish connection etc.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled call is only logged, so the listener is not told of it.
        if (call.isCanceled()){
            Logger.log("Food Item List API Cancel");
        }else {
            presenter.listener.onMessage("diet-item-listing/");
        }
    }
}
