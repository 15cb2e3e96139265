package app.network.callback;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.personalTraining.PersonalTrainingDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts getData() as PersonalTrainingDO on success. A failure is reported as an error event for
 * the screen named by the repository, as the other client callbacks do.
 */
public class PersonalTrainingEventCallback implements Callback<BaseResponseDO> {

public final ClientRepository presenter;

public PersonalTrainingEventCallback(ClientRepository presenter) {
        this.presenter = presenter;
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.log(t.getLocalizedMessage());
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), presenter.contextName, AppApplication.appContext, true);
        }

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws here and is reported by the catch.
            Logger.log(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(PersonalTrainingDO.class, response.body().getData());
            } else {
                Logger.log("Event Tracking failed");
                UiHelper.handleResponseError(response.body(), presenter.contextName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), presenter.contextName, AppApplication.appContext, true);
        }
        }

}
