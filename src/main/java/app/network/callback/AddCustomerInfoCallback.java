/*
 * Handles the add-customer-info-form request by reporting straight to the view held by the
 * repository. A "success" body is passed to view.onResponseReceived. A transport failure, a
 * non-success status and any exception all call view.onError with the same tag, so the view cannot
 * tell those cases apart.
 */
package app.network.callback;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCustomerInfoCallback implements Callback<BaseResponseDO> {

/**
 * Only its view field is read by this callback.
 */
public final ClientRepository presenter;

public AddCustomerInfoCallback(ClientRepository presenter) {
        this.presenter = presenter;
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
    presenter.view.onError("add-customer-info-form/");
}

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
    try {
        // The body is dereferenced before the status check, so a null body from a non-2xx reply
        // throws here and ends in the catch.
        Logger.log("Data of upload"+response.body().toString());
        if (response.body().getStatus().equals("success")) {
            Gson gson = new Gson();
            // Serializes the body to JSON with Gson and parses it back, building a new
            // BaseResponseDO before handing it on.
            BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
            presenter.view.onResponseReceived(brdo);
        } else {
            presenter.view.onError("add-customer-info-form/");
        }
    } catch (Exception e) {
        presenter.view.onError("add-customer-info-form/");
    }
}
}
