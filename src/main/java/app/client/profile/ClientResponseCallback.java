/*
 * Handles the reply to an upload for a client. It logs the raw Retrofit response, posts the whole
 * body as a BaseResponseDO on status "success", and logs every other outcome against the owner's
 * clientId.
 */
package app.client.profile;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientResponseCallback implements Callback<BaseResponseDO> {

    /**
     * Provides the clientId that is attached to each error log.
     */
    public final ProfileClient owner;

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.logErrorMessage(t.getLocalizedMessage(), owner.clientId);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logs the Response wrapper, not the body, so this line does not throw on a null body.
            // That case fails at the status check instead.
            Logger.log("Data of upload"+ response.toString());
            if (response.body().getStatus().equals("success"))
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            else
                UiHelper.logResponseError(response.body(), owner.clientId);
        }
        catch (Exception e){
            UiHelper.logErrorMessage(e.getLocalizedMessage(), owner.clientId);
        }
    }

    public ClientResponseCallback(ProfileClient profileClient) {
        owner = profileClient;
    }
}
