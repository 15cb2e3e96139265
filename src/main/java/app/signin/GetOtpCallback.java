/*
 * Turns the reply to a one-time-password request into UI outcomes through UiHelper, each tagged
 * with the class name of the screen that created the SignInClient. Non-2xx replies go to
 * handleHttpError, and a "success" status posts the data as a GetOtpDO event. Other statuses go to
 * handleResponseError, and exceptions or network failures go to handleErrorMessage.
 */
package app.signin;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.signin.GetOtpDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class GetOtpCallback implements Callback<BaseResponseDO> {

    /**
     * Supplies contextClassName, which tags every report so that it reaches the screen that made
     * the request.
     */
    public final SignInClient client;

    public GetOtpCallback(SignInClient signInClient) {
        client = signInClient;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A non-2xx reply has a null body, so it goes to handleHttpError.
        try {
            if (!response.isSuccessful()) {
                UiHelper.handleHttpError(response, client.contextClassName);
            } else if (response.body().getStatus().equals("success")) {
                // A 2xx reply with a null status makes equals throw, and the catch reports that
                // through handleErrorMessage.
                UiHelper.postSuccessEvent(GetOtpDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), client.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception ex) {
            UiHelper.handleErrorMessage(ex.getLocalizedMessage(), client.contextClassName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Network errors and failures to build or parse the reply both arrive here with no
        // response at all.
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), client.contextClassName, AppApplication.appContext, true);
    }
}
