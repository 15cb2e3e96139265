/*
 * Checks a Retrofit reply's status and, only when it is exactly "success", turns the untyped data
 * payload into a DietCategoryDO for the repository listener's onCategoriesLoaded. Every other
 * outcome ends in onMessage with one fixed tag.
 */
package app.trainer.api;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the DietPlanRepository listener about diet categories. Rejection, exceptions and transport
 * failures all report "fetch-diet-category/".
 */
public class DietCategoryCallback implements Callback<BaseResponseDO> {

    public final DietPlanRepository presenter;

    public DietCategoryCallback(DietPlanRepository presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged before its status is read, so a null body from a non-2xx reply
            // already throws on this line.
            Logger.log("Diet Plan Category "+response.body().toString());
            if(response.body().getStatus().equals("success")){
                // The data is written back to JSON and parsed again so that Gson rebuilds the
                // generic payload as a DietCategoryDO. A payload Gson cannot map, such as an array
                // where an object is expected, throws and reaches the catch.
                Gson gson = new Gson();
                String json = gson.toJson(response.body().getData());
                DietCategoryDO dcdo = gson.fromJson(json, DietCategoryDO.class);
                presenter.listener.onCategoriesLoaded(dcdo);
            } else{
                presenter.listener.onMessage("fetch-diet-category/");
            }
        } catch (Exception e) {
            presenter.listener.onMessage("fetch-diet-category/");
        }
    }

    /**
     * Called when a request fails to establish connection etc.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.listener.onMessage("fetch-diet-category/");
    }
}
