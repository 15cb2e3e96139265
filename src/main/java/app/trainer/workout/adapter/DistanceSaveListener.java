/*
 * Save handler for a distance set row: it checks the distance typed into the row and, if the value
 * is usable, sends it to the set definition sheet as a kilometre value for the tapped position.
 */
package app.trainer.workout.adapter;

import android.content.Context;
import android.view.View;

import app.util.EditTextHelper;
import app.workout.plan.ui.SetDefinitionSheet;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class DistanceSaveListener implements View.OnClickListener {
    public final SetsAdapter owner;
    public final RepsViewHolder holder;

    public DistanceSaveListener(SetsAdapter owner, RepsViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the row position, and it both picks the set from owner.sets and is passed
        // on as the position argument.
        int pos = (Integer) v.getTag();
        ExerciseSet exerciseSet = owner.sets.get(pos);

        // An empty field or exactly "0" shows a warning toast, and nothing is saved.
        if (EditTextHelper.textEquals(holder.repsEdit, "") || EditTextHelper.textEquals(holder.repsEdit, "0"))
            EditTextHelper.showColoredToast(owner.context, R.color.closeColor, owner.context, "Enter valid distance", 0);
        else {
            SetsAdapter activity = owner;
            Context context = activity.context;
            String recordId = exerciseSet.getRecordId();
            // A null record id or date becomes an empty string, so the sheet always receives text
            // in those slots.
            if (recordId == null) {
                recordId = "";
            }
            String recordDate = exerciseSet.getRecordDate();
            if (recordDate == null) {
                recordDate = "";
            }
            // The set label is one-based, so position 2 is saved as set "3", and the distance goes
            // out with "km" in both unit slots.
            String positionLabel = String.valueOf(pos + 1);
            String distanceValue = holder.repsEdit.getText().toString();
            ((SetDefinitionSheet) activity.listener).saveSetDetails(context, pos, recordId, recordDate, positionLabel,
                    "", "", "", "",
                    "", "", "", distanceValue, "km", "km", "", "", "",
                    "", "", "", "", "", "");
        }
    }
}
