/*
 * Handles the other-fitness workout reply. On a "success" status, the data payload is posted keyed
 * by OtherFitnessWODO. Other statuses go to handleResponseError. Exceptions and network failures
 * go to handleErrorMessage with listener.tag and AppApplication.appContext.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.OtherFitnessWODO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherFitnessWodCallback implements Callback<BaseResponseDO> {
    public final ApiClient listener;

    public OtherFitnessWodCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // The whole body is logged first, so a null body throws at toString and the catch
            // handles it.
            Logger.log(response.body().toString());
            if(response.body().getStatus().equals("success")){
                // Subscribers receive getData's result under the OtherFitnessWODO key, not the
                // full response.
                UiHelper.postSuccessEvent(OtherFitnessWODO.class, response.body().getData());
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
        // The message can be null.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(),
                listener.tag,
                AppApplication.appContext, true);
    }
}
