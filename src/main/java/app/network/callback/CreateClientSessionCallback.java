/*
 * Turns the server's reply to a create-session request into UI events. On a "success" status, the
 * body's data goes out as a CreateClientSessionDO success event. Every other outcome reaches
 * UiHelper.handleErrorMessage, tagged with the repository's contextName: a different status, an
 * exception (such as a null body) or a transport failure.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.CreateClientSessionDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateClientSessionCallback implements Callback<BaseResponseDO> {
    public final ClientRepository repository;

    public CreateClientSessionCallback(ClientRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(CreateClientSessionDO.class, response.body().getData());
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
