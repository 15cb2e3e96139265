/*
 * Handles a tap on an activity level row: reads the row position from the view tag, reports that
 * level's multiplier and title to the sheet's listener, then dismisses the sheet.
 */
package app.pelsania.activitylevel;

import android.view.View;

public class ActivityLevelClickListener implements View.OnClickListener {
    public final ActivityLevelAdapter adapter;

    public ActivityLevelClickListener(ActivityLevelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        adapter.sheet.listener.onActivityLevelSelected(ActivityLevelSheet.activityLevels.get(position).getMultiplier(), adapter.items.get(position).getTitle(), adapter.items.get(position).getMultiplier());
        adapter.sheet.dismiss();
    }
}
