/*
 * Turns the server's reply to a start-session request into UI events. A "success" status posts the
 * body's data as a ClientStartSessionDO success event. Any other status, any exception such as a
 * null body, and any transport failure are shown through UiHelper.handleErrorMessage, tagged with
 * the repository's contextName.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientStartSessionDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartSessionCallback implements Callback<BaseResponseDO> {
    public final ClientRepository repository;

    public StartSessionCallback(ClientRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(ClientStartSessionDO.class, response.body().getData());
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
