/*
 * Handles the client detail reply. On status "success" the entire BaseResponseDO is posted through
 * UiHelper. Every other outcome is sent to UiHelper's log methods with the owning ProfileClient's
 * clientId.
 */
package app.client.profile;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientDetailCallback implements Callback<BaseResponseDO> {

    /**
     * Read for its clientId on each error path. It is assigned in the constructor below the
     * handlers.
     */
    public final ProfileClient owner;

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.logErrorMessage(t.getLocalizedMessage(), owner.clientId);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body or null status raises an exception here, which the catch logs as an error
        // message.
        try {
            if (response.body().getStatus().equals("success"))
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            else
                UiHelper.logResponseError(response.body(), owner.clientId);
        }
        catch (Exception e){
            UiHelper.logErrorMessage(e.getLocalizedMessage(), owner.clientId);
        }
    }

    public ClientDetailCallback(ProfileClient profileClient) {
        owner = profileClient;
    }
}
