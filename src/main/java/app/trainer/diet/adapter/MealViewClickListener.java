package app.trainer.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerMealItemDeatilsListActivity;

/**
 * Opens the item list of one meal of a plan. The adapter's screenType field holds the plan id,
 * clientId the plan name and mealActions the plan status (see the constructor call in
 * TrainerDietMealListActivity).
 */
public class MealViewClickListener implements View.OnClickListener {

    public final DietMealListAdapter adapter;
    public final int position;
    public final DietMealListAdapter.MealViewHolder holder;

    public MealViewClickListener(DietMealListAdapter adapter, int position, DietMealListAdapter.MealViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TrainerMealItemDeatilsListActivity.class);
        intent.putExtra("mealId", adapter.meals.get(position).getMealId());
        intent.putExtra("mealName", adapter.meals.get(position).getMealName());
        intent.putExtra("mealTime", adapter.meals.get(position).getMealTime());
        intent.putExtra("dietPlanId", adapter.screenType);
        intent.putExtra("dietPlanName", adapter.clientId);
        intent.putExtra("planStatus", adapter.mealActions);
        intent.putExtra("screenType", "display");
        adapter.context.startActivity(intent);
    }
}
