package app.network.callback;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.clients.personalTraining.RequestSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts getData() as a RequestSessionListDO event on success. Every failure is only logged and is
 * never shown to the user.
 */
public class RequestSessionListCallback implements Callback<BaseResponseDO> {

public RequestSessionListCallback(ClientRepository presenter) {
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.log(t.getLocalizedMessage());
        }

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
        // A null body or null status throws here and is logged by the catch.
        if (response.body().getStatus().equals("success")) {
        UiHelper.postSuccessEvent(RequestSessionListDO.class, response.body().getData());
        } else {
        Logger.log("Event Personal Training failed");
        }
        } catch (Exception e) {
        Logger.log(e.getLocalizedMessage());
        }
        }

}
