/*
 * Opens the edit screen for the tapped appointment with the status dialog turned on. It sets the
 * adapter's showStatusDialog to true just before openEditAppointment copies that flag into the
 * intent.
 */
package app.ui.appointments.adapter;

import android.view.View;

public class ChangeClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public ChangeClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        adapter.showStatusDialog = true;
        AppointmentsAdapter.openEditAppointment(adapter, position);
    }

}
