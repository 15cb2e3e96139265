/*
 * Handles the reply to a WorkoutApi request whose data is tagged BodyPartCategoryExerciseListDO. A
 * "success" reply passes its data to postSuccessEvent. A reply with another status goes whole to
 * handleResponseError, while transport failures and exceptions go to handleErrorMessage, all
 * tagged with owner.contextClassName.
 */
package app.trainer.api;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BodyPartCategoryExerciseListCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi owner;

    public BodyPartCategoryExerciseListCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The data is logged before the status is known, so failed replies are logged too.
            Logger.log("Data1 " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                // Only the untyped data is passed on; nothing here converts it to the DO.
                UiHelper.postSuccessEvent(BodyPartCategoryExerciseListDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), owner.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        }
    }
}
