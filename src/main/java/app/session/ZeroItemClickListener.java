/*
 * Click handler that always opens the first notification, index 0, through
 * TrainerHomeFragment.openNotification, whichever view was tapped.
 */
package app.session;

import android.view.View;

public class ZeroItemClickListener implements View.OnClickListener
{
   public final TrainerHomeFragment fragment;

   public ZeroItemClickListener(TrainerHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      TrainerHomeFragment.openNotification(fragment, 0);
   }
}
