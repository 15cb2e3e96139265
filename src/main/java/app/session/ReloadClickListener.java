/*
 * Retry handler that calls fetchHomeData on the home fragment again on each click.
 */
package app.session;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener
{
   public final TrainerHomeFragment fragment;

   public ReloadClickListener(TrainerHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      fragment.fetchHomeData();
   }
}
