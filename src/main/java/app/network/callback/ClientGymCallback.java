/*
 * Handles the reply carrying a gym's client list. A "success" status posts the data as a
 * ClientGymListDO event. Other statuses hand the whole body to handleResponseError rather than
 * passing just the status string. Thrown exceptions are reported by message. A transport failure
 * is shown only if the call was not cancelled.
 */
package app.network.callback;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientGymListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class ClientGymCallback implements Callback<BaseResponseDO> {

    public final ClientRepository screen;

    public ClientGymCallback(ClientRepository screen) {

        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call,
                           Response<BaseResponseDO> response) {
        try {
            // Logging runs before the status check, so a null body throws here and is reported
            // through the catch without reaching the branch below.
            Logger.log("Gym Client List "+response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        ClientGymListDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(),
                        screen.contextName, AppApplication.appContext, true);
            }

        } catch (Exception e) {

            UiHelper.handleErrorMessage(e.getLocalizedMessage(),
                    screen.contextName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
       // A call cancelled by the caller also arrives in onFailure; it is only logged, so
       // abandoning a search shows no error to the user.
       if (call.isCanceled()){
           Logger.log("search reqs load cancel");
       }
       else  {
           UiHelper.handleErrorMessage(error.getLocalizedMessage(),
                   screen.contextName, AppApplication.appContext, true);
       }
    }

}
