/*
 * Handles a request whose reply is not mapped to a model class. On "success" the whole
 * BaseResponseDO, not just its data, is posted as a BaseResponseDO event, so listeners receive the
 * status and the data together. Non-success bodies, transport failures and exceptions go to
 * UiHelper, tagged with the class name of ClientRepository.appContext.
 */
package app.network.callback;

import app.common.UiHelper;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContextResponseCallback implements Callback<BaseResponseDO> {

public ContextResponseCallback(ClientRepository presenter) {
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);
        }

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
        // A null body or a null status throws here, and the catch reports it.
        if (response.body().getStatus().equals("success")) {
        UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
        } else {
        UiHelper.handleResponseError(response.body(), ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);
        }
        } catch (Exception e) {
        UiHelper.handleErrorMessage(e.getLocalizedMessage(), ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);
        }
        }

}
