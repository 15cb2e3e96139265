/*
 * Closes the AlertDialog it was built with whenever the view it is attached to is clicked.
 */
package app.fitness.level;

import android.app.AlertDialog;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;

public class ClientsDialogDismissListener implements View.OnClickListener {

    private final ClientsListActivity activity;
    private final AlertDialog dialog;

    public ClientsDialogDismissListener(ClientsListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing only closes the dialog; no activity state is changed.
        dialog.dismiss();
    }
}
