/*
 * Asks the adapter's action listener to open the checklist for the tapped appointment, passing its
 * record id and customer id. The appointment is found by the position stored in the view's tag
 * when the row was bound.
 */
package app.ui.appointments.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO.Appointment;

public class ChecklistClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public ChecklistClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        Appointment appointment = adapter.appointments.get(position);
        adapter.listener.openChecklist(appointment.getRecordId(), appointment.getCustomerId());
    }

}
