/*
 * Handles the exercises-to-log reply. A "success" status posts the data payload under ExercisesDO,
 * the key the other three exercise callbacks also use. Any other status is passed to
 * handleResponseError. Exceptions and transport failures go to handleErrorMessage, with
 * listener.tag and AppApplication.appContext.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.ExercisesDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExerciseToLogCallback implements Callback<BaseResponseDO> {


    public final ApiClient listener;

    public ExerciseToLogCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // If getData() is null, the log text ends in "null" and nothing throws. A null body
            // throws and reaches the catch.
            Logger.log("Exercise To Log " + response.body().getData());
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(ExercisesDO.class, response.body().getData());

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
