/*
 * Handles the copy-plan confirmation dialog. On the positive button it asks the adapter's listener
 * for a "fullPlanCopy" action with the plan name shown in the row, then closes the dialog; other
 * buttons are ignored here.
 */
package app.trainer.diet.adapter;

import android.content.DialogInterface;

public class CopyPlanConfirmListener implements DialogInterface.OnClickListener {

    public final DietPlanMenuItemClickListener holder;

    public CopyPlanConfirmListener(DietPlanMenuItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            holder.holder.adapter.listener.onItemAction(holder.anchorView, holder.holder.viewHolder.planNameText.getText().toString(), "fullPlanCopy");

            dialog.dismiss();
        }
    }
}
