/*
 * Routes a reply without logging it. On an exact "success" status, the whole body is posted under
 * BaseResponseDO. Any other status goes to handleResponseError. Exceptions and transport failures
 * go to handleErrorMessage with listener.tag and AppApplication.appContext.
 */
package network.callbacks;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlainResponseCallback implements Callback<BaseResponseDO> {
    public final ApiClient listener;

    public PlainResponseCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // This is the first dereference of the body, so a null body throws here and the catch
            // reports it. A null status does the same.
            if(response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            }else{
                UiHelper.handleResponseError(response.body(),
                        listener.tag,
                        AppApplication.appContext, true);
            }
        }catch(Exception e){
            // The message may be null, for example from a NullPointerException.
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
