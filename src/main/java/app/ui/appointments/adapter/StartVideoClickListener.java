/*
 * Starts a video session for the tapped appointment through the adapter's action listener. It
 * looks the appointment up by the position tag and builds a client id string. It passes startVideo
 * the live session id, that id string, the appointment's to-do text and its room name.
 */
package app.ui.appointments.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO.Appointment;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO.Appointment.LiveSessionClientListDO;

public class StartVideoClickListener implements View.OnClickListener {

    public final AppointmentsAdapter adapter;

    public StartVideoClickListener(AppointmentsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        Appointment appointment = adapter.appointments.get(position);
        String clientName = "";
        String clientId = "";
        // For a purpose-6 live session with a non-empty session id and at least one client, the
        // ids are joined with ", ", so ids 4 and 8 give "4, 8". Otherwise the single customer's id
        // is used.
        if (appointment.getPurposeId().equals("6") && appointment.getLiveSessionId() != null && !appointment.getLiveSessionId().equals("") && appointment.getClientsList() != null && appointment.getClientsList().size() > 0) {
            for (int i = 0; i < appointment.getClientsList().size(); i++) {
                LiveSessionClientListDO clientListDO = appointment.getClientsList().get(i);
                clientName = clientName + clientListDO.getName() + (i == appointment.getClientsList().size() - 1 ? "" : ", ");
                clientId = clientId + clientListDO.getId() + (i == appointment.getClientsList().size() - 1 ? "" : ", ");
            }
        } else {
            clientName = appointment.getCustomerName();
            clientId = appointment.getCustomerId();
        }
        // The third argument is the to-do text, even though the parameter is named name. In the
        // else branch the live session id may be null or empty and is still passed as it is.
        adapter.listener.startVideo(appointment.getLiveSessionId(), clientId, appointment.getToDoTask(), appointment.getRoomname());
    }

}
