/*
 * Reports the reply listing a diet plan's meals through UiHelper, tagged with the
 * DietPlanRepository's tag. A "success" status posts the data as a DietPlanMealListDO event. Other
 * statuses go to handleResponseError, and exceptions or network failures go to handleErrorMessage,
 * both with the application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class DietPlanMealListCallback implements Callback<BaseResponseDO> {

    public final DietPlanRepository presenter;

    public DietPlanMealListCallback(DietPlanRepository dietPlanPresenter) {
        presenter = dietPlanPresenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A non-2xx reply leaves the body null, so this throws before any status check and the
            // catch reports it.
            Logger.log("Data " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(DietPlanMealListDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), presenter.tag, AppApplication.appContext, true);
            }
        } catch (Exception ex) {
            UiHelper.handleErrorMessage(ex.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), presenter.tag, AppApplication.appContext, true);
    }
}
