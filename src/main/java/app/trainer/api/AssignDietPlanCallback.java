/*
 * Handles the reply to DietPlanRepository.assignPlanList. On a "success" status only the payload's
 * data is posted, under the ClientAssignDietPlanDO key. Otherwise the repository's tag and the
 * application context go with the error report.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignDietPlanCallback implements Callback<BaseResponseDO> {
    /**
     * Source of the tag that marks each error this callback reports.
     */
    public final DietPlanRepository repository;

    public AssignDietPlanCallback(DietPlanRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Evaluating the body here means a missing body fails before the status check and ends
            // in the catch.
            Logger.log("Customer Diet Plan "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(ClientAssignDietPlanDO.class,response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), repository.tag, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), repository.tag, AppApplication.appContext, true);

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Called instead of onResponse when no HTTP reply could be used.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), repository.tag, AppApplication.appContext, true);

    }
}
