/*
 * Handles a WorkoutApi request whose whole reply, not just its data field, is the result. A status
 * of exactly "success" posts the full BaseResponseDO under BaseResponseDO.class. Any other status
 * goes to UiHelper.handleResponseError, and exceptions or connection failures go to
 * UiHelper.handleErrorMessage with the presenter's contextClassName.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseBodyCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi presenter;

    public ResponseBodyCallback(WorkoutApi presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // ResponseDataCallback, ResponseOnlyCallback, SimpleResponseCallback and
                // StatusMessageCallback pass this same class argument, so the key alone does not
                // identify which request finished.
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                UiHelper.handleResponseError(response.body(), presenter.contextClassName, AppApplication.appContext, true);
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
