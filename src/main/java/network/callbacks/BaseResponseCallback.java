/*
 * Turns a reply into either a success event or an error report. If the status is exactly
 * "success", the whole body is posted under BaseResponseDO. Any other status goes to
 * handleResponseError. Exceptions and transport failures go to handleErrorMessage, with
 * listener.tag and AppApplication.appContext.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {
    public final ApiClient listener;

    public BaseResponseCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            Logger.log(response.body().toString());
            // equals is case-sensitive, so "Success" takes the error branch. A null status throws
            // a NullPointerException, which the catch reports instead.
            if(response.body().getStatus().equals("success")){

                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            }else{
                UiHelper.handleResponseError(response.body(),
                        listener.tag,
                        AppApplication.appContext, true);
            }
        }catch(Exception e){
            // The localized message can be null, so handleErrorMessage may receive null.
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
