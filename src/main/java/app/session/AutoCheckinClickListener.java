/*
 * Dialog handler that posts an automatic check-in for the signed-in trainer when the positive
 * button is pressed. The trainer id comes from TrainerPrefs, with "0" when it is absent. It is
 * sent form-encoded with the literal value "1" through the static CheckinRepository.apiService. A
 * loading indicator stays up while an AutoCheckinCallback built around a new repository handles
 * the reply.
 */
package app.session;

import android.content.DialogInterface;

import com.fitness.trainer.network.trainer.checkin.AutoCheckinCallback;
import com.fitness.trainer.network.trainer.checkin.CheckinRepository;
import app.common.AppConstants;
import app.common.TrainerPrefs;
import app.common.UiHelper;

public class AutoCheckinClickListener implements DialogInterface.OnClickListener
{
   public final TrainerHomeFragment fragment;

   public AutoCheckinClickListener(TrainerHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Any other button only closes the dialog.
      if(which== DialogInterface.BUTTON_POSITIVE) {
         CheckinRepository repository = new CheckinRepository(fragment.getActivity());
         String userId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0");
         CheckinRepository.apiService.autoCheckin(AppConstants.apiKey, "application/x-www-form-urlencoded", userId, "1").enqueue(new AutoCheckinCallback(repository));
         UiHelper.showLoading(fragment.getActivity());
      }
   }
}
