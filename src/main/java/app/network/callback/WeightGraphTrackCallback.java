/*
 * Handles the weight-graph reply enqueued by ClientRepository.loadWeightGraph. A "success" status
 * posts the body's data as a CustomerWeightGraphDO success event. Other statuses, exceptions and
 * transport failures are only logged, because the repository argument is dropped.
 */
package app.network.callback;

import com.elsaro.trainerapp.model.clients.logweight.CustomerWeightGraphDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightGraphTrackCallback implements Callback<BaseResponseDO> {

    public WeightGraphTrackCallback(ClientRepository repository) {}

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // The trailing "1" tells this log line apart from WeightGraphEventCallback's,
                // which posts the same event type.
                Logger.log("Event Tracked1");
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
