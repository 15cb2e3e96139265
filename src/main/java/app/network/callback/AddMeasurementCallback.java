/*
 * Handles the server reply to an add-measurement request. When the body's status is exactly
 * "success", its data is posted as a ClientAddMeasurementDO success event. Any other status string
 * is shown as the error message. Thrown exceptions and transport failures are reported the same
 * way, tagged with the repository's contextName and shown against the application-wide context.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientAddMeasurementDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class AddMeasurementCallback implements Callback<BaseResponseDO> {

    public final ClientRepository screen;

    public AddMeasurementCallback(ClientRepository screen) {

        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call,
                           Response<BaseResponseDO> response) {
        try {

            // A non-2xx reply leaves response.body() null in Retrofit, so this throws and the
            // catch below reports the message.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        ClientAddMeasurementDO.class, response.body().getData());
            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(),
                        screen.contextName, AppApplication.appContext, true);
            }

        } catch (Exception e) {

            UiHelper.handleErrorMessage(e.getLocalizedMessage(),
                    screen.contextName, AppApplication.appContext, true);
        }
    }

    /**
     * Retrofit calls this when no HTTP response arrived, such as on a network error.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        UiHelper.handleErrorMessage(error.getLocalizedMessage(),
                screen.contextName, AppApplication.appContext, true);

    }

}
