/*
 * Handles the reply to a customer statistics request. It logs the body, posts the data of a
 * "success" reply under CustomerStatsDO, and sends other statuses, failures and exceptions to
 * UiHelper's error handlers with ProfileClient.appContext.
 */
package app.client.profile;

import com.elsaro.trainerapp.model.clients.profile.CustomerStatsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatsCallback implements Callback<BaseResponseDO> {
    public StatsCallback(ProfileClient profileClient) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Because this log line reads the body first, a null body throws here rather than at
            // the status check.
            Logger.log("Stats Response "+response.body().toString());
            if (response.body().getStatus().equals("success"))
                UiHelper.postSuccessEvent(CustomerStatsDO.class, response.body().getData());
            else
                UiHelper.handleResponseError(response.body(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
        }
        catch (Exception e){
            // Handles exceptions from the log line, the status check and posting alike. The
            // message may be null.
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
        }
    }

}
