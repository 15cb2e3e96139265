/*
 * Confirms deleting a meal. The positive button stores "delete" in the activity's pendingAction
 * and passes it to requestPlanAction, along with the plan id, the selected meal id and the other
 * request fields. Other buttons only close the dialog.
 */
package app.trainer.diet.callback;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

public class MealDeleteDialogListener implements DialogInterface.OnClickListener {

    public final TrainerDietMealListActivity activity;

    public MealDeleteDialogListener(TrainerDietMealListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Set first because this same field is passed as the action argument of the next call.
            activity.pendingAction = "delete";
            activity.requestPlanAction(activity.planId, activity.selectedMealId, activity.pendingAction, activity.isRequested, activity.filterQuery, activity.filterValue, activity.extraInfo, activity.recordDate);
        }
        else {
            // Close the Dialog
            dialog.dismiss();
        }
    }
}
