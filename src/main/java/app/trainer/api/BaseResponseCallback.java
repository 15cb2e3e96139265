/*
 * Handles the reply to a WorkoutApi request whose result is the whole response envelope. A
 * "success" status hands the full body to UiHelper.postSuccessEvent under BaseResponseDO.class.
 * Any other status, a network failure or an exception goes to UiHelper.handleErrorMessage, tagged
 * with the api's contextClassName.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi api;

    public BaseResponseCallback(final WorkoutApi api) {
        this.api = api;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), api.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A missing body or status throws here, and the catch reports that exception's message
            // in place of a status.
            if (response.body().getStatus().equals("success")) {

                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());

            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(), api.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), api.contextClassName, AppApplication.appContext, true);
        }

    }
}
