/*
 * Handles a PT subscription session request. A "success" body's data is posted as a
 * PtSubscriptionSessionListDO event. Failures, non-success statuses and exceptions are only
 * logged, so no error event is raised for them.
 */
package app.network.callback;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.clients.personalTraining.PtSubscriptionSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PtSubscriptionSessionCallback implements Callback<BaseResponseDO> {

public PtSubscriptionSessionCallback(ClientRepository presenter) {}

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
    Logger.log(t.getLocalizedMessage());
}

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
    try {
        // A null body throws on toString here, and the catch logs the exception's message.
        Logger.log(response.body().toString());
        if (response.body().getStatus().equals("success")) {
            UiHelper.postSuccessEvent(PtSubscriptionSessionListDO.class, response.body().getData());
        } else {
            Logger.log("Event Tracking failed");
        }
    } catch (Exception e) {
        Logger.log(e.getLocalizedMessage());
    }
}

}
