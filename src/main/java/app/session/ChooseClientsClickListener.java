/*
 * Dialog handler for choosing a video audience. The positive button opens ClientsListActivity in
 * VIDEO_AUDIENCE mode, with the result sent to the fragment under request code 786. Any other
 * button clears the fragment's selectedBatchId, selectedIds and clientFilter, so no earlier choice
 * carries over.
 */
package app.session;

import android.content.DialogInterface;
import android.content.Intent;

import app.common.UiHelper;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;

public class ChooseClientsClickListener implements DialogInterface.OnClickListener
{
   public final TrainerHomeFragment fragment;

   public ChooseClientsClickListener(TrainerHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if (which == DialogInterface.BUTTON_POSITIVE) {
         UiHelper.showSuccessToast(fragment.getActivity(), "Now select your clients");

         Intent intent = new Intent(fragment.getActivity(), ClientsListActivity.class);
         intent.putExtra("screenType", "VIDEO_AUDIENCE");
         fragment.startActivityForResult(intent, 786);
      } else {
         fragment.selectedBatchId = "";
         fragment.selectedIds = "";
         fragment.clientFilter = "";
      }
   }
}
