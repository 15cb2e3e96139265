/*
 * Handles the reply to a delete-weight request. Unlike the other weight callbacks, a "success"
 * status posts the whole BaseResponseDO rather than its data. Non-success statuses, exceptions and
 * transport failures are only logged, since the repository argument is dropped.
 */
package app.network.callback;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteWeightCallback implements Callback<BaseResponseDO> {

    public DeleteWeightCallback(ClientRepository repository) {}

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Logger.log("Event Tracked");
                // The event is keyed by BaseResponseDO.class, so subscribers receive the full
                // response object, status included.
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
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
