/*
 * Handles a checkout reply. On a "success" status, the data payload is posted keyed by CheckoutDO.
 * Every failure path only logs, through logResponseError or logErrorMessage with listener.tag. No
 * context or flag is passed, unlike the handle* calls in the other callbacks.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.workout.CheckoutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutCallback implements Callback<BaseResponseDO> {
    public final ApiClient listener;

    public CheckoutCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // Logging the whole body comes first, so a null body throws here and lands in the
            // catch.
            Logger.log("Checkout resp " + response.body().toString());
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(CheckoutDO.class, response.body().getData());
            }else{
                UiHelper.logResponseError(response.body(),
                        listener.tag
                );
            }
        }catch(Exception e){
            UiHelper.logErrorMessage(e.getLocalizedMessage(),
                    listener.tag
            );
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Transport failures are only logged; no success event is posted for them.
        UiHelper.logErrorMessage(t.getLocalizedMessage(),
                listener.tag
        );
    }
}
