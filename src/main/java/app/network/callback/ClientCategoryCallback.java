/*
 * Handles the reply carrying the client's trainer categories. A "success" status posts the data as
 * a ClientTrainerCategoryListDO event for subscribers. Any other status text is shown as an error.
 * Exceptions and transport failures are reported by their message. Every error is tagged with the
 * repository's contextName and shown against the application context.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientTrainerCategoryListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class ClientCategoryCallback implements Callback<BaseResponseDO> {

    public final ClientRepository screen;

    public ClientCategoryCallback(ClientRepository screen) {

        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call,
                           Response<BaseResponseDO> response) {
        try {
            // The comparison is exact and case-sensitive: "Success" or "SUCCESS" counts as a
            // failure, and that text is shown as the error.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        ClientTrainerCategoryListDO.class, response.body().getData());
            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(),
                        screen.contextName, AppApplication.appContext, true);
            }

        } catch (Exception e) {

            UiHelper.handleErrorMessage(e.getLocalizedMessage(),
                    screen.contextName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        UiHelper.handleErrorMessage(error.getLocalizedMessage(),
                screen.contextName, AppApplication.appContext, true);

    }

}
