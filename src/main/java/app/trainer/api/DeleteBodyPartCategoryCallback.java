/*
 * Handles the reply to deleting a body-part category. It logs the data and posts the whole
 * BaseResponseDO on "success". Otherwise it reports errors tagged with the WorkoutApi's
 * contextClassName, using the static WorkoutApi.context rather than the application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteBodyPartCategoryCallback implements Callback<BaseResponseDO> {
    public final WorkoutApi bodyPartPresenter;

    public DeleteBodyPartCategoryCallback(WorkoutApi bodyPartPresenter) {
        this.bodyPartPresenter = bodyPartPresenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The log line dereferences the body first, so a null body is caught before any status
            // check.
            Logger.log("Delete BodyPart Category "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class,response.body());
            } else {
                UiHelper.handleResponseError(response.body(), bodyPartPresenter.contextClassName, WorkoutApi.context, true);
            }

        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), bodyPartPresenter.contextClassName, WorkoutApi.context, true);

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // The failure message comes from the throwable Retrofit supplies.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), bodyPartPresenter.contextClassName, WorkoutApi.context, true);

    }

}
