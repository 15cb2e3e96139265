/*
 * Posts the whole BaseResponseDO as a success event when the status is "success". Every other
 * outcome is reported through UiHelper with the repository's contextName and
 * AppApplication.appContext. It behaves like ContextResponseCallback, except that errors are
 * labelled by contextName rather than by the static context's class name.
 */
package app.network.callback;

import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericResponseCallback2 implements Callback<BaseResponseDO> {

public final ClientRepository presenter;

public GenericResponseCallback2(ClientRepository presenter) {
        this.presenter = presenter;
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
    UiHelper.handleErrorMessage(t.getLocalizedMessage(),presenter.contextName, AppApplication.appContext,true);
}

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
    try {
        // A null body or a null status throws here, and the catch reports the exception's message.
        if (response.body().getStatus().equals("success")) {
            UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
        } else {
            UiHelper.handleResponseError(response.body(),presenter.contextName, AppApplication.appContext,true);
        }
    } catch (Exception e) {
        UiHelper.handleErrorMessage(e.getLocalizedMessage(),presenter.contextName, AppApplication.appContext,true);
    }
}
}
