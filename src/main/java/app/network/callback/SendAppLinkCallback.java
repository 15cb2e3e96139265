/*
 * Handles the send-app-link request through the repository's view. On "success" the body is
 * rebuilt with Gson and passed to view.onSessionStarted. A transport failure, a non-success status
 * or an exception each call view.onError with "send-app-link/".
 */
package app.network.callback;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendAppLinkCallback implements Callback<BaseResponseDO> {

    public final ClientRepository presenter;

    public SendAppLinkCallback(ClientRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        presenter.view.onError("send-app-link/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // getData() is logged before the status check, so a null body throws here and goes to
            // onError through the catch.
            Logger.log("Send App Link " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                presenter.view.onSessionStarted(brdo);
            } else {
                presenter.view.onError("send-app-link/");
            }
        } catch (Exception e) {
            presenter.view.onError("send-app-link/");
        }
    }
}
