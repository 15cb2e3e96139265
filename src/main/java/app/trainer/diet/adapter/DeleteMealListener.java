/*
 * Hands the tapped meal's id, read at click time through the stored position, to the adapter's
 * planActions with the tag "Meal".
 */
package app.trainer.diet.adapter;

import android.view.View;

/**
 * Asks the screen to delete this meal.
 */
public class DeleteMealListener implements View.OnClickListener {

    public final DietMealListAdapter adapter;
    public final int position;

    public DeleteMealListener(DietMealListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.planActions.onItemAction(view, adapter.meals.get(position).getMealId(), "Meal");
    }
}
