/*
 * Row click handler that reads the row position stored in the view's tag and opens that
 * notification through TrainerHomeFragment.openNotification. The tag must be an Integer, or the
 * cast throws.
 */
package app.session;

import android.view.View;

public class ItemClickListener implements View.OnClickListener
{
   public final TrainerHomeFragment fragment;

   public ItemClickListener(TrainerHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      int position = (int) v.getTag();
      TrainerHomeFragment.openNotification(fragment,position);
   }
}
