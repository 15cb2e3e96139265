/*
 * Save handler for a timed set row: it requires two time values and a set count, then sends them
 * to the set definition sheet with "mins" units and the adapter's default speed.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.util.EditTextHelper;
import app.workout.plan.ui.SetDefinitionSheet;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class TimeSetSaveListener implements View.OnClickListener {
    public final SetsAdapter owner;
    public final DistanceSetViewHolder holder;

    public TimeSetSaveListener(SetsAdapter owner, DistanceSetViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag is the row position; it picks the set, and plus one it gives the label, so
        // position 4 is saved as set "5".
        int pos = (int) v.getTag();
        ExerciseSet exerciseSet = owner.sets.get(pos);

        // Here distanceText and secDistanceText both hold times. Each must be non-empty and not
        // exactly "0" before the set count is checked, and any failure only shows a toast. The
        // first time goes in the earlier time slot and the second near the end, each followed by
        // "mins" twice.
        if (EditTextHelper.textEquals(holder.distanceText, "") || EditTextHelper.textEquals(holder.distanceText, "0") || EditTextHelper.textEquals(holder.secDistanceText, "") || EditTextHelper.textEquals(holder.secDistanceText, "0"))
            EditTextHelper.showColoredToast(owner.context, R.color.closeColor, owner.context, "Enter valid time", 0);
        else if (EditTextHelper.textEquals(holder.setsText, "") || EditTextHelper.textEquals(holder.setsText, "0"))
            EditTextHelper.showColoredToast(owner.context, R.color.closeColor, owner.context, "Enter valid set", 0);
        else {
            ((SetDefinitionSheet) owner.listener).saveSetDetails(owner.context, pos, (exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId()),
                    (exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate()), String.valueOf(pos + 1), "", "", holder.setsText.getText().toString(), "", holder.distanceText.getText().toString(),
                    "mins", "mins", "", "", "", "", "", "", "", holder.secDistanceText.getText().toString(), "mins", "mins", owner.defaultSpeed, "");
        }
    }
}
