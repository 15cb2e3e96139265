/*
 * Confirms deleting one meal item. On the positive button a progress dialog is shown and a new
 * DietPlanRepository is asked to delete the selected item as type "MealItem" for the client. Any
 * other button only closes the dialog.
 */
package app.trainer.diet.callback;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

import app.common.UiHelper;
import app.trainer.api.DietPlanRepository;

public class MealItemDeleteDialogListener implements DialogInterface.OnClickListener {

    public final TrainerDietMealListActivity activity;

    public MealItemDeleteDialogListener(TrainerDietMealListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            UiHelper.showProgressDialog(activity, "Please wait...", true);
            new DietPlanRepository(activity).deletePlanOrMeal(activity.selectedMealItemId, "MealItem", activity.clientId);
        }
        else {
            // Close the Dialog
            dialog.dismiss();
        }
    }
}
