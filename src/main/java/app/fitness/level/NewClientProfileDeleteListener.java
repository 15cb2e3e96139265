package app.fitness.level;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

public class NewClientProfileDeleteListener implements DialogInterface.OnClickListener {

    private final NewClientProfileActivity.ConfirmClickHandler parent;

    public NewClientProfileDeleteListener(NewClientProfileActivity.ConfirmClickHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button deletes the client through the static deleteClient. Every
        // other button just dismisses the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            NewClientProfileActivity.deleteClient(parent.activity);
        } else {
            dialog.dismiss();
        }
    }
}
