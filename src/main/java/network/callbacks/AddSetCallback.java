/*
 * Handles the reply to an add-set request. If the body's status is exactly "success", the whole
 * body is posted as a success event keyed by BaseResponseDO. Any other status goes to
 * handleResponseError. A thrown exception or a transport failure goes to handleErrorMessage.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSetCallback implements Callback<BaseResponseDO> {
    /**
     * Only its tag is read here, to label every error report.
     */
    public final ApiClient listener;

    public AddSetCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // The body is logged before the status check, so a null body throws here and is
            // reported by the catch. Retrofit gives a null body for non-2xx replies.
            Logger.log("Add Set " + response.body().toString());
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            }else{
                UiHelper.handleResponseError(response.body(),
                        listener.tag,
                        AppApplication.appContext, true);
            }
        }catch(Exception e) {
            // The message may be null, for example when the exception is a NullPointerException
            // from a null body.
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
