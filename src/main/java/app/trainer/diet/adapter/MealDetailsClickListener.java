/*
 * Opens the meal details screen when a meal row's View button is tapped. The Intent is built in
 * the adapter's shared intent field and marks the screen type as "assign". It carries the meal id,
 * the row's displayed texts, the whole plan list and the client's id and name.
 */
package app.trainer.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerMealItemDeatilsListActivity;

public class MealDetailsClickListener implements View.OnClickListener {

    public final DietPlanListAdapter adapter;
    public final int position;
    public final DietPlanListAdapter.MealViewHolder holder;

    public MealDetailsClickListener(DietPlanListAdapter adapter, int position, DietPlanListAdapter.MealViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {

        adapter.intent = new Intent(adapter.context, TrainerMealItemDeatilsListActivity.class);
        adapter.intent.putExtra("mealId", adapter.dietPlans.get(position).getMealId());
        // Holds the combined styled text, so it contains both name and time, for example
        // "Breakfast   8 AM".
        adapter.intent.putExtra("mealName", holder.mealNameText.getText().toString());
        adapter.intent.putExtra("mealTime", holder.mealTimeText.getText().toString());
        // An ArrayList selects the Serializable overload of putExtra, so every plan element must
        // be serializable.
        adapter.intent.putExtra("dietPlanList", adapter.dietPlans);
        adapter.intent.putExtra("clientId", adapter.clientId);
        adapter.intent.putExtra("clientName", adapter.clientName);
        adapter.intent.putExtra("screenType", "assign");
        adapter.context.startActivity(adapter.intent);
    }
}
