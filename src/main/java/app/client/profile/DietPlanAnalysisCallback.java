/*
 * Turns a diet plan analysis reply into a listener call. On "success" the data is re-parsed as
 * DietPlanAnalysisDO and handed to onDietPlanAnalysis. Transport failures, other statuses and
 * exceptions each send the same fixed string to onMessage.
 */
package app.client.profile;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanAnalysisCallback implements Callback<BaseResponseDO> {
    /**
     * Holds the listener that every path calls.
     */
    public final ProfileClient owner;

    public DietPlanAnalysisCallback(ProfileClient profileClient) {
        owner = profileClient;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        owner.listener.onMessage("customer-diet-plan-analysis/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Diet Plan Analysis "+response.body().toString());
            if (response.body().getStatus().equals("success")){
                Gson gson = new Gson();
                // The data is serialised to JSON and read back as DietPlanAnalysisDO. If the data
                // is null, the result is null and is passed to the listener as null, since it is
                // never dereferenced here.
                DietPlanAnalysisDO dpado = gson.fromJson(gson.toJson(response.body().getData()), DietPlanAnalysisDO.class);
                owner.listener.onDietPlanAnalysis(dpado);
            }
            else
                owner.listener.onMessage("customer-diet-plan-analysis/");
        }
        catch (Exception e){
            owner.listener.onMessage("customer-diet-plan-analysis/");
        }
    }
}
