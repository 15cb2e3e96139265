package app.trainer.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

/**
 * Opens the food database to log a food into this meal. The adapter's planTitle field holds the
 * client id (see the constructor call in TrainerDietMealListActivity).
 */
public class AddMealItemListener implements View.OnClickListener {

    public final DietMealListAdapter adapter;
    public final int position;

    public AddMealItemListener(DietMealListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FoodItemListActivity.class);
        intent.putExtra("mealId", adapter.meals.get(position).getMealId());
        intent.putExtra("customerUserId", adapter.planTitle);
        if (adapter.context instanceof TrainerDietMealListActivity) {
            intent.putExtra("recordDate", ((TrainerDietMealListActivity) adapter.context).recordDate);
        }
        adapter.context.startActivity(intent);
    }
}
