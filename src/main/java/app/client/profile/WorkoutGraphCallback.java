/*
 * Turns a workout volume graph reply into a call on the owner's listener. On "success" the data is
 * re-parsed as WorkoutVolumeGraphDO for onVolumeGraph. Each failure sends the same fixed string to
 * onMessage.
 */
package app.client.profile;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutGraphCallback implements Callback<BaseResponseDO> {

    /**
     * Holds the listener for all paths, and that listener must be set before replies arrive.
     */
    public final ProfileClient owner;

    public WorkoutGraphCallback(ProfileClient profileClient) {
        owner = profileClient;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onMessage("exercise-graph/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Reads the body before the status check, so a null body is caught here.
            Logger.log("Workout Graph "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Converts the data to JSON and back into WorkoutVolumeGraphDO. Null data yields a
                // null object, which reaches onVolumeGraph unchecked.
                WorkoutVolumeGraphDO wvgdo = gson.fromJson(gson.toJson(response.body().getData()), WorkoutVolumeGraphDO.class);
                owner.listener.onVolumeGraph(wvgdo);
            }
            else
                owner.listener.onMessage("exercise-graph/");
        }
        catch (Exception e){
            owner.listener.onMessage("exercise-graph/");
        }
    }

}
