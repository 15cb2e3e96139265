/*
 * Retrofit callback for the request that adds a body-part category. It logs the returned data,
 * then either posts a success event or sends an error report tagged with the WorkoutApi's
 * contextClassName. A server reply, a thrown exception and a failed call each end in a UiHelper
 * call.
 */
package app.trainer.api;

import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On success the data is posted, keyed by AddCustomOptionDO. Errors use the static
 * WorkoutApi.context instead of the application context the other presenter callbacks
 * pass.
 */
public class AddBodyPartCategoryCallback implements Callback<BaseResponseDO> {
    /**
     * Supplies only the contextClassName tag that goes with each error report.
     */
    public final WorkoutApi bodyPartPresenter;

    public AddBodyPartCategoryCallback(WorkoutApi bodyPartPresenter) {
        this.bodyPartPresenter = bodyPartPresenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is read before any check, so a null body (Retrofit gives one for non-2xx
            // HTTP replies) throws here and lands in the catch.
            Logger.log("Add BodyPart Category "+response.body().getData());
            // Only the exact, case-sensitive status "success" counts. Any other value is handled
            // as a server error, and a null status throws into the catch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(AddCustomOptionDO.class,response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), bodyPartPresenter.contextClassName, WorkoutApi.context, true);
            }

        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), bodyPartPresenter.contextClassName, WorkoutApi.context, true);

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Runs when Retrofit could not get or read a reply, for example on a network error; the
        // throwable's message is reported.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), bodyPartPresenter.contextClassName, WorkoutApi.context, true);

    }
}
