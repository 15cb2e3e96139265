/*
 * Lets the user pick the source of a custom exercise video: the positive button picks from the
 * gallery, and any other choice starts a capture.
 */
package app.trainer.workout.dialogs;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.AddCustomExerciseActivity;

public class AddCustomExerciseClickListener implements android.content.DialogInterface.OnClickListener {
    public final AddCustomExerciseActivity activity;

    public AddCustomExerciseClickListener(AddCustomExerciseActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -1 is DialogInterface.BUTTON_POSITIVE.
            case -1:
                AddCustomExerciseActivity.pickVideoFromGallery(activity);
                break;
            // Every other value, including the negative button (-2), the neutral button (-3) and
            // any list item index, starts video capture.
            default:
                AddCustomExerciseActivity.captureVideo(activity);
                break;
        }
    }
}
