/*
 * Dialog handler that deletes one appointment when the positive button is pressed. It asks
 * TrainerBO to delete appointmentId and shows a loading indicator, using the context of the
 * fragment held by the presenter. Any other button leaves the appointment as it is.
 */
package app.session;

import android.content.DialogInterface;

import app.common.UiHelper;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

public class DeleteClickListener implements DialogInterface.OnClickListener
{
   public final HomeAppointmentActionListener presenter;
   public final String appointmentId;

   public DeleteClickListener(HomeAppointmentActionListener presenter, String appointmentId) {
      this.presenter = presenter;
      this.appointmentId = appointmentId;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if (which == DialogInterface.BUTTON_POSITIVE) {
         TrainerBO trainerBO = new TrainerBO(presenter.fragment.getContext());
         trainerBO.deleteAppointment(appointmentId);
         UiHelper.showLoading(presenter.fragment.getContext());
      }
   }
}
