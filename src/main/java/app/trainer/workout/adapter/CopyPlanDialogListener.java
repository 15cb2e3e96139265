/*
 * Confirm handler for the copy-plan dialog: on the positive button it reports the row's plan id
 * with the action "fullPlanCopy" to the plans adapter's item listener, anchored at the menu's
 * view.
 */
package app.trainer.workout.adapter;

import android.content.DialogInterface;

public class CopyPlanDialogListener implements DialogInterface.OnClickListener {
    public final WorkoutPlanMenuListener owner;

    public CopyPlanDialogListener(WorkoutPlanMenuListener workoutPlanMenuListener) {
        owner = workoutPlanMenuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                owner.owner.adapter.itemListener.onItemAction(owner.anchorView, owner.owner.holder.workoutIdText.getText().toString(), "fullPlanCopy");
                // The dialog is dismissed only after the copy has been reported, and other buttons
                // do nothing here.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
