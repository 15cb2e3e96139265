/*
 * Handles the reply to a WorkoutApi request whose data is tagged RequestPlanPublicDO. On "success"
 * the data goes to postSuccessEvent. On another status the status string is shown, and on a
 * transport failure or exception its message is shown, each through handleErrorMessage with
 * owner.contextClassName; RequestPlanPublicHandlerCallback does the same for a DietPlanRepository.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.RequestPlanPublicDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestPlanPublicCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi owner;

    public RequestPlanPublicCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(RequestPlanPublicDO.class, response.body().getData());
            } else {
                // Shows the raw status rather than passing the body to handleResponseError.
                UiHelper.handleErrorMessage(response.body().getStatus(), owner.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        }
    }
}
