/*
 * Handles the subscription summary reply. On "success" the data is posted as a
 * SubscriptionSummaryDO event. A different status is only logged through
 * UiHelper.logResponseError, so the user sees nothing. Thrown exceptions and transport failures
 * instead reach the user through the error handler with the exception's localized message.
 */
package app.network.callback;

import com.elsaro.trainerapp.model.clients.subscription.SubscriptionSummaryDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.util.ErrorHandler;

/**
 * Uses the static ClientRepository.appContext rather than a stored screen; error output goes
 * through ErrorHandler.handleError.
 */
public class SubscriptionSummaryCallback implements Callback<BaseResponseDO> {
    public SubscriptionSummaryCallback(ClientRepository screen) {

           }
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The body is logged first, so a null body throws here and is routed to ErrorHandler
            // by the catch.
            Logger.log("Subscription Summary "+response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(
                        SubscriptionSummaryDO.class, response.body().getData());
            } else {
                // Here the context's runtime class name is only a log tag; a non-success status
                // never goes to ErrorHandler.
                UiHelper.logResponseError(response.body(), ClientRepository.appContext.getClass().getName());
            }
        } catch (Exception e) {
            ErrorHandler.handleError(ClientRepository.appContext, e.getLocalizedMessage());

        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        ErrorHandler.handleError(ClientRepository.appContext, error.getLocalizedMessage());

    }

}
