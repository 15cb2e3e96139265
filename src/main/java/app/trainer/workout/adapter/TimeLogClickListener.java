/*
 * Handles the log button of a time-and-pace set row, taking the row position from the clicked
 * view's tag. It checks time, then pace, then sets, and asks the adapter's listener to save the
 * set once all three hold something other than "" or "0". The first failed check shows its own
 * toast in closeColor and stops.
 */
package app.trainer.workout.adapter;

import android.view.View;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.common.UiHelper;
import app.workout.plan.ui.SetDefinitionSheet;
import app.util.EditTextHelper;

public class TimeLogClickListener implements View.OnClickListener {

    public final DistancePaceViewHolder holder;

    public final SetsAdapter owner;

    public TimeLogClickListener(SetsAdapter owner, DistancePaceViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer set during binding; a missing tag throws on unboxing.
        int pos = (int) view.getTag();
        ExerciseSet exerciseSet = owner.sets.get(pos);
        // The checks nest, so only the first invalid field is reported, e.g. empty time with empty
        // pace shows only "Enter valid time".
        if (!EditTextHelper.textEquals(holder.distanceTimeField, "") && !EditTextHelper.textEquals(holder.distanceTimeField, "0")) {
            // The set number sent is pos + 1, so the row at position 2 saves as set "3".
            if (!EditTextHelper.textEquals(holder.paceField, "") && !EditTextHelper.textEquals(holder.paceField, "0")) {
                // Time goes with "mins" in both unit slots and pace in the last slot, with every
                // other slot sent as "". A null record id or date is sent as "". owner.listener
                // must be a SetDefinitionSheet.
                if (!EditTextHelper.textEquals(holder.setsField, "") && !EditTextHelper.textEquals(holder.setsField, "0")) {

                    ((SetDefinitionSheet) owner.listener).saveSetDetails(owner.context, pos, exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId(),
                            exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate(), String.valueOf((pos + 1)),
                            "", "", holder.setsField.getText().toString(), "",
                            holder.distanceTimeField.getText().toString(), "mins", "mins", "",
                            "", "", "", "", "", "",
                            "", "", "", "",holder.paceField.getText().toString());

                } else {
                    UiHelper.showCustomToast(owner.context, "Enter valid set",
                            0, owner.context.getResources().getColor(R.color.closeColor));
                }

            } else {
                UiHelper.showCustomToast(owner.context, "Enter valid pace",
                        0, owner.context.getResources().getColor(R.color.closeColor));
            }
        } else {
            UiHelper.showCustomToast(owner.context, "Enter valid time",
                    0, owner.context.getResources().getColor(R.color.closeColor));
        }
    }

}
