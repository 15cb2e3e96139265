/*
 * Opens NewClientProfileActivity for the tapped appointment's customer, passing the customer id as
 * the clientUserId extra. The appointment is found by the position tag set when the row was bound.
 */
package app.ui.appointments.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO.Appointment;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

public class ClientProfileClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public ClientProfileClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        Appointment appointment = adapter.appointments.get(position);
        Intent intent = new Intent(adapter.context, NewClientProfileActivity.class);
        intent.putExtra("clientUserId", appointment.getCustomerId());
        // Started with the adapter's context and no result request, unlike the edit screen, which
        // is started for result.
        adapter.context.startActivity(intent);
    }

}
