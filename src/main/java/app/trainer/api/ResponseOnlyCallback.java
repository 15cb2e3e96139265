/*
 * Handles a WorkoutApi request by posting the full BaseResponseDO under BaseResponseDO.class when
 * its status is exactly "success". Every failure route, including a non-success status, ends in
 * UiHelper.handleErrorMessage with the presenter's contextClassName and the application context.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseOnlyCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi presenter;

    public ResponseOnlyCallback(WorkoutApi presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                // The raw status string is the only error text passed on. A status of "error" is
                // shown as "error", and any message field in the body is not forwarded.
                UiHelper.handleErrorMessage(response.body().getStatus(), presenter.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), presenter.contextClassName, AppApplication.appContext, true);
        }
    }

    /**
     * Called when a request fails to establish connection etc.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), presenter.contextClassName, AppApplication.appContext, true);
    }
}
