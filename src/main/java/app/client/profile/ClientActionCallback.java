/*
 * Handles the reply to a client action. On status "success" the whole body is posted through
 * UiHelper as a BaseResponseDO. Failed calls, other statuses and exceptions are passed to
 * UiHelper's log methods together with the owner's clientId.
 */
package app.client.profile;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientActionCallback implements Callback<BaseResponseDO> {

    /**
     * Read only for its clientId on the error paths. It is set once, in the constructor at the end
     * of the class.
     */
    public final ProfileClient owner;

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.logErrorMessage(t.getLocalizedMessage(), owner.clientId);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body or status throws inside this try and is logged the same way as a transport
        // failure.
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

    public ClientActionCallback(ProfileClient profileClient) {
        owner = profileClient;
    }
}
