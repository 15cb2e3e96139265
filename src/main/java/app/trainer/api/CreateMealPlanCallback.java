/*
 * Reports the reply to a meal-plan creation request through UiHelper, tagged with the
 * DietPlanRepository's tag. A "success" status posts the data as a CreateMealPlanDO event. Other
 * statuses go to handleResponseError, and thrown exceptions or network failures go to
 * handleErrorMessage.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class CreateMealPlanCallback implements Callback<BaseResponseDO> {
    public final DietPlanRepository presenter;

    public CreateMealPlanCallback(DietPlanRepository dietPlanPresenter) {
        presenter = dietPlanPresenter;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {

            // With no body, as on a non-2xx reply, this throws and the catch turns the exception
            // text into the error message.
            if (response.body().getStatus().equals("success")) {

                UiHelper.postSuccessEvent(CreateMealPlanDO.class, response.body().getData());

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
