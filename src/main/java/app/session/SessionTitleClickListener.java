/*
 * Dialog handler whose positive button opens a SelectionHost dialog in "sessionTitle" mode. The
 * dialog goes to the home fragment's child fragment manager, so it lives and dies with that
 * fragment. Any other button only closes the prompt.
 */
package app.session;

import android.content.DialogInterface;

import app.trainer.core.ui.dashboard.common.dialogs.SelectionHost;

public class SessionTitleClickListener implements DialogInterface.OnClickListener
{
   public final TrainerHomeFragment fragment;

   public SessionTitleClickListener(TrainerHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(which== DialogInterface.BUTTON_POSITIVE) {
         SelectionHost.newInstance("sessionTitle").show(fragment.getChildFragmentManager(), "");
      }
   }
}
