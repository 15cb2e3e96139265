/*
 * Handles the fitness-tab reply. On a "success" status, the data payload is posted under
 * FitnessTabDO. Any other status goes to handleResponseError. Exceptions and network failures go
 * to handleErrorMessage with listener.tag and AppApplication.appContext.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.FitnessTabDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FitnessTabCallback implements Callback<BaseResponseDO> {
    public final ApiClient listener;

    public FitnessTabCallback(ApiClient listener){
        this.listener = listener;
    }


    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // Only the payload is logged. A null payload shows as "null", while a null body throws
            // and reaches the catch.
            Logger.log("FitnessHOme Page " + response.body().getData());
            // Any status other than exactly "success", including a different case, takes the error
            // branch.
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(FitnessTabDO.class, response.body().getData());

            }else{
                UiHelper.handleResponseError(response.body(),
                        listener.tag,
                        AppApplication.appContext, true);
            }
        }catch(Exception e){
            // The exception message may be null.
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
