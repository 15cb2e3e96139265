/*
 * Handles the log button of a distance set row. It reads the row position from the clicked view's
 * tag and checks that both distance fields and the sets field hold something other than "" or "0".
 * It then hands the values to the adapter's listener to save the set. A failed check shows a toast
 * in closeColor instead of saving.
 */
package app.trainer.workout.adapter;

import android.view.View;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.workout.plan.ui.SetDefinitionSheet;
import app.util.EditTextHelper;

public class DistanceLogClickListener implements View.OnClickListener {

    public final SetsAdapter owner;
    public final DistanceSetRowViewHolder holder;

    public DistanceLogClickListener(SetsAdapter owner, DistanceSetRowViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer set by the binding code; unboxing a missing tag throws.
        int pos = (int) view.getTag();
        ExerciseSet exerciseSet = owner.sets.get(pos);
        // Distances are checked before sets, so with both invalid only the distance message shows.
        // The set number sent is pos + 1, so position 0 saves as set "1".
        if (!EditTextHelper.textEquals(holder.distanceEdit, "") && !EditTextHelper.textEquals(holder.distanceEdit, "0")
                && !EditTextHelper.textEquals(holder.secondDistanceEdit, "") && !EditTextHelper.textEquals(holder.secondDistanceEdit, "0")) {
            // Both distances always go as "km". A null record id or date is sent as "".
            // owner.listener must be a SetDefinitionSheet.
            if (!EditTextHelper.textEquals(holder.setsEdit, "") && !EditTextHelper.textEquals(holder.setsEdit, "0")) {

                ((SetDefinitionSheet) owner.listener).saveSetDetails(owner.context, pos, exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId(),
                        exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate(), String.valueOf((pos + 1)),
                        "",  "", holder.setsEdit.getText().toString(), "",
                        "", "", "", holder.distanceEdit.getText().toString(),
                        "km", "km", "", holder.secondDistanceEdit.getText().toString(),
                        "km", "km", "", "", "", owner.defaultSpeed,"");

            } else {
                EditTextHelper.showColoredToast(owner.context, R.color.closeColor, owner.context, "Enter valid set", 0);
            }

        } else {
            EditTextHelper.showColoredToast(owner.context, R.color.closeColor, owner.context, "Enter valid distance", 0);
        }
    }

}
