/*
 * Handles the add-physio-form request through the repository's view. A "success" body is rebuilt
 * through a Gson round trip and passed to view.onWeightDeleted. Every other outcome (transport
 * failure, non-success status or exception) calls view.onError with the "add-physio-form/" tag.
 */
package app.network.callback;

import app.common.Logger;
import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPhysioFormCallback implements Callback<BaseResponseDO> {

public final ClientRepository presenter;

public AddPhysioFormCallback(ClientRepository presenter) {
        this.presenter = presenter;
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
    presenter.view.onError("add-physio-form/");
}

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {


    try {
        // A null body throws on toString here, so non-2xx replies reach onError through the catch.
        Logger.log("Add PhysioForm Info " + response.body().toString());
        if (response.body().getStatus().equals("success")) {
            Gson gson = new Gson();
            BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
            presenter.view.onWeightDeleted(brdo);
        } else {
            presenter.view.onError("add-physio-form/");
        }
    } catch (Exception e) {
        presenter.view.onError("add-physio-form/");
    }

}
}
