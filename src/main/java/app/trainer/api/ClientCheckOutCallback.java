/*
 * Handles the reply to a WorkoutApi request whose data is tagged ClientCheckOutDO. On "success"
 * the data goes to postSuccessEvent. Otherwise UiHelper.handleErrorMessage shows the status
 * string, the throwable's message or the exception's message, tagged with owner.contextClassName.
 */
package app.trainer.api;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckOutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientCheckOutCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi owner;

    public ClientCheckOutCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The comparison is case-sensitive, so a status of "Success" takes the error branch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(ClientCheckOutDO.class, response.body().getData());
            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(), owner.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        }
    }
}
