/*
 * Handles a DietPlanRepository request whose result is the whole response envelope. A "success"
 * status posts the full body under BaseResponseDO.class. A different status, a failed call or an
 * exception sends its text to UiHelper.handleErrorMessage with the repository's tag and the
 * application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericResponseCallback2 implements Callback<BaseResponseDO> {
    public final DietPlanRepository owner;

    public GenericResponseCallback2(final DietPlanRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.tag, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            // A null body or status throws here, and the catch reports that exception's message.
            if (response.body().getStatus().equals("success")) {

                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());

            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(), owner.tag, AppApplication.appContext, true);
            }
        }catch (Exception e){
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.tag, AppApplication.appContext, true);
        }

    }
}
