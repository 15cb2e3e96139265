/*
 * When tapped, reads the item at the stored position from the meal-item adapter. If the item
 * already has alternate foods, the adapter's meal values and a TrainerMealCallback wrapping the
 * screen's MealListener go to AlternateFoodsSheet and the sheet is shown; otherwise
 * FoodItemListActivity opens with this item's id as parentId.
 */
package app.trainer.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

import app.trainer.diet.alternate.AlternateFoodsSheet;
import app.trainer.diet.callback.TrainerMealCallback;

/**
 * Shows the alternate foods of a meal item, or opens the food database to add the first one.
 */
public class AlternateFoodClickListener implements View.OnClickListener {

    public final DietMealListAdapter.MealItemAdapter adapter;
    public final int position;

    public AlternateFoodClickListener(DietMealListAdapter.MealItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a TrainerDietMealListActivity; any other context makes
        // this cast throw on tap.
        TrainerDietMealListActivity activity = (TrainerDietMealListActivity) adapter.context;
        String itemId = adapter.items.get(position).getItemId();
        if (adapter.items.get(position).getAlternateFoods() != null && adapter.items.get(position).getAlternateFoods().size() > 0) {
            // The sheet takes its arguments through static fields
            AlternateFoodsSheet.alternateFoods = adapter.items.get(position).getAlternateFoods();
            // All of these must be set before show, and each tap overwrites them for whichever
            // sheet reads them next.
            AlternateFoodsSheet.dietPlanPosition = adapter.mealIndex;
            AlternateFoodsSheet.mealId = adapter.mealId;
            AlternateFoodsSheet.sourceType = "dietPlan";
            AlternateFoodsSheet.callback = new TrainerMealCallback(new TrainerDietMealListActivity.MealListener(activity), position);
            // A viewMode of "history", in any letter case, gives "private"; every other value
            // gives "public".
            AlternateFoodsSheet.visibility = adapter.viewMode.equalsIgnoreCase("history") ? "private" : "public";
            AlternateFoodsSheet.itemId = itemId;
            new AlternateFoodsSheet().show(activity.getSupportFragmentManager(), "ALTERNATE_SHEET");
        } else {
            Intent intent = new Intent(activity, FoodItemListActivity.class);
            intent.putExtra("mealId", adapter.mealId);
            intent.putExtra("parentId", itemId);
            intent.putExtra("customerUserId", activity.clientId);
            intent.putExtra("recordDate", activity.recordDate);
            activity.startActivity(intent);
        }
    }
}
