/*
 * Handles the reply to an add-batch request by calling the TrainerBO's listener directly rather
 * than posting UI events. On a "success" status it passes a JSON copy of the whole body to
 * onFailedResponse. A non-success status, a thrown exception or a network failure each call
 * onRequestFailed with the "add-batch/" path.
 */
package app.trainer.api;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;

public class AddBatchCallback implements Callback<BaseResponseDO> {
    public final TrainerBO trainerBo;

    public AddBatchCallback(TrainerBO trainerBo) {
        this.trainerBo = trainerBo;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Add Batch " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                // Copies the whole body, including status and message, not just its data.
                BaseResponseDO bo = gson.fromJson(json, BaseResponseDO.class);
                trainerBo.listener.onFailedResponse(bo);


            } else {
                trainerBo.listener.onRequestFailed("add-batch/");
            }
        } catch (Exception ex) {
            // Also catches a null body from a non-2xx reply, which throws at the logging line
            // above.
            trainerBo.listener.onRequestFailed("add-batch/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        trainerBo.listener.onRequestFailed("add-batch/");
    }
}
