/*
 * Forwards a delete tap to the adapter's action listener with the appointment's record id and
 * purpose text, looked up through the row's position tag.
 */
package app.ui.appointments.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO.Appointment;

public class DeleteClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public DeleteClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // With no listener set the tap is ignored and the tag is never read.
        if (adapter.listener != null) {
            int position = (int) view.getTag();
            Appointment appointment = adapter.appointments.get(position);
            adapter.listener.deleteAppointment(appointment.getRecordId(), appointment.getAppointmentPurpose());
        }
    }

}
