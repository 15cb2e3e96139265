package app.trainer.diet.adapter;

import android.content.DialogInterface;

/**
 * Dismisses the notice that a public plan can't be edited.
 */
public class PublicPlanEditNoticeListener implements DialogInterface.OnClickListener {

    public PublicPlanEditNoticeListener(DietPlanMenuItemClickListener dietPlanMenuItemClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }
}
