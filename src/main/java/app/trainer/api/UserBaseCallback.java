/*
 * Pass-or-fail callback that holds a WorkoutApi only for its contextClassName. A "success" status
 * posts the complete response, and other statuses go to handleResponseError. Exceptions or call
 * failures go to handleErrorMessage, all with the application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBaseCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi bodyPartPresenter;

    public UserBaseCallback(WorkoutApi bodyPartPresenter) {
        this.bodyPartPresenter = bodyPartPresenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Retrofit leaves body() null for non-2xx replies, so those reach the catch rather
            // than handleResponseError.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class,response.body());

            } else {
                UiHelper.handleResponseError(response.body(), bodyPartPresenter.contextClassName, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), bodyPartPresenter.contextClassName, AppApplication.appContext, true);

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), bodyPartPresenter.contextClassName, AppApplication.appContext, true);

    }
}
