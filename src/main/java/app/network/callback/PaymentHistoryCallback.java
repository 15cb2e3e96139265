/*
 * Handles the reply holding a customer's payment history. A "success" status posts the data as a
 * PaymentHistoryDO event. Any other status, a thrown exception and a transport failure are only
 * written to the log, so nothing is shown to the user.
 */
package app.network.callback;

import com.elsaro.trainerapp.model.clients.personalTraining.PaymentHistoryDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class PaymentHistoryCallback implements Callback<BaseResponseDO> {
    public PaymentHistoryCallback(ClientRepository screen) {
           }

    @Override
    public void onResponse(Call<BaseResponseDO> call,
                           Response<BaseResponseDO> response) {
        try {
            // The whole body is logged before the status check, so a null body throws here and
            // only its exception message is logged.
            Logger.log("Data Payment History "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        PaymentHistoryDO.class, response.body().getData());
            } else {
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
