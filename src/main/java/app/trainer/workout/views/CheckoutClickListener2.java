/*
 * Handles the confirm button of a checkout dialog. It marks the activity's timer active, sends an
 * asynchronous checkout request for the activity's client id, and shows a loading indicator. The
 * request's result is handled by CheckoutCallback.
 */
package app.trainer.workout.views;

import android.content.DialogInterface;

import app.common.AppConstants;
import app.common.UiHelper;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import network.callbacks.ApiClient;
import network.callbacks.CheckoutCallback;

public class CheckoutClickListener2 implements DialogInterface.OnClickListener {

    public final OtherFitnessDetailsActivity.CheckOutClickListener host;

    public CheckoutClickListener2(OtherFitnessDetailsActivity.CheckOutClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        this.host.activity.isTimerActive = true;

        ApiClient apiClient = new ApiClient(this.host.activity, CheckoutClickListener2.class.getName());
        // enqueue returns immediately; the response goes to CheckoutCallback built around this
        // ApiClient.
        ApiClient.apiService.checkout(
                AppConstants.apiKey,
                "application/x-www-form-urlencoded",
                this.host.activity.clientId
        ).enqueue(new CheckoutCallback(apiClient));
        UiHelper.showLoading(this.host.activity);

    }
}
