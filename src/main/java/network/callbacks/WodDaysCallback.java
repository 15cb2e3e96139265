/*
 * Handles the workout-days reply. On "success", the data payload is posted keyed by WODaysDO.
 * Other statuses go to handleResponseError. Exceptions and network failures go to
 * handleErrorMessage with listener.tag and AppApplication.appContext. Nothing is logged.
 */
package network.callbacks;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.WODaysDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WodDaysCallback implements Callback<BaseResponseDO> {
    public final ApiClient listener;

    public WodDaysCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // With no log call first, a null body is first dereferenced here. The catch turns it
            // into an error message.
            if(response.body().getStatus().equals("success")){
                // Subscribers get getData's result, not the whole response.
                UiHelper.postSuccessEvent(WODaysDO.class, response.body().getData());

            }else{
                UiHelper.handleResponseError(response.body(),
                        listener.tag,
                        AppApplication.appContext, true);
            }
        }catch(Exception e){
            // The message may be null.
            UiHelper.handleErrorMessage(e.getLocalizedMessage(),
                    listener.tag,
                    AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(),
                listener.tag,
                AppApplication.appContext, true);
    }
}
