/*
 * Handles the reply with one subscription's details. A "success" status posts the data as a
 * SubscriptionDetailsDO event. Other statuses pass the whole body to handleResponseError.
 * Exceptions and transport failures are reported by message. Every error path reads the static
 * ClientRepository.appContext for both the tag and the display context.
 */
package app.network.callback;

import com.elsaro.trainerapp.model.clients.subscription.SubscriptionDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.UiHelper;

public class SubscriptionDetailsCallback implements Callback<BaseResponseDO> {
    public SubscriptionDetailsCallback(ClientRepository screen) {
           }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body from a failed HTTP reply throws on this line and is reported by the
            // catch.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        SubscriptionDetailsDO.class, response.body().getData());
            } else {
                // The error tag is the runtime class name of the shared context, so
                // ClientRepository.appContext must already be set.
                UiHelper.handleResponseError(response.body(),
                        ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(),
                    ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        UiHelper.handleErrorMessage(error.getLocalizedMessage(),
                ClientRepository.appContext.getClass().getName(), ClientRepository.appContext, true);

    }

}
