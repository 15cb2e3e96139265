/*
 * Handles replies where the whole BaseResponseDO is the result. On status "success" the entire
 * body, not just its data, is posted as a BaseResponseDO success event. Otherwise the raw status
 * string becomes the error message. Exceptions while reading the body, and transport failures, go
 * to the same error handler, tagged with the repository's contextName and the application context.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class BaseResponseCallback implements Callback<BaseResponseDO> {

    public final ClientRepository screen;

    public BaseResponseCallback(ClientRepository screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call,
                           Response<BaseResponseDO> response) {
        try {
            // equals is called on the status itself, so a null body or null status throws and is
            // reported through the catch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        BaseResponseDO.class, response.body());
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
