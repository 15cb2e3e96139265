/*
 * Handles the buttons of a delete confirmation dialog. Only the positive button asks a TrainerBO,
 * built with the owner's activity, to delete the stored record id, then shows the loading
 * indicator on that activity. Any other button does nothing.
 */
package app.ui.appointments.adapter;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final String recordId;
    public final AppointmentsListActivity.AppointmentActionHandler owner;

    public ConfirmDeleteListener(AppointmentsListActivity.AppointmentActionHandler owner, String id) {
        this.owner = owner;
        recordId = id;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            new TrainerBO(this.owner.activity).deleteAppointment(recordId);
            app.common.UiHelper.showLoading(this.owner.activity);
        }
    }
}
