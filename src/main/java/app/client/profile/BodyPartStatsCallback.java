/*
 * Handles the reply to a body-part statistics request. A reply whose status is "success" has its
 * data payload posted through UiHelper under the BodyPartStatsDO class. Transport failures, other
 * statuses and exceptions go to UiHelper's error handlers, using ProfileClient.appContext and its
 * runtime class name.
 */
package app.client.profile;

import com.elsaro.trainerapp.model.clients.profile.BodyPartStatsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BodyPartStatsCallback implements Callback<BaseResponseDO> {
    public BodyPartStatsCallback(ProfileClient profileClient) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Retrofit gives a null body for non-2xx replies, so a null body throws here and reaches
        // the catch below. A null status does the same.
        try {
            if (response.body().getStatus().equals("success"))
                UiHelper.postSuccessEvent(BodyPartStatsDO.class, response.body().getData());
            else
                UiHelper.handleResponseError(response.body(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
        }
        catch (Exception e){
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
        }

    }
}
