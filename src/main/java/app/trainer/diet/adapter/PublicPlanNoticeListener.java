/*
 * Handles the notice dialog for public plans: the positive button only closes it, and the menu
 * listener passed to the constructor is not kept.
 */
package app.trainer.diet.adapter;

import android.content.DialogInterface;

public class PublicPlanNoticeListener implements DialogInterface.OnClickListener {

    public PublicPlanNoticeListener(DietPlanMenuItemClickListener dietPlanMenuItemClickListener) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }
    }
}
