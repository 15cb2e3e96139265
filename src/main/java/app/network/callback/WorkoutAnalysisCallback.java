/*
 * Handles a workout-analysis request. A "success" body's data is posted as a WorkoutReportDO
 * event, the same event class used by the workout report check and log callbacks. Non-success
 * bodies go to handleResponseError, and failures and exceptions go to handleErrorMessage. Each is
 * tagged with the class name of ClientRepository.appContext.
 */
package app.network.callback;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.clients.WorkoutReportDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutAnalysisCallback implements Callback<BaseResponseDO> {

public WorkoutAnalysisCallback(ClientRepository presenter) {
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);
        }

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws on toString here, and the catch reports the exception's message.
            Logger.log("Wt Analysis " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(WorkoutReportDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);
        }
        }


}
