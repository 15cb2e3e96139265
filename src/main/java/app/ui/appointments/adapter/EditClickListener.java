/*
 * Opens the edit screen for the tapped appointment with showStatusDialog reset to false, so a true
 * value left by an earlier change click doesn't carry into this intent.
 */
package app.ui.appointments.adapter;

import android.view.View;

public class EditClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public EditClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        adapter.showStatusDialog = false;
        AppointmentsAdapter.openEditAppointment(adapter, position);
    }

}
