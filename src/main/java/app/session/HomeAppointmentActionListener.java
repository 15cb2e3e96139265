/*
 * Carries out the appointment list's actions on the trainer home screen: opening a client
 * checklist, starting a live video session and deleting an appointment. Starting and deleting only
 * show confirmation dialogs. Their button handlers, StartSessionClickListener and
 * DeleteClickListener, keep a reference to this object so they can reach the fragment.
 */
package app.session;

import android.content.Intent;

import app.common.UiHelper;
import app.ui.appointments.adapter.AppointmentsAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.ClientCheckListActivity;
import app.util.EditTextHelper;

public class HomeAppointmentActionListener implements AppointmentsAdapter.AppointmentActionListener
{
   public final TrainerHomeFragment fragment;

   public HomeAppointmentActionListener(TrainerHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void openChecklist(String appointmentId, String clientId) {
      Intent intent = new Intent(fragment.getContext(), ClientCheckListActivity.class);
      intent.putExtra("appointmentId", appointmentId);
      intent.putExtra("clientId", clientId);

      fragment.startActivity(intent);
   }

   @Override
   public void startVideo(String fullName, String clientId, String tokenId, String appointmentId) {
      // An empty clientId drops " selected", so the text reads "sent to your clients" instead of
      // "sent to your selected clients".
      String name = (!clientId.equals("")) ? " selected" : "";
      String builder = EditTextHelper.concat("Once you start live video session, a notification will be sent to your", name, " clients to join your session. Are you sure about starting a live session? Click on yes button to proceed");
      // Arguments are passed as fullName, clientId, tokenId, which fill the listener's
      // appointmentId, clientName and clientId fields in that order.
      StartSessionClickListener okListener = new StartSessionClickListener(this,fullName,clientId, tokenId);
      UiHelper.showCancelableConfirmDialog(fragment.getActivity(), builder, "Alert", "Yes", "No", okListener, true);
   }

   @Override
   public void deleteAppointment(String appointmentId, String type) {
      // The type is lowercased into the prompt, so a type of "Session" reads "deleting session
      // appointment?".
      UiHelper.showConfirmDialog(fragment.getContext(), EditTextHelper.createBuilder("Are you sure about deleting ").append(type.toLowerCase()).append(" appointment?").toString(), "Delete", "Yes", "No", new DeleteClickListener(this, appointmentId));
   }
}
