/*
 * Confirms a measurement delete: the positive button asks the activity to delete pendingDeleteId
 * through loadMeasurements, and any other button closes the dialog.
 */
package app.fitness.level;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.clients.ClientShowMeasurementListActivity;

public class MeasurementDeleteListener implements DialogInterface.OnClickListener {

    private final ClientShowMeasurementListActivity.DeleteClickHandler parent;

    public MeasurementDeleteListener(ClientShowMeasurementListActivity.DeleteClickHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // listMode is set to "delete" before the request, and the same word is passed as the
            // action, so the activity can tell this call from a normal page load.
            parent.activity.listMode = "delete";
            parent.activity.loadMeasurements(parent.activity.clientId,
                parent.activity.page, "delete", parent.activity.pendingDeleteId);
        } else {
            // Any non-positive button only closes the dialog.
            dialog.dismiss();
        }
    }
}
