/*
 * Handles the delete-added-client request through the repository's view. A "success" body is
 * rebuilt with Gson and passed to view.onResponseReceived. A transport failure, a non-success
 * status or any exception each call view.onError with the "delete-added-client/" tag.
 */
package app.network.callback;

import com.google.gson.Gson;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAddedClientCallback implements Callback<BaseResponseDO> {

public final ClientRepository presenter;

public DeleteAddedClientCallback(ClientRepository presenter) {
        this.presenter = presenter;
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
    presenter.view.onError("delete-added-client/");
}

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
    try {
        // A null body from a non-2xx reply throws here and reaches onError through the catch.
        if (response.body().getStatus().equals("success")) {
            Gson gson = new Gson();
            BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
            presenter.view.onResponseReceived(brdo);
        } else {
            presenter.view.onError("delete-added-client/");
        }
    } catch (Exception e) {
        presenter.view.onError("delete-added-client/");
    }

}
}
