/*
 * Confirms deleting an item on the meal item details screen. The positive button sets screenType
 * to "delete" and calls loadData with the "delete" action, the item id and the activity's two
 * extra values; other buttons only close the dialog.
 */
package app.trainer.diet.callback;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerMealItemDeatilsListActivity;

public class MealItemDetailsDeleteDialogListener implements DialogInterface.OnClickListener {

    public final TrainerMealItemDeatilsListActivity activity;

    public MealItemDetailsDeleteDialogListener(TrainerMealItemDeatilsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.screenType = "delete";
            activity.loadData("delete", activity.extraValueOne, activity.deleteItemId,activity.extraValueTwo);
        }
        else {
            // Close the Dialog
            dialog.dismiss();
        }
    }
}
