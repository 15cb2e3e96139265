/*
 * Completes requests for a DietPlanRepository whose reply carries a created meal item. The data
 * part of a "success" reply is posted under the CreateMealItemDO key. Every other outcome is
 * reported under the repository's tag with the application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMealItemCallback implements Callback<BaseResponseDO> {
    public final DietPlanRepository repository;

    public CreateMealItemCallback(DietPlanRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The status must equal "success" exactly; a null body or null status throws and is
            // reported from the catch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(CreateMealItemDO.class, response.body().getData());

            } else {
                UiHelper.handleResponseError(response.body(), repository.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), repository.tag, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Reached on a network or parsing failure, when there is no reply body to inspect.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), repository.tag, AppApplication.appContext, true);
    }
}
