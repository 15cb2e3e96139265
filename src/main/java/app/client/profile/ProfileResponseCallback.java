/*
 * Handles a generic profile reply. On status "success" the whole body is posted as a
 * BaseResponseDO. Other statuses are logged under the class name of ProfileClient.appContext, and
 * failed calls go to ErrorHandler.
 */
package app.client.profile;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import com.elsaro.trainerapp.util.ErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileResponseCallback implements Callback<BaseResponseDO> {
    public ProfileResponseCallback(ProfileClient profileClient) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String errorMessage = t.getLocalizedMessage();
        ErrorHandler.handleError(ProfileClient.appContext, errorMessage);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status throws here.
            if (response.body().getStatus().equals("success"))
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            else
                UiHelper.logResponseError(response.body(), ProfileClient.appContext.getClass().getName());
        }
        catch (Exception e){
            // The exception's message is posted as an error, and it may be null.
            UiHelper.postErrorMessage(e.getLocalizedMessage());
        }
    }
}
