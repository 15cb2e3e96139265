/*
 * Handles a trainer reply. On "success" the whole body is posted typed as BaseResponseDO.
 * Non-success statuses are logged under appContext's class name, transport failures go to
 * ErrorHandler, and exceptions are posted as error messages.
 */
package app.client.profile;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import com.elsaro.trainerapp.util.ErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainerResponseCallback implements Callback<BaseResponseDO> {
    public TrainerResponseCallback(ProfileClient profileClient) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String errorMessage = t.getLocalizedMessage();
        ErrorHandler.handleError(ProfileClient.appContext, errorMessage);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status throws and reaches the catch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            } else
                UiHelper.logResponseError(response.body(), ProfileClient.appContext.getClass().getName());
        }
        catch (Exception e){
            // A message-less exception posts null here.
            UiHelper.postErrorMessage(e.getLocalizedMessage());
        }
    }

}
