/*
 * Handles a WorkoutApi request whose result is the reply itself. When the status is exactly
 * "success", the full BaseResponseDO is posted under BaseResponseDO.class. Otherwise one of three
 * messages goes to UiHelper.handleErrorMessage: the status text, an exception's message, or the
 * transport failure's message.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimpleResponseCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi presenter;

    public SimpleResponseCallback(WorkoutApi presenter) {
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
                // Only the status string is forwarded as the message, so a reply such as status
                // "fail" surfaces as just "fail".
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
