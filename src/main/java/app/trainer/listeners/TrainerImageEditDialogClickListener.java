/*
 * Handles the delete confirmation dialog of TrainerImageEditActivity. The positive button deletes
 * the current item through the static deleteItem, passing the owning activity and the trimmed
 * achievement text; any other button only dismisses the dialog.
 */
package app.trainer.listeners;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerImageEditActivity;

public class TrainerImageEditDialogClickListener implements DialogInterface.OnClickListener {
    public final TrainerImageEditActivity.DeleteConfirmListener parent;

    public TrainerImageEditDialogClickListener(TrainerImageEditActivity.DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The achievement text is read at click time, so it reflects the field as it is when
            // confirmed.
            TrainerImageEditActivity.deleteItem(parent.owner, parent.owner.achievementText.getText().toString().trim());
        } else {
            dialog.dismiss();
        }
    }
}
