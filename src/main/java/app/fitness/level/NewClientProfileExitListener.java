/*
 * Closes the NewClientProfileActivity held by its ResultHandler when a dialog button is pressed.
 */
package app.fitness.level;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

public class NewClientProfileExitListener implements DialogInterface.OnClickListener {

    private final NewClientProfileActivity.ResultHandler parent;

    public NewClientProfileExitListener(NewClientProfileActivity.ResultHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not checked, so any button finishes the activity.
        parent.activity.finish();
    }
}
