/*
 * Turns the server's reply to a client profile request into UI events. On a "success" status, the
 * body's data goes out as a ClientsProfileDO success event. Any other status, a thrown exception
 * or a transport failure is reported through UiHelper.handleErrorMessage, tagged with the
 * repository's contextName.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientsProfileDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientProfileCallback implements Callback<BaseResponseDO> {
    public final ClientRepository repository;

    public ClientProfileCallback(ClientRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The data is logged before the status check, so a null body from a non-2xx reply
            // throws here and lands in the catch.
            Logger.log("Client Profile " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(ClientsProfileDO.class, response.body().getData());
            } else {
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
