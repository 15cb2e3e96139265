/*
 * Opens RecipeDetailsActivity for the dialog's current item, passing its id as the "recipeId"
 * extra. That id is the plan item's master id in dietPlan mode and the food item's id in food
 * mode.
 */
package app.diet.fooditem;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.diet.RecipeDetailsActivity;

public class RecipeDetailsClickListener implements View.OnClickListener {

    public final AddFoodDialog dialog;

    public RecipeDetailsClickListener(AddFoodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.getContext(), RecipeDetailsActivity.class);
        if (AddFoodDialog.mode.equalsIgnoreCase("dietPlan")) {
            intent.putExtra("recipeId", AddFoodDialog.dietPlanItem.getMasterItemId());
        } else if (AddFoodDialog.mode.equalsIgnoreCase("food")) {
            intent.putExtra("recipeId", AddFoodDialog.foodItem.getItemId());
        }
        // In any other mode the activity is still started, but without a recipeId extra.
        dialog.startActivity(intent);
    }
}
