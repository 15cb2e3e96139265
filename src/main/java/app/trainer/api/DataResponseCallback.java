/*
 * Posts the whole response body under BaseResponseDO.class when its status is "success". Otherwise
 * it routes the status text, or the message of a network failure or exception, to
 * UiHelper.handleErrorMessage tagged with the WorkoutApi's contextClassName.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataResponseCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi api;

    public DataResponseCallback(WorkoutApi api) {
        this.api = api;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), api.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Retrofit leaves body() null for non-2xx replies, so this read throws and the catch
            // reports the exception message instead.
            Logger.log("Data " + response.body().getStatus());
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
