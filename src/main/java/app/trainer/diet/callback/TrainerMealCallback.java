/*
 * Acts on callbacks from the trainer's meal list for the meal item at mealIndex. One overload
 * opens the add-food dialog for a chosen alternate food. Another routes delete requests by type to
 * the activity's static delete methods, and the remaining two overloads do nothing.
 */
package app.trainer.diet.callback;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

import app.common.ActionCallback;
import app.diet.fooditem.AddFoodDialog;

public class TrainerMealCallback implements ActionCallback {

    public final TrainerDietMealListActivity.MealListener owner;
    public final int mealIndex; // item index in meal list

    public TrainerMealCallback(TrainerDietMealListActivity.MealListener owner, int mealIndex) {
        this.owner = owner;
        this.mealIndex = mealIndex;
    }

    @Override
    public void onItemAction(View anchorView, int visibility, String optionName, int optionId) {


        // The parameter named visibility indexes the plan's meal sections and optionId indexes the
        // item's alternates. For example, visibility 1, mealIndex 2 and optionId 0 pick the first
        // alternate of the third item in the second section. An out-of-range index throws.
        // pendingItemName receives the item's id.
        owner.activity.pendingItemName = owner.activity.mealPlan.getDietPlanList().get(visibility).getMealItems().get(mealIndex).getItemId();

        DietPlanMealListDO.DietPlanList.MealItem selectedItem = owner.activity.mealPlan.getDietPlanList().get(visibility).getMealItems().get(mealIndex).getAlternateFoods().get(optionId);

        MealItemUnitsDO units = owner.activity.selectedUnits;
        // The dialog reads its arguments from static fields, so they are all set before show.
        AddFoodDialog.dietPlanItem = selectedItem;
        AddFoodDialog.mealType = optionName;
        AddFoodDialog.sectionId = visibility;
        AddFoodDialog.sectionPosition = optionId;
        AddFoodDialog.mode = "dietPlan";
        AddFoodDialog dialog = new AddFoodDialog();
        dialog.show(owner.activity.getSupportFragmentManager(), "FILTER_SHEET");

    }

    @Override
    public void onItemAction(View anchorView, String id, String action) {

        // Matched ignoring case; actions other than "Meal" and "MealItem" are ignored, and a null
        // action throws.
        if (action.equalsIgnoreCase("Meal")) {
            TrainerDietMealListActivity.deleteMeal(owner.activity, id);
        } else if (action.equalsIgnoreCase("MealItem")) {
            TrainerDietMealListActivity.deleteMealItem(owner.activity, id);
        }

    }

    @Override
    public void onItemAction(View anchorView, String category, String planName, String notes, String filter4, String filter3, String duration, String filter5, String owner, int position, String filter6) {


    }

    @Override
    public void onItemAction(View anchorView, String parameter1, String parameter2, boolean mode) {


    }
}
