/*
 * Handles the reply to a request whose data is tagged BodyPartCategoryListDO, with the same
 * three-way split as the exercise-list callback. On "success" the data goes to postSuccessEvent,
 * another status sends the whole body to handleResponseError, and a transport failure or exception
 * sends its message to handleErrorMessage.
 */
package app.trainer.api;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BodyPartCategoryListCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi owner;

    public BodyPartCategoryListCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Data1 " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BodyPartCategoryListDO.class, response.body().getData());
            } else {
                // Gets the whole body rather than its status, unlike the callbacks that show the
                // status string directly.
                UiHelper.handleResponseError(response.body(), owner.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        }
    }
}
