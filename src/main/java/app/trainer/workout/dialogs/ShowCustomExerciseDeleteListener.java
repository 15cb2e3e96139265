/*
 * Handles the answer to a delete prompt for a custom exercise. On the positive button it switches
 * the activity into delete mode and reloads the exercise list with the exercise name and a
 * "delete" action, keeping the current page and filters.
 */
package app.trainer.workout.dialogs;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;

public class ShowCustomExerciseDeleteListener implements android.content.DialogInterface.OnClickListener {
    public final ShowCustomExerciseActivity activity;
    public final String exerciseName;

    public ShowCustomExerciseDeleteListener(ShowCustomExerciseActivity activity, String exerciseName) {
        this.activity = activity;
        this.exerciseName = exerciseName;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -1 is DialogInterface.BUTTON_POSITIVE.
            case -1:
                // filterMode is set before loadExercises runs and stays "delete" afterwards.
                activity.filterMode = "delete";
                // The page, body-part filter, category filter and search text are read from the
                // activity at click time, so the reload keeps the current view.
                activity.loadExercises(activity.pageNumber,
                        exerciseName,
                        "delete",
                        activity.bodyPartFilter,
                        activity.categoryFilter,
                        activity.searchText);
                break;
            // Any other button just closes the dialog without deleting.
            default:
                dialog.dismiss();
        }
    }
}
