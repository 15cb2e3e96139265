/*
 * Turns the server's reply to a client check-out request into UI events. A "success" status posts
 * the body's data as a ClientCheckOutDO success event. Any other status, a thrown exception (such
 * as a null body on a non-2xx reply) or a transport failure goes to UiHelper.handleErrorMessage
 * with the repository's contextName, the application context and the flag true.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckOutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientCheckOutCallback implements Callback<BaseResponseDO> {
    /**
     * Kept only so that its contextName can tag each error message with the screen that issued the
     * request.
     */
    public final ClientRepository repository;

    public ClientCheckOutCallback(ClientRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Checkout " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(ClientCheckOutDO.class, response.body().getData());
            } else {
                // The raw status string itself is shown as the error text.
                UiHelper.handleErrorMessage(response.body().getStatus(), repository.contextName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), repository.contextName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), repository.contextName, AppApplication.appContext, true);
    }
}
