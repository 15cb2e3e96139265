/*
 * Reports the outcome of an OTP verification through UiHelper, tagged with the requesting screen's
 * class name. A null body is treated as an HTTP error. A "success" status posts the data as a
 * VerifyOtpDO event, other statuses go to handleResponseError, and exceptions or network failures
 * go to handleErrorMessage.
 */
package app.signin;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.signin.VerifyOtpDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class VerifyOtpCallback implements Callback<BaseResponseDO> {

    public final SignInClient client;

    public VerifyOtpCallback(SignInClient signInClient) {
        client = signInClient;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A non-2xx reply has a null body, so it goes to handleHttpError rather than
        // handleResponseError.
        try {
            // This test differs from isSuccessful: a 2xx reply with an empty body, such as a 204,
            // also goes to handleHttpError.
            if (response.body() == null) {
                UiHelper.handleHttpError(response, client.contextClassName);
                return;
            }
            if (response.body().getStatus().equals("success")) {
                // A body whose status is null throws at equals above and is reported by the catch
                // instead.
                UiHelper.postSuccessEvent(VerifyOtpDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), client.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception ex) {
            UiHelper.handleErrorMessage(ex.getLocalizedMessage(), client.contextClassName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), client.contextClassName, AppApplication.appContext, true);
    }
}
