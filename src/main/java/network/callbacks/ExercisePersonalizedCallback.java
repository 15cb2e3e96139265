/*
 * Handles the personalized-exercises reply. On an exact "success" status, the payload is posted
 * keyed by ExercisesDO, shared with three other exercise callbacks. Other statuses go to
 * handleResponseError. Thrown exceptions and network failures go to handleErrorMessage, all
 * labelled with listener.tag and AppApplication.appContext.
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

public class ExercisePersonalizedCallback implements Callback<BaseResponseDO> {


    public final ApiClient listener;

    public ExercisePersonalizedCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // String concatenation makes a null payload print as "null". A null body throws before
            // this, at getData, and reaches the catch.
            Logger.log("Exercise Personalized " + response.body().getData());
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(ExercisesDO.class, response.body().getData());

            }else{
                UiHelper.handleResponseError(response.body(),
                        listener.tag,
                        AppApplication.appContext, true);
            }
        }catch(Exception e){
            // Also catches a null status, since equals is called on getStatus's result.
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
