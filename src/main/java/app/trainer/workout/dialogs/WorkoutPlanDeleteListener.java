/*
 * Handles the answer to a workout plan delete prompt. On the positive button it sets the
 * activity's screen type to "delete" and calls requestPlanAction with sixteen values read from the
 * activity. Those include the client, list key, selected days and plan, search, page, and the copy
 * and pending-option fields.
 */
package app.trainer.workout.dialogs;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;

public class WorkoutPlanDeleteListener implements android.content.DialogInterface.OnClickListener {
    public final TrainerWorkoutPlanListActivity activity;

    public WorkoutPlanDeleteListener(TrainerWorkoutPlanListActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -1 is DialogInterface.BUTTON_POSITIVE; only that value triggers the request.
            case -1:
                // screenType is set first because it is passed as the first argument, and it stays
                // "delete" after the call returns.
                activity.screenType = "delete";
                // All sixteen arguments are the activity's current field values, so copy and
                // pending-option fields go along with whatever they hold at click time, even for a
                // delete.
                activity.requestPlanAction(
                        activity.screenType,
                        activity.clientId,
                        activity.planListKey,
                        activity.selectedDays,
                        activity.selectedPlanId,
                        activity.searchText,
                        activity.pageNumber,
                        activity.copyToDay,
                        activity.copyToPlanId,
                        activity.copyDayPlanId,
                        activity.copyDayNumber,
                        activity.pendingOptionName,
                        activity.pendingOptionType,
                        activity.pendingOptionId,
                        activity.copyDayLabel,
                        activity.copyDayToken
                );
                break;
            // Any other button only closes the dialog, and screenType is left unchanged.
            default:
                dialog.dismiss();
        }
    }
}
