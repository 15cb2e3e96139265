/*
 * Closes the given dialog when its view is clicked; this listener itself does not touch the
 * activity's selectedDays or sortKey.
 */
package app.fitness.level;

import android.app.AlertDialog;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final GymClientsActivity activity;
    public final AlertDialog dialog;

    public DialogDismissListener(GymClientsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
