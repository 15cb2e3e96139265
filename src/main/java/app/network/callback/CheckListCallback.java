/*
 * Handles the checklist request through UiHelper events rather than a view. A "success" body's
 * data is posted as a CheckListDO event, a non-success body goes to handleResponseError, and
 * transport failures or exceptions go to handleErrorMessage. Each error path is tagged with the
 * class name of the static ClientRepository.appContext and passes that context and true.
 */
package app.network.callback;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.clients.checkList.CheckListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckListCallback implements Callback<BaseResponseDO> {

public CheckListCallback(ClientRepository presenter) {
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);
        }

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Logging the body first means a null body throws here, and the catch reports the
            // exception's message.
            Logger.log("Checklist " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(CheckListDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);
        }
        }

}
