/*
 * Turns a workout reply into an event. On a "success" status, only the data payload is posted,
 * keyed by BaseWorkoutDO. Any other status goes to handleResponseError. Exceptions and network
 * failures go to handleErrorMessage. Nothing is logged first.
 */
package network.callbacks;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseWorkoutCallback implements Callback<BaseResponseDO> {

    public final ApiClient listener;

    public BaseWorkoutCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // There is no log call before this line, so this is where a null body is first
            // dereferenced. The catch then reports it as an error message.
            if(response.body().getStatus().equals("success")){
                // Subscribers for BaseWorkoutDO receive whatever getData returns, not the whole
                // response.
                UiHelper.postSuccessEvent(BaseWorkoutDO.class, response.body().getData());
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
        UiHelper.handleErrorMessage(t.getLocalizedMessage(),
                listener.tag,
                AppApplication.appContext, true);
    }
}
