/*
 * Handles replies whose complete BaseResponseDO is the result. A status of exactly "success" posts
 * the whole body as a BaseResponseDO event. Any other status string is shown as the error.
 * Exceptions and transport failures are reported by their message, tagged with the repository's
 * contextName and shown against the application context.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class GenericResponseCallback implements Callback<BaseResponseDO> {

    public final ClientRepository screen;

    public GenericResponseCallback(ClientRepository screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call,
                           Response<BaseResponseDO> response) {
        try {
            // A null body or null status throws on this line, so the catch reports it rather than
            // the else branch.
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
