/*
 * Finishes the TrainerProfileActivity held by the FinishDialogHolder on any dialog button, since
 * which is ignored, so every choice leaves the screen.
 */
package app.trainer.listeners;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity.FinishDialogHolder;

public class TrainerProfileFinishDialogListener implements DialogInterface.OnClickListener {

    public final FinishDialogHolder parent;

    public TrainerProfileFinishDialogListener(FinishDialogHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.owner.finish();
    }
}
