/*
 * Reports a tapped goal or speed row to the sheet's listener. It then dismisses the sheet whether
 * or not anything was reported.
 */
package app.fitness.goal;

import android.view.View;

public class GoalSpeedItemClickListener implements View.OnClickListener {
    public final GoalSpeedAdapter adapter;

    public GoalSpeedItemClickListener(GoalSpeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // A report is sent when the adapter's type is "goal" or the static selectionType is
        // "speed", case ignored. The type passed on is always the static selectionType, not the
        // adapter's own field.
        if (adapter.type.equalsIgnoreCase("goal") || GoalSpeedSheetFragment.selectionType.equalsIgnoreCase("speed")) {
            adapter.sheet.listener.onItemSelected(GoalSpeedSheetFragment.selectionType, adapter.names.get(position), adapter.ids.get(position));
        }
        adapter.sheet.dismiss();
    }
}
