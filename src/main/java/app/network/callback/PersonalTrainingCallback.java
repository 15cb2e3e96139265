/*
 * Handles a personal-training request. A "success" body's data is posted as a PersonalTrainingDO
 * event. Transport failures, non-success statuses and exceptions are only logged, so listeners get
 * no event at all when the request does not succeed.
 */
package app.network.callback;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.clients.personalTraining.PersonalTrainingDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalTrainingCallback implements Callback<BaseResponseDO> {

public PersonalTrainingCallback(ClientRepository presenter) {
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.log(t.getLocalizedMessage());
        }

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // getData() is logged before the status check, so a null body throws here and the
            // catch logs it.
            Logger.log("Customer PT " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(PersonalTrainingDO.class, response.body().getData());
            } else {
                Logger.log("Event Personal Training failed");
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        }

}
