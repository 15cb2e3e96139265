/*
 * Handles the sponsored-feed reply. On "success", the data payload is posted keyed by
 * SponsoredFeedDO. A non-success status, a thrown exception or a transport failure is only logged,
 * through logResponseError or logErrorMessage with listener.tag.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SponsoredFeedCallback implements Callback<BaseResponseDO> {
    public final ApiClient listener;

    public SponsoredFeedCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // toString on a null body throws here, before the status check, and the catch logs it.
            Logger.log(response.body().toString());
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(SponsoredFeedDO.class, response.body().getData());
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
        UiHelper.logErrorMessage(t.getLocalizedMessage(),
                listener.tag
        );
        // The failure message is also written to Logger, after logErrorMessage. It is passed
        // directly, so it may be null.
        Logger.log(t.getLocalizedMessage());
    }
}
