/*
 * Mirrors RequestPlanPublicCallback for requests owned by a DietPlanRepository, reporting errors
 * under parent.tag instead of a context class name. A "success" reply posts its data tagged
 * RequestPlanPublicDO. Otherwise the status string, the throwable's message or the exception's
 * message goes to UiHelper.handleErrorMessage.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.RequestPlanPublicDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestPlanPublicHandlerCallback implements Callback<BaseResponseDO> {

    /**
     * Read only for its tag; the repository's listener is not used here.
     */
    public final DietPlanRepository parent;

    public RequestPlanPublicHandlerCallback(DietPlanRepository parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Shows an error only, with no listener call afterwards, unlike MealItemUnitsCallback.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), parent.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(RequestPlanPublicDO.class, response.body().getData());
            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(), parent.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), parent.tag, AppApplication.appContext, true);
        }
    }
}
