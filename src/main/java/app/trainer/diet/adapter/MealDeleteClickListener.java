/*
 * Sends a delete action for one diet plan row to the adapter's listener, with arguments chosen by
 * screen type. In "copydiet" mode, in any case, it passes the plan id and "true" or "false" for
 * whether the plan has any day plans. In "client" mode it passes the client id and plan id under
 * "assign". Any other screen type does nothing.
 */
package app.trainer.diet.adapter;

import android.view.View;

/**
 * Passes the delete action for a diet plan to the listener
 */

public class MealDeleteClickListener implements View.OnClickListener {

    public final DietPlanListAdapter2.DietPlanViewHolder holder;
    public final int position;
    public final DietPlanListAdapter2 adapter;

    public MealDeleteClickListener(DietPlanListAdapter2 dietPlanListAdapter, int position, DietPlanListAdapter2.DietPlanViewHolder holder) {
        this.adapter = dietPlanListAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        if (adapter.screenType.equalsIgnoreCase("copydiet")) {
            // A null day list counts the same as an empty one and sends "false".
            if (adapter.dietPlans.get(position).getDaysPlanList() != null &&
                    adapter.dietPlans.get(position).getDaysPlanList().size() > 0) {
                adapter.listener.onItemAction(view, "", holder.planIdText.getText().toString(), "copyDiet", "delete", "true",
                        "", "", "", 0, "");
            } else {
                adapter.listener.onItemAction(view, "", holder.planIdText.getText().toString(), "copyDiet", "delete", "false",
                        "", "", "", 0, "");
            }
        } else if (adapter.screenType.equalsIgnoreCase("client")) {
            // Only this branch passes the client id; the copy branch sends an empty string in its
            // place.
            adapter.listener.onItemAction(view, adapter.clientId, holder.planIdText.getText().toString(), "assign", "delete", "",
                    "", "", "", 0, "");

        }
    }
}
