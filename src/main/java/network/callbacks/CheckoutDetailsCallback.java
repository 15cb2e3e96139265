/*
 * Handles a checkout-details reply. On a "success" status, the data payload is posted under
 * CheckoutDetailsDO. A non-success status, a thrown exception or a transport failure is only
 * logged through UiHelper's log* methods, tagged with listener.tag.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.workout.CheckoutDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutDetailsCallback implements Callback<BaseResponseDO> {
    public final ApiClient listener;

    public CheckoutDetailsCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // toString on a null body throws before the status is read, and the catch logs the
            // exception message.
            Logger.log("Checkout details resp, " + response.body().toString());
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(CheckoutDetailsDO.class, response.body().getData());
            }else{
                UiHelper.logResponseError(response.body(),
                        listener.tag
                );
            }
        }catch(Exception e){
            // The message may be null, for example from a NullPointerException.
            UiHelper.logErrorMessage(e.getLocalizedMessage(),
                    listener.tag
            );
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.logErrorMessage(t.getLocalizedMessage(),
                listener.tag
        );
    }
}
