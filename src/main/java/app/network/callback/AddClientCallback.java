/*
 * Handles the reply to an add-client request. A body whose status is "success" has its data posted
 * as an AddClientDO success event through UiHelper. Any other status goes to
 * UiHelper.logResponseError, tagged with the class name of the static ClientRepository.appContext,
 * and not to a handle* method. A transport failure, or any exception while reading the body, goes
 * to ErrorHandler together with that static context.
 */
package app.network.callback;

import app.common.UiHelper;
import com.elsaro.trainerapp.util.ErrorHandler;
import com.elsaro.trainerapp.model.clients.addClient.AddClientDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for retrofit REST client {@link Call}
 */
public class AddClientCallback implements Callback<BaseResponseDO> {


public AddClientCallback(ClientRepository presenter) {
        }

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Retrofit calls onFailure when the request cannot be made or no reply arrives, and only
        // the throwable's localized message is passed on.
        String message = t.getLocalizedMessage();
        ErrorHandler.handleError(ClientRepository.appContext, message);
        }

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Retrofit gives a null body for non-2xx replies, so body() is dereferenced here and
            // throws, and the catch reports it. A null status throws the same way.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(AddClientDO.class, response.body().getData());
            } else {
                UiHelper.logResponseError(response.body(), ClientRepository.appContext.getClass().getName());
            }
        } catch (Exception e) {
            String message = e.getLocalizedMessage();
            ErrorHandler.handleError(ClientRepository.appContext, message);
        }
        }

}
