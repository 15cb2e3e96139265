/*
 * Handles replies where the whole BaseResponseDO is the payload. A "success" status posts the
 * complete body as a BaseResponseDO event. Other statuses give the entire body to
 * handleResponseError. Exceptions and transport failures are reported by message. Errors carry the
 * repository's contextName and the application context.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class ResponseCallback implements Callback<BaseResponseDO> {

    public final ClientRepository screen;

    public ResponseCallback(ClientRepository screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call,
                           Response<BaseResponseDO> response) {
        try {
            // A null body or status throws here and is handled by the catch instead of the else
            // branch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        BaseResponseDO.class, response.body());
            } else {
                UiHelper.handleResponseError(response.body(),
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
