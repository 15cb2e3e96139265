/*
 * Converts a customer-form reply into a CustomerFormDetailsDO and hands it straight to the
 * repository's view instead of posting an event. A "success" status loads the form. A failed
 * status, a thrown exception and a transport failure all call view.onError with the same fixed
 * string, so the view cannot tell these cases apart.
 */
package app.network.callback;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;

public class CustomerFormCallback implements Callback<BaseResponseDO> {
    public final ClientRepository screen;

    public CustomerFormCallback(ClientRepository screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call,
                           Response<BaseResponseDO> response) {
        try {
            Logger.log("Data form details "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                // The JSON round trip converts whatever object getData returns into
                // CustomerFormDetailsDO by field name. A shape Gson cannot map throws and ends in
                // onError.
                Gson gson = new Gson();
                String json = gson.toJson(response.body().getData());
                CustomerFormDetailsDO cfddo = gson.fromJson(json, CustomerFormDetailsDO.class);
                screen.view.onCustomerFormLoaded(cfddo);
            } else {
                screen.view.onError("bleedfit-customer-profile/");
            }
        } catch (Exception e) {
            screen.view.onError("bleedfit-customer-profile/");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        screen.view.onError("bleedfit-customer-profile/");
    }

}
