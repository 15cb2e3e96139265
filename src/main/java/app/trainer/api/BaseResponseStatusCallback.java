/*
 * Checks the status of a reply to a DietPlanRepository request and either posts it or reports it,
 * step for step like BaseResponseHandlerCallback. On "success" the full body goes to
 * postSuccessEvent under BaseResponseDO. Otherwise the status, the throwable's message or the
 * exception's message is shown through UiHelper with parent.tag.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseStatusCallback implements Callback<BaseResponseDO> {

    public final DietPlanRepository parent;

    public BaseResponseStatusCallback(DietPlanRepository parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Retrofit calls this when no HTTP reply arrived or the request could not be made or read.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), parent.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(), parent.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), parent.tag, AppApplication.appContext, true);
        }
    }

}
