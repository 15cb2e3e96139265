/*
 * Handles the reply listing a customer's subscriptions. On "success" the data is posted as a list
 * event keyed by the full type List<FCCustomerSubscriptionDO>, taken from SubscriptionListToken.
 * Errors use the static ClientRepository.appContext both as the display context and, through its
 * class name, as the error tag.
 */
package app.network.callback;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class SubscriptionCallback implements Callback<BaseResponseDO> {

    public SubscriptionCallback(ClientRepository screen) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Subscription "+response.body().toString());

            if (response.body().getStatus().equals("success")) {
                // A Type, not a Class, is passed because a List's element type is erased at
                // runtime; the TypeToken subclass keeps it.
                UiHelper.postListEvent(
                        new SubscriptionListToken(this).getType(), response.body().getData());
            } else {
                // ClientRepository.appContext must be set before any reply arrives, since its
                // class name is read here and in every error path.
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
