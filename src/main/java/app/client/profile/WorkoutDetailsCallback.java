/*
 * Handles the workout details reply. On "success" the data is posted under DetailedStatsDO, the
 * same class that DetailedStatsCallback and WorkoutStatsCallback use. Everything else goes to
 * UiHelper's error handlers with ProfileClient.appContext and its class name.
 */
package app.client.profile;

import com.elsaro.trainerapp.model.workout.DetailedStatsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutDetailsCallback implements Callback<BaseResponseDO> {
    public WorkoutDetailsCallback(ProfileClient profileClient) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from a non-2xx reply, or a null status, throws here and is handled by
            // the catch.
            if (response.body().getStatus().equals("success"))
                UiHelper.postSuccessEvent(DetailedStatsDO.class, response.body().getData());
            else
                UiHelper.handleResponseError(response.body(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
        }
        catch (Exception e){
            // The message passed on can be null if the exception carries none.
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
        }
    }
}
