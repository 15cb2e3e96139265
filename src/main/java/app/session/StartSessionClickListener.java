/*
 * Positive-button handler that prepares the home fragment for a live session and then opens
 * ClientSelectionDialog as its child. It copies appointmentId into batchId, clientName into
 * selectedIds and clientId into selectedBatchId.
 */
package app.session;

import android.content.DialogInterface;

import app.trainer.core.ui.dashboard.common.dialogs.ClientSelectionDialog;

public class StartSessionClickListener implements DialogInterface.OnClickListener
{
   public final HomeAppointmentActionListener presenter;
   public final String appointmentId;
   public final String clientName;
   public final String clientId;

   public StartSessionClickListener(HomeAppointmentActionListener presenter, String appointmentId, String clientName, String clientId) {
      this.presenter = presenter;
      this.appointmentId = appointmentId;
      this.clientName = clientName;
      this.clientId = clientId;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if (which == DialogInterface.BUTTON_POSITIVE) {
         presenter.fragment.batchId = appointmentId;
         presenter.fragment.selectedIds = clientName;
         presenter.fragment.selectedBatchId = clientId;
         // liveSessionPending is raised before the dialog is shown, so it is already true while
         // the client choice is made.
         presenter.fragment.liveSessionPending = true;
         ClientSelectionDialog.newInstance().show(presenter.fragment.getChildFragmentManager(), "");

      }
   }
}
