/*
 * Handles a reply to a DietPlanRepository request whose only use is its status. A "success" status
 * passes the whole body to postSuccessEvent tagged with BaseResponseDO. A transport failure,
 * another status or any exception shows an error through UiHelper tagged with parent.tag.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseResponseHandlerCallback implements Callback<BaseResponseDO> {

    /**
     * Gives the tag used on every error path.
     */
    public final DietPlanRepository parent;

    public BaseResponseHandlerCallback(DietPlanRepository parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), parent.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                // The status string itself is the text handed to handleErrorMessage.
                UiHelper.handleErrorMessage(response.body().getStatus(), parent.tag, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), parent.tag, AppApplication.appContext, true);
        }
    }
}
