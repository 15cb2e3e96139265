/*
 * Handles the client-list request. A "success" body's data is posted as a ClientsListDO event.
 * Non-success bodies, exceptions and transport failures go to UiHelper with the repository's
 * contextName and AppApplication.appContext.
 */
package app.network.callback;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientsListCallback implements Callback<BaseResponseDO> {

    public final ClientRepository presenter;

    public ClientsListCallback(ClientRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {

        // A cancelled call also arrives in onFailure. It is only logged, so a cancelled request
        // raises no error event.
        if (call.isCanceled()) {
            Logger.log("search reqs load cancel");
        } else {
            UiHelper.handleErrorMessage(t.getLocalizedMessage(), presenter.contextName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // getData() is logged before the status check, so a null body throws here and ends in
            // the catch.
            Logger.log("PT Client List " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(ClientsListDO.class, response.body().getData());
            } else {
                // The whole body goes to handleResponseError, whereas the check-in and measurement
                // callbacks pass only the status string.
                UiHelper.handleResponseError(response.body(), presenter.contextName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), presenter.contextName, AppApplication.appContext, true);
        }
    }
}
