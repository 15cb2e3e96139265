package app.network.callback;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.clients.personalTraining.PersonalTrainingDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts getData() as PersonalTrainingDO on success. A non-success status is logged at debug level
 * and other failures at info, so nothing reaches the UI.
 */
public class PersonalTrainingEventCallback implements Callback<BaseResponseDO> {

public PersonalTrainingEventCallback(ClientRepository presenter) {}

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.log(t.getLocalizedMessage());
        }

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and is logged by the catch.
            Logger.log(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(PersonalTrainingDO.class, response.body().getData());
            } else {
                Logger.log("Event Tracking failed");
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        }

}
