/*
 * Reports the reply to a diet-plan creation request through UiHelper, tagged with the
 * DietPlanRepository's tag. A "success" status posts the data as a CreateDietPlanDO event. Other
 * statuses go to handleResponseError, and exceptions or network failures go to handleErrorMessage
 * with the application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateDietPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class CreateDietPlanCallback implements Callback<BaseResponseDO> {
    public final DietPlanRepository presenter;

    public CreateDietPlanCallback(DietPlanRepository dietPlanPresenter) {
        presenter = dietPlanPresenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {

            // A null body, as on a non-2xx reply, throws here and is reported by the catch.
            if (response.body().getStatus().equals("success")) {

                UiHelper.postSuccessEvent(CreateDietPlanDO.class, response.body().getData());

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
