/*
 * Handles the logged-exercises reply. On "success", the data payload is posted keyed by
 * ExercisesDO, the same key the get, personalized and to-log callbacks use. Any other status goes
 * to handleResponseError. Exceptions and transport failures go to handleErrorMessage, tagged with
 * listener.tag and given AppApplication.appContext.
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

public class ExerciseLoggedCallback implements Callback<BaseResponseDO> {


    public final ApiClient listener;

    public ExerciseLoggedCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // A null getData() only prints "null" here. A null body throws, and the catch reports
            // it.
            Logger.log("Exercise Logged " + response.body().getData());
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(ExercisesDO.class, response.body().getData());

            }else{
                UiHelper.handleResponseError(response.body(),
                        listener.tag,
                        AppApplication.appContext, true);
            }
        }catch(Exception e){
            // The exception's message may be null and is passed through unchanged.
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
