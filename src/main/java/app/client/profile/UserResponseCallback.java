/*
 * Handles a user reply. A "success" body is posted whole as a BaseResponseDO. Other statuses are
 * logged with the class name of ProfileClient.appContext, failed calls are sent to ErrorHandler,
 * and exceptions become posted error messages.
 */
package app.client.profile;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import com.elsaro.trainerapp.util.ErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserResponseCallback implements Callback<BaseResponseDO> {
    public UserResponseCallback(ProfileClient profileClient) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String errorMessage = t.getLocalizedMessage();
        ErrorHandler.handleError(ProfileClient.appContext, errorMessage);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Throws for a null body or null status, and the catch below handles it.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            } else
                UiHelper.logResponseError(response.body(), ProfileClient.appContext.getClass().getName());
        }
        catch (Exception e){
            // The message passed on is null when the exception has none.
            UiHelper.postErrorMessage(e.getLocalizedMessage());
        }
    }
}
