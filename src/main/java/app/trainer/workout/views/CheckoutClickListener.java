/*
 * Handles the positive button of a checkout dialog in ExercisesActivity. It marks the activity as
 * having a pending refresh, queues an asynchronous checkout request for the activity's client
 * through CheckoutCallback, and shows a loading indicator.
 */
package app.trainer.workout.views;

import android.content.DialogInterface;

import app.common.AppConstants;
import app.common.UiHelper;
import network.callbacks.ApiClient;
import network.callbacks.CheckoutCallback;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;

public class CheckoutClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set before the request is queued, so it is true whatever the request's
        // outcome.
        checkoutHolder.activity.hasPendingRefresh = true;
        ApiClient checkoutClient = new ApiClient(checkoutHolder.activity, CheckoutClickListener.class.getName());
        String clientId = checkoutHolder.activity.clientId;
        ApiClient.apiService.checkout(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId)
                .enqueue(new CheckoutCallback(checkoutClient));
        UiHelper.showLoading(checkoutHolder.activity);
    }

    public final ExercisesActivity.CheckoutHolder checkoutHolder;

    public CheckoutClickListener(ExercisesActivity.CheckoutHolder checkoutHolder) {
        this.checkoutHolder = checkoutHolder;
    }
}
