/*
 * When a diet plan row is clicked, opens the screen for that plan's days, unless the adapter's
 * screen type is "copyDiet" in any letter case. The plan id, name and status text come from the
 * row's text views. The public and requested flags and the public text come from the adapter's
 * plan at the stored position. The screen type is passed along as well.
 */
package app.trainer.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.DietPlanDaysActivity;

/**
 * Handles diet plan open listener
 */

public class DietPlanOpenAltListener implements View.OnClickListener {

    public final int position;
    public final DietPlanListAdapter2.DietPlanViewHolder holder;
    public final DietPlanListAdapter2 adapter;

    public DietPlanOpenAltListener(DietPlanListAdapter2 dietPlanListAdapter, DietPlanListAdapter2.DietPlanViewHolder holder, int position) {

        this.adapter = dietPlanListAdapter;
        this.holder = holder;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        // Opens the plan's days unless plans are being copied

        if (!adapter.screenType.equalsIgnoreCase("copyDiet")) {
            // The intent is kept in the adapter's shared field, and each click replaces it.
            adapter.intent = new Intent(adapter.context, DietPlanDaysActivity.class);

            adapter.intent.putExtra("dietPlanId", holder.planIdText.getText().toString());
            adapter.intent.putExtra("dietPlanName", holder.planNameText.getText().toString());
            // The position is fixed when the listener is made, so this reads whatever plan sits at
            // that index of dietPlans at click time.
            adapter.intent.putExtra("isPublic", adapter.dietPlans.get(position).getIsPublic());
            adapter.intent.putExtra("isRequested", adapter.dietPlans.get(position).getRequestedPublic());
            adapter.intent.putExtra("statusText", adapter.dietPlans.get(position).getPublicText());
            adapter.intent.putExtra("planStatus", holder.planStatusText.getText().toString());
            adapter.intent.putExtra("screenType", adapter.screenType);
            adapter.context.startActivity(adapter.intent);
        }
    }
}
