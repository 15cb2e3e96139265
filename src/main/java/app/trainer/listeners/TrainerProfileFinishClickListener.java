/*
 * Closes the owning TrainerProfileActivity when any button of the dialog it is attached to is
 * pressed, because the button index is not checked.
 */
package app.trainer.listeners;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

public class TrainerProfileFinishClickListener implements DialogInterface.OnClickListener {
    public final TrainerProfileActivity.FinishClickHolder parent;

    public TrainerProfileFinishClickListener(TrainerProfileActivity.FinishClickHolder parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.owner.finish();
    }
}
