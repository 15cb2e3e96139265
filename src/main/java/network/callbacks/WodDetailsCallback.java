/*
 * Handles the workout-details reply. The payload is logged first. The status then chooses between
 * a success event and handleResponseError. Thrown exceptions go to handleErrorMessage, both tagged
 * with listener.tag.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.workout.WODetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every error report here uses the static ApiClient.context, not AppApplication.appContext. On
 * "success" the data is posted under WODetailsDO.
 */
public class WodDetailsCallback implements Callback<BaseResponseDO> {
    /**
     * Only its tag is read, for every error report.
     */
    public final ApiClient listener;

    public WodDetailsCallback(ApiClient listener){
        this.listener = listener;
    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // Concatenating getData() prints a null payload as "null" without throwing. A null
            // body throws here and reaches the catch.
            Logger.log("Exercise Details " + response.body().getData());
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(WODetailsDO.class, response.body().getData());

            }else{
                // ApiClient.context is a static field read when the reply arrives. Whatever it
                // holds then is what gets used.
                UiHelper.handleResponseError(response.body(),
                        listener.tag,
                        ApiClient.context, true);
            }
        }catch(Exception e){
            // The exception message may be null, for example from a NullPointerException on a null
            // body or status.
            UiHelper.handleErrorMessage(e.getLocalizedMessage(),
                    listener.tag,
                    ApiClient.context, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Network or conversion failure, reported with listener.tag and ApiClient.context.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(),
                listener.tag,
                ApiClient.context, true);
    }
}
