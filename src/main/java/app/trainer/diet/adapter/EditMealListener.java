/*
 * Builds an edit-mode intent for TrainerAddMealPlanActivity from the tapped meal's id, name, time
 * and notes together with the adapter's plan, client and day values, then starts it from the
 * adapter's context.
 */
package app.trainer.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddMealPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

/**
 * Opens the meal form in edit mode. The adapter's screenType field holds the plan id, planTitle
 * the client id and mealPlanId the day id (see the constructor call in
 * TrainerDietMealListActivity).
 */
public class EditMealListener implements View.OnClickListener {

    public final DietMealListAdapter adapter;
    public final int position;

    public EditMealListener(DietMealListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TrainerAddMealPlanActivity.class);
        intent.putExtra("mode", "edit");
        intent.putExtra("dietPlanId", adapter.screenType);
        // The meal is read from adapter.meals at tap time through the position fixed when the
        // listener was made.
        intent.putExtra("mealId", adapter.meals.get(position).getMealId());
        intent.putExtra("mealName", adapter.meals.get(position).getMealName());
        intent.putExtra("mealTime", adapter.meals.get(position).getMealTime());
        intent.putExtra("mealNote", adapter.meals.get(position).getMealNotes());
        intent.putExtra("clientId", adapter.planTitle);
        intent.putExtra("dayId", adapter.mealPlanId);
        // A record date is added only when the host is a TrainerDietMealListActivity; from any
        // other context the extra is left out.
        if (adapter.context instanceof TrainerDietMealListActivity) {
            intent.putExtra("recordDate", ((TrainerDietMealListActivity) adapter.context).recordDate);
        }
        adapter.context.startActivity(intent);
    }
}
