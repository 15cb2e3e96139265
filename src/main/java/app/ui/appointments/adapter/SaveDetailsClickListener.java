/*
 * Handles the buttons of a dialog. On the positive button it copies its three strings into the
 * owner activity's trainerParam, trainerParamTwo and trainerId fields. It then shows a new
 * ClientSelectionDialog on the activity's support fragment manager with an empty tag.
 */
package app.ui.appointments.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;

import app.trainer.core.ui.dashboard.common.dialogs.ClientSelectionDialog;

public class SaveDetailsClickListener implements DialogInterface.OnClickListener {

    public final String txt5;
    public final String txt6;
    public final String txt7;
    public final AppointmentsListActivity.AppointmentActionHandler owner;

    public SaveDetailsClickListener(AppointmentsListActivity.AppointmentActionHandler owner, String txt5, String txt6, String txt7) {
        this.owner = owner;
        this.txt5 = txt5;
        this.txt6 = txt6;
        this.txt7 = txt7;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // The three fields are written before the dialog is shown, so they already hold these
            // values when it opens. Any other button leaves them unchanged and shows nothing.
            owner.activity.trainerParam = txt5;
            owner.activity.trainerParamTwo = txt6;
            owner.activity.trainerId = txt7;
            ClientSelectionDialog.newInstance().show(owner.activity.getSupportFragmentManager(), "");
        }
    }
}
