/*
 * Turns a diet log reply into a call on the owner's listener. On "success" the data is converted
 * to DietLogDO and its log list goes to onList. Each failure path sends the same fixed message
 * string to onMessage.
 */
package app.client.profile;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.analysis.DietLogDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietLogCallback implements Callback<BaseResponseDO> {

    /**
     * Source of the listener. The listener must be non-null when a reply arrives.
     */
    public final ProfileClient owner;

    public DietLogCallback(ProfileClient profileClient) {
        owner = profileClient;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onMessage("customer-diet-logs/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Diet Logs "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Gson's toJson(null) gives "null", and parsing that gives null. With null data,
                // dldo.getLogs() therefore throws, and the catch reports the message.
                DietLogDO dldo = gson.fromJson(gson.toJson(response.body().getData()), DietLogDO.class);
                owner.listener.onList(dldo.getLogs());
            }
            else
                owner.listener.onMessage("customer-diet-logs/");
        }
        catch (Exception e){
            owner.listener.onMessage("customer-diet-logs/");
        }
    }

}
