/*
 * Handles the reply for the medical history list. On "success" the data is posted as a list event
 * typed as List<MedicalHistoryListDO>. Failed calls go to ErrorHandler, other statuses are logged
 * under appContext's class name, and exceptions are posted as error messages.
 */
package app.client.profile;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import com.elsaro.trainerapp.util.ErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalHistoryListCallback implements Callback<BaseResponseDO> {

    public MedicalHistoryListCallback(ProfileClient profileClient) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String errorMessage = t.getLocalizedMessage();
        ErrorHandler.handleError(ProfileClient.appContext, errorMessage);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success"))
                UiHelper.postListEvent(new MedicalHistoryListTypeToken(this).getType(), response.body().getData());
            else
                UiHelper.logResponseError(response.body(), ProfileClient.appContext.getClass().getName());
        }
        catch (Exception e){
            UiHelper.postErrorMessage(e.getLocalizedMessage());
        }
    }
}
