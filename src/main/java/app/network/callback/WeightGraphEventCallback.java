/*
 * Handles a weight-graph reply. On an exactly "success" status it posts the body's data as a
 * CustomerWeightGraphDO success event. Other statuses, exceptions and transport failures are only
 * logged. The repository argument is dropped, so no error reaches the UI.
 */
package app.network.callback;

import com.elsaro.trainerapp.model.clients.logweight.CustomerWeightGraphDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightGraphEventCallback implements Callback<BaseResponseDO> {

    public WeightGraphEventCallback(ClientRepository repository) {}

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body on a non-2xx reply throws here, and the catch logs it.
            Logger.log(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Logger.log("Event Tracked");
                UiHelper.postSuccessEvent(CustomerWeightGraphDO.class, response.body().getData());
            } else Logger.log("Event Tracking failed");
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.log(t.getLocalizedMessage());
    }
}
