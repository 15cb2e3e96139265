/*
 * Handles the answer to a delete prompt on the workout day list. On the positive button it sets
 * the activity's action to "delete" and calls executeAction with the plan, exercise, workout,
 * round, day, body-part and sequence values the activity currently holds.
 */
package app.trainer.workout.dialogs;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.WorkoutExerciseDayListsActivity;

public class WorkoutExerciseDayDeleteListener implements android.content.DialogInterface.OnClickListener {
    public final WorkoutExerciseDayListsActivity activity;

    public WorkoutExerciseDayDeleteListener(WorkoutExerciseDayListsActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -1 is DialogInterface.BUTTON_POSITIVE; only that value triggers the delete.
            case -1:
                // actionType must be set before the call, which reads it as its second argument. It
                // remains "delete" after the call returns.
                activity.actionType = "delete";
                // Every argument is read from the activity's fields at click time, so they must
                // already point at the exercise to delete when the dialog is answered.
                activity.executeAction(
                        activity.workoutPlanId,
                        activity.actionType,
                        activity.deleteExerciseId,
                        activity.workoutId,
                        activity.roundId,
                        activity.selectedDay,
                        activity.dayNumber,
                        activity.totalBodyPart,
                        activity.sequence
                );
                break;
            // Negative, neutral or any other value only closes the dialog.
            default:
                dialog.dismiss();
        }
    }
}
