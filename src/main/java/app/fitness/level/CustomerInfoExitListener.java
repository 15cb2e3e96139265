/*
 * Closes the CustomerInformationFormActivity held by the ResultHandler when a dialog button is
 * pressed.
 */
package app.fitness.level;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.clients.CustomerInformationFormActivity;

public class CustomerInfoExitListener implements DialogInterface.OnClickListener {

    private final CustomerInformationFormActivity.ResultHandler parent;

    public CustomerInfoExitListener(CustomerInformationFormActivity.ResultHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishes the activity regardless of which button was chosen.
        parent.activity.finish();
    }
}
