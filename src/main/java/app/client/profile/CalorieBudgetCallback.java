/*
 * Passes the outcome of a calorie budget request to the listener held by the owning ProfileClient.
 * No UiHelper event is posted on any path.
 */
package app.client.profile;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On success the listener gets onGeneralResponse with the whole response; every failure path
 * reports "add-calorie-budget/".
 */
public class CalorieBudgetCallback implements Callback<BaseResponseDO> {

    /**
     * Supplies the listener for every path. Its listener must be set before a reply arrives, or
     * each handler throws.
     */
    public final ProfileClient owner;

    public CalorieBudgetCallback(ProfileClient profileClient) {
        owner = profileClient;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onMessage("add-calorie-budget/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging dereferences the body before the status check, so a null body is caught at
            // this point.
            Logger.log("Add Diet Goal Calories "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // Round-trips the body through Gson. The listener gets a new BaseResponseDO built
                // from the body's JSON fields, not the Retrofit body object itself.
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                owner.listener.onGeneralResponse(brdo);
            }
            else
                owner.listener.onMessage("add-calorie-budget/");
        }
        catch (Exception e){
            owner.listener.onMessage("add-calorie-budget/");
        }
    }
}
