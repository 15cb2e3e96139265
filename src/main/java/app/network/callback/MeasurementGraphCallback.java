/*
 * Handles the reply for measurement graph data. Only a "success" status has an effect the user
 * sees: its data is posted as a ShowMeasurementGraphDO event. Every other outcome, whether a
 * different status, a thrown exception or a transport failure, is only logged.
 */
package app.network.callback;

import com.elsaro.trainerapp.model.clients.ShowMeasurementGraphDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class MeasurementGraphCallback implements Callback<BaseResponseDO> {
    public MeasurementGraphCallback(ClientRepository screen) {
           }

    @Override
    public void onResponse(Call<BaseResponseDO> call,
                           Response<BaseResponseDO> response) {
        try {
            Logger.log("Data form details "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        ShowMeasurementGraphDO.class, response.body().getData());
            } else {
                // Only this fixed message is logged; the status value the server returned is not
                // recorded.
                Logger.log("Event Tracking failed");
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        Logger.log(error.getLocalizedMessage());
    }

}
