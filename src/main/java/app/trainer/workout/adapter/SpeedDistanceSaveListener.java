/*
 * Save handler for a speed-and-distance row. Once a speed is chosen and a distance entered, it
 * sends both to the set definition sheet for the tapped position, with a one-based label, so
 * position 0 becomes set "1".
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.util.EditTextHelper;
import app.workout.plan.ui.SetDefinitionSheet;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class SpeedDistanceSaveListener implements View.OnClickListener {
    public final SetsAdapter owner;
    public final SpeedSetViewHolder holder;

    public SpeedDistanceSaveListener(SetsAdapter owner, SpeedSetViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        ExerciseSet exerciseSet = owner.sets.get(pos);

        // The spinner's "Select Speed" entry is checked first, then the distance. The first
        // failure shows a toast and returns without saving.
        if (EditTextHelper.selectedItemEquals(holder.speedSpinner, "Select Speed"))
            EditTextHelper.showColoredToast(owner.context, R.color.closeColor, owner.context, "Select a valid speed", 0);
        else if (EditTextHelper.textEquals(holder.distanceField, "") || EditTextHelper.textEquals(holder.distanceField, "0"))
            EditTextHelper.showColoredToast(owner.context, R.color.closeColor, owner.context, "Enter valid distance", 0);
        else {
            // speedValues must line up with the spinner entries. If index 2 is selected,
            // speedValues.get(2) goes in the speed slot, and the distance goes in with "km" units.
            int index = holder.speedSpinner.getSelectedItemPosition();
            String s = owner.speedValues.get(index);
            ((SetDefinitionSheet) owner.listener).saveSetDetails(owner.context, pos, (exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId()),
                    (exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate()), String.valueOf(pos + 1),
                    "", "", "", "", "", "", "", holder.distanceField.getText().toString(), "km", "km", "", "", "", "", "", "", "",
                    s, "");
        }
    }
}
