/*
 * Dialog handler for choosing who joins a video session. The positive button opens
 * ClientsListActivity in VIDEO_AUDIENCE mode under request code 786, the same as
 * ChooseClientsClickListener. Any other button loads the batch list through TrainerBO instead,
 * with the fragment set as its listener so the result goes there, and a loader is shown in the
 * meantime.
 */
package app.session;

import android.content.DialogInterface;
import android.content.Intent;

import app.common.UiHelper;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

public class SelectClientsClickListener implements DialogInterface.OnClickListener
{
   public final TrainerHomeFragment fragment;

   public SelectClientsClickListener(TrainerHomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if (which == DialogInterface.BUTTON_POSITIVE) {
         UiHelper.showSuccessToast(fragment.getActivity(), "Now select your clients");

         Intent intent = new Intent(fragment.getActivity(), ClientsListActivity.class);
         intent.putExtra("screenType", "VIDEO_AUDIENCE");
         fragment.startActivityForResult(intent,786);
      } else {
         UiHelper.showLoading(fragment.getActivity());
         TrainerBO trainerBO = new TrainerBO(fragment.getActivity());
         trainerBO.listener = fragment;
         trainerBO.fetchBatchList();
      }
   }
}
