/*
 * Handles the workout statistics reply. The data of a "success" reply is posted under
 * DetailedStatsDO, which is shared with DetailedStatsCallback and WorkoutDetailsCallback.
 * Failures, other statuses and exceptions go to UiHelper's error handlers with
 * ProfileClient.appContext and its runtime class name as the tag.
 */
package app.client.profile;

import com.elsaro.trainerapp.model.workout.DetailedStatsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutStatsCallback implements Callback<BaseResponseDO> {
    public WorkoutStatsCallback(ProfileClient profileClient) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status throws and falls into the catch below.
            if (response.body().getStatus().equals("success"))
                UiHelper.postSuccessEvent(DetailedStatsDO.class, response.body().getData());
            else
                UiHelper.handleResponseError(response.body(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
        }
        catch (Exception e){
            // The exception's message is passed on and may be null.
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), ProfileClient.appContext.getClass().getName(), ProfileClient.appContext, true);
        }
    }
}
