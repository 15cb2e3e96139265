/*
 * Loads physiotherapy form details and hands them to the repository's view. On "success" the
 * body's data is converted into a PhysiotheraphyFormDetailsDO and passed to
 * view.onPhysioFormLoaded. Failures, non-success statuses and exceptions call view.onError with
 * "physio-form-info/".
 */
package app.network.callback;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhysioFormInfoCallback implements Callback<BaseResponseDO> {

public final ClientRepository presenter;

public PhysioFormInfoCallback(ClientRepository presenter) {
        this.presenter = presenter;
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
    presenter.view.onError("physio-form-info/");
}

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

    try {

        // A null body throws on toString here, so non-2xx replies reach onError through the catch.
        Logger.log("Get PhysioForm Info " + response.body().toString());
        if (response.body().getStatus().equals("success")) {
            Gson gson = new Gson();
            // The data is serialized to JSON and parsed back as PhysiotheraphyFormDetailsDO. If
            // Gson cannot parse it into that class, the exception reaches the catch and onError.
            PhysiotheraphyFormDetailsDO pfddo = gson.fromJson(gson.toJson(response.body().getData()), PhysiotheraphyFormDetailsDO.class);
            presenter.view.onPhysioFormLoaded(pfddo);
        } else {
            presenter.view.onError("physio-form-info/");
        }
    } catch (Exception e) {
        presenter.view.onError("physio-form-info/");
    }

}
}
