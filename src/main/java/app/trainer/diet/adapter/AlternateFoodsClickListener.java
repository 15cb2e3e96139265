/*
 * Opens the alternate-foods sheet for one food item of a client's assigned diet plan when that
 * item's button is tapped. MealItemAdapter creates one instance per bound row and passes itself
 * and the row position. On click, the listener reads the item list of that inner adapter. It also
 * reads the outer adapter's listener and the hosting activity's plan to collect the alternates,
 * item id and meal id. It then loads the sheet's static fields and shows the sheet.
 */
package app.trainer.diet.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.AssignDietPlanListActivity;

import app.trainer.diet.alternate.AlternateFoodsSheet;
import app.trainer.diet.callback.AssignDietPlanCallback;

import java.util.ArrayList;

public class AlternateFoodsClickListener implements View.OnClickListener {

    public final DietPlanListAdapter.MealItemAdapter adapter;
    public final int position;

    public AlternateFoodsClickListener(DietPlanListAdapter.MealItemAdapter mealItemAdapter, int position) {
        this.adapter = mealItemAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The tag holds the row position set in MealItemAdapter.onBindViewHolder, so it selects
        // the same item as position.
        int tag2 = (int) view.getTag();

        // Nothing happens when the item has a null or empty alternates list; binding also hides
        // the button for such rows.
        if (adapter.mealItems.get(position).getAlternateFoods() != null && adapter.mealItems.get(position).getAlternateFoods().size() > 0) {

            AssignDietPlanListActivity.AdapterListener adapterListener = adapter.dietPlanAdapter.listener;

            int dietPosition = adapter.dietPlanPosition;

            ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> mealItems = adapter.mealItems.get(tag2).getAlternateFoods();
            String itemId = adapter.mealItems.get(tag2).getItemId();
            // The cast requires that the outer adapter was built with a ClientListener; any other
            // AdapterListener throws ClassCastException here.
            AssignDietPlanListActivity.ClientListener listener = (AssignDietPlanListActivity.ClientListener) adapterListener;
            String mealId = listener.activity.clientDietPlan.getDietPlanList().get(dietPosition).getMealId();
            AssignDietPlanCallback callback = new AssignDietPlanCallback(listener);
            // The sheet takes its arguments through static fields
            AlternateFoodsSheet.alternateFoods = mealItems;
            AlternateFoodsSheet.dietPlanPosition = dietPosition;
            AlternateFoodsSheet.mealId = mealId;
            AlternateFoodsSheet.sourceType = "clientAssign";
            AlternateFoodsSheet.callback = callback;
            AlternateFoodsSheet.visibility = "private";
            AlternateFoodsSheet.itemId = itemId;
            new AlternateFoodsSheet().show(listener.activity.getSupportFragmentManager(), "ALTERNATE_SHEET");
        }

    }
}
