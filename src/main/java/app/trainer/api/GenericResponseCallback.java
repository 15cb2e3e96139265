/*
 * Handles a WorkoutApi reply whose content matters only through its status. A "success" status
 * posts the whole body tagged BaseResponseDO. Anything else shows a message through
 * UiHelper.handleErrorMessage with owner.contextClassName: the status string, the throwable's
 * message or the exception's message.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericResponseCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi owner;

    public GenericResponseCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or a null status throws here and is reported by the catch below.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(), owner.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        }
    }
}
