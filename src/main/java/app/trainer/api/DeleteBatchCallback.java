/*
 * Handles the reply to a delete-batch request by calling the TrainerBO's listener directly. On a
 * "success" status it passes a JSON copy of the whole body to onErrorResponse. A non-success
 * status, a thrown exception or a network failure each call onRequestFailed with the
 * "delete-batch/" path.
 */
package app.trainer.api;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;

public class DeleteBatchCallback implements Callback<BaseResponseDO> {
    public final TrainerBO trainerBo;

    public DeleteBatchCallback(TrainerBO trainerBo) {
        this.trainerBo = trainerBo;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Delete Batch " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                String json = gson.toJson(response.body());
                // Passing the body through JSON gives the listener a separate BaseResponseDO
                // object carrying the same fields.
                BaseResponseDO bo = gson.fromJson(json, BaseResponseDO.class);
                trainerBo.listener.onErrorResponse(bo);


            } else {
                trainerBo.listener.onRequestFailed("delete-batch/");
            }
        } catch (Exception ex) {
            // Reached when the body is null, as on a non-2xx reply, or when the status is null.
            trainerBo.listener.onRequestFailed("delete-batch/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        trainerBo.listener.onRequestFailed("delete-batch/");
    }
}
