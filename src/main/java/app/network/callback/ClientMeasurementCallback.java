/*
 * Handles the request for a client's measurements. A "success" body's data is posted as a
 * ClientsShowMeasurementDO event. Transport failures, non-success replies and exceptions each go
 * to UiHelper.handleErrorMessage with the repository's contextName and AppApplication.appContext.
 */
package app.network.callback;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientsShowMeasurementDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientMeasurementCallback implements Callback<BaseResponseDO> {


    public final ClientRepository presenter;

    public ClientMeasurementCallback(ClientRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(),presenter.contextName, AppApplication.appContext,true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // getData() is read before the status check, so a null body from a non-2xx reply
            // throws here and is reported by the catch.
            Logger.log("Measuremet List "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(ClientsShowMeasurementDO.class, response.body().getData());
            } else {
                // The status string is passed as the error text, so a reply with status "failed"
                // is reported with the message "failed".
                UiHelper.handleErrorMessage(response.body().getStatus(),presenter.contextName, AppApplication.appContext,true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(),presenter.contextName, AppApplication.appContext,true);
        }
    }
}
