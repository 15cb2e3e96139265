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
            case -1:
                // action must be set before the call, which reads activity.action as its third
                // argument. It remains "delete" after the call returns.
                activity.action = "delete";
                WorkoutExerciseDayListsActivity.deleteExerciseDay(
                        activity,
                        activity.workoutId,
                        activity.action,
                        activity.clientId,
                        activity.dayNumber,
                        activity.dayName,
                        activity.exerciseId,
                        activity.planId,
                        activity.dayLabel,
                        activity.dayIndex
                );
                break;
            // Any other button closes the dialog without deleting.
            default:
                dialog.dismiss();
        }
    }
}
