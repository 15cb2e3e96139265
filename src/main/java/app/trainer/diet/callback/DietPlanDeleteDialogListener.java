/*
 * Handles the delete confirmation for a diet plan. The positive button sets screenType to "delete"
 * and calls loadDietPlans with the "delete" action and the activity's current ids, search text,
 * page and option fields. Any other button only closes the dialog.
 */
package app.trainer.diet.callback;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;

public class DietPlanDeleteDialogListener implements DialogInterface.OnClickListener {

    public final TrainerDietPlanListActivity activity;

    public DietPlanDeleteDialogListener(TrainerDietPlanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Set before the call, so screenType already reads "delete" while loadDietPlans runs.
            activity.screenType = "delete";
            activity.loadDietPlans("delete", activity.clientId, activity.deletePlanId, activity.searchText,
                    activity.selectedPlanName,
                    activity.selectedDayId,
                    activity.copyToDietPlanId,
                    activity.pageNumber,
                    activity.optionName,
                    activity.optionType,
                    activity.optionId,
                    activity.planId,
                    "");
        }
        else {
            // Close the Dialog
            dialog.dismiss();
        }
    }
}
