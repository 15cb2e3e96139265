package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.generic.TermsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to accepting the workout terms. On "success" the payload goes out as TermsDO, whose
 * alert texts the screen shows. Otherwise the server's error envelope is handled under listener.tag.
 */
public class AcceptTermsCallback implements Callback<BaseResponseDO> {


    public final ApiClient listener;

    public AcceptTermsCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // Logging tolerates null data, but a null body throws here and skips straight to the
            // catch.
            Logger.log("Accept Terms " + response.body().getData());
            // The match is exact and case-sensitive, so any other status value takes the error
            // branch.
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(TermsDO.class, response.body().getData());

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
        UiHelper.handleErrorMessage(t.getLocalizedMessage(),
                listener.tag,
                AppApplication.appContext, true);
    }
}
