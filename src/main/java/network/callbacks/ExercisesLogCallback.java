/*
 * Handles the exercise-log reply. On a "success" status, the data payload is posted keyed by
 * ExercisesLogDO. Other statuses go to handleResponseError. Exceptions and network failures go to
 * handleErrorMessage, using listener.tag and AppApplication.appContext.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.logs.ExercisesLogDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExercisesLogCallback implements Callback<BaseResponseDO> {
    public final ApiClient listener;

    public ExercisesLogCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // This logs the whole body, not just the data, so a null body throws here before the
            // status check. The catch then reports it.
            Logger.log("Data " + response.body().toString());
            // The comparison is exact and case-sensitive. A null status throws and is caught like
            // any other exception.
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(ExercisesLogDO.class, response.body().getData());
            }else{
                UiHelper.handleResponseError(response.body(),
                        listener.tag,
                        AppApplication.appContext, true);
            }
        }catch(Exception e){
            UiHelper.handleErrorMessage(e.getLocalizedMessage(),
                    listener.tag,
                    AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Reports transport failures; the message can be null.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(),
                listener.tag,
                AppApplication.appContext, true);
    }
}
