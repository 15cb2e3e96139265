/*
 * Routes a reply with no typed payload. On an exact "success" status, the whole body is posted
 * keyed by BaseResponseDO. Other statuses go to handleResponseError. Exceptions and transport
 * failures go to handleErrorMessage, labelled with listener.tag and AppApplication.appContext.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericResponseCallback implements Callback<BaseResponseDO>{

    public final ApiClient listener;

    public GenericResponseCallback(ApiClient listener){
        this.listener = listener;
    }
    
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // Logging comes before the status check, so a null body throws at toString and the
            // catch reports it.
            Logger.log(response.body().toString());
            // A null status throws a NullPointerException, which the catch reports instead of the
            // error branch.
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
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
        // The message may be null.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(),
                listener.tag,
                AppApplication.appContext, true);
    }
}
