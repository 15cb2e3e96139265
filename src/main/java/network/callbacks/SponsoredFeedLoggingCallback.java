/*
 * Handles a sponsored-feed reply in the same way as SponsoredFeedCallback. A "success" status
 * posts the data under SponsoredFeedDO. Other statuses and exceptions are only logged with
 * listener.tag. A transport failure is logged by UiHelper and then again by Logger.
 */
package network.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SponsoredFeedLoggingCallback implements Callback<BaseResponseDO> {
    public final ApiClient listener;

    public SponsoredFeedLoggingCallback(ApiClient listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // A null body throws here, and the catch logs the exception message.
            Logger.log(response.body().toString());
            // The status match is exact and case-sensitive.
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
        // The same message goes to Logger after logErrorMessage. It may be null.
        Logger.log(t.getLocalizedMessage());
    }
}
