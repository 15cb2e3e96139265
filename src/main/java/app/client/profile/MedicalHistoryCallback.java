/*
 * Handles the medical history reply. Its handlers read only the static ProfileClient.appContext,
 * so an instance holds no state.
 */
package app.client.profile;

import com.elsaro.trainerapp.model.clients.profile.MedicalHistoryDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import com.elsaro.trainerapp.util.ErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts data typed as MedicalHistoryDO. Failures show an error through ErrorHandler, other
 * statuses are logged, and exceptions become posted error messages.
 */
public class MedicalHistoryCallback implements Callback<BaseResponseDO> {
    public MedicalHistoryCallback(ProfileClient profileClient) {}

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String errorMessage = t.getLocalizedMessage();
        ErrorHandler.handleError(ProfileClient.appContext, errorMessage);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body, which Retrofit returns for non-2xx replies, or a null status throws
            // here and lands in the catch.
            if (response.body().getStatus().equals("success"))
                UiHelper.postSuccessEvent(MedicalHistoryDO.class, response.body().getData());
            else
                UiHelper.logResponseError(response.body(), ProfileClient.appContext.getClass().getName());
        }
        catch (Exception e){
            // The posted message is null when the caught exception has no message.
            UiHelper.postErrorMessage(e.getLocalizedMessage());
        }
    }
}
