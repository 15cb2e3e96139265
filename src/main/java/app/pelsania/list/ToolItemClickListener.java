/*
 * Opens the calculator screen for a tapped tool row. The row's tag gives its position, the title
 * at that position picks a screen, and the user's weight, height, age and gender strings from the
 * adapter are added as extras.
 */
package app.pelsania.list;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.calculators.CalorieGoalActivity;
import com.elsaro.trainerapp.view.dashboard.pelsaNia.ToolActivity;

public class ToolItemClickListener implements View.OnClickListener {
    public final ToolsAdapter adapter;

    public ToolItemClickListener(ToolsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        Intent i = null;
        String tempTitle = adapter.items.get(position);
        int itemType = -1;
        // Same title-to-number mapping as ToolsAdapter.onBindViewHolder; a title added in one
        // place must be added in the other.
        switch (tempTitle) {
            case "Body Mass Index (BMI)":
                itemType = 1;
                break;
            case "Ideal Weight":
                itemType = 3;
                break;
            case "Calorie Intake":
                itemType = 2;
                break;
            case "Basal Metabolic Rate (BMR)":
                itemType = 0;
                break;
        }
        switch (itemType) {
            case 0:
                i = new Intent(adapter.context, ToolActivity.class);
                i.putExtra(ToolActivity.TOOL_TYPE_EXTRA, ToolActivity.BMR_TYPE);
                break;
            case 1:
                i = new Intent(adapter.context, ToolActivity.class);
                i.putExtra(ToolActivity.TOOL_TYPE_EXTRA, ToolActivity.BMI_TYPE);
                break;
            // Calorie Intake goes to CalorieGoalActivity with screenType calculate; the other
            // three open ToolActivity with their tool type.
            case 2:
                i = new Intent(adapter.context, CalorieGoalActivity.class);
                i.putExtra("screenType", "calculate");
                break;
            case 3:
                i = new Intent(adapter.context, ToolActivity.class);
                i.putExtra(ToolActivity.TOOL_TYPE_EXTRA, ToolActivity.IDEAL_WEIGHT_TYPE);
                break;
        }

        // Profile extras are attached to whichever screen was chosen, under the same four keys.
        if (i != null) {
            i.putExtra("weightKg", adapter.weightKg);
            i.putExtra("height", adapter.height);
            i.putExtra("age", adapter.age);
            i.putExtra("gender", adapter.gender);
        }
        adapter.context.startActivity(i);
    }
}
