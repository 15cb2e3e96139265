/*
 * Pass-or-fail callback used by DietPlanRepository.assignPlan. A "success" status posts the full
 * BaseResponseDO, a different status goes to handleResponseError, and exceptions or transport
 * failures go to handleErrorMessage. Each report carries the repository's tag and the application
 * context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanBaseCallback implements Callback<BaseResponseDO> {
    public final DietPlanRepository repository;

    public DietPlanBaseCallback(DietPlanRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // No logging precedes this, so a null body first throws here and is reported from the
            // catch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class,response.body());
            } else {
                UiHelper.handleResponseError(response.body(), repository.tag, AppApplication.appContext, true);
            }

        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), repository.tag, AppApplication.appContext, true);

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), repository.tag, AppApplication.appContext, true);

    }
}
