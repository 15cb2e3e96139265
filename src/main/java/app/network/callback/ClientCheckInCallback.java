/*
 * Handles the client check-in request by posting a "success" body's data as a ClientCheckInDO
 * event through UiHelper. Its error paths name the screen by the repository's contextName and use
 * AppApplication.appContext, not the repository's static context.
 */
package app.network.callback;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientCheckInCallback implements Callback<BaseResponseDO> {


    /**
     * Only contextName is read from the repository, to label errors.
     */
    public final ClientRepository presenter;

    public ClientCheckInCallback(ClientRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Transport failures report the throwable's localized message with the flag set to true,
        // the same as the other two error paths.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(),presenter.contextName, AppApplication.appContext,true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(ClientCheckInDO.class, response.body().getData());
            } else {
                // For a non-success reply the status string itself is passed as the error message,
                // not the whole body.
                UiHelper.handleErrorMessage(response.body().getStatus(),presenter.contextName, AppApplication.appContext,true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(),presenter.contextName, AppApplication.appContext,true);
        }
    }
}
