/*
 * Validates and saves a distance-and-pace set entered in one list row. On click, the row position
 * comes from the view's tag and picks the set from the adapter's list. The holder's distance and
 * pace fields are then checked. Only when both pass are they handed to the sheet's saveSetDetails;
 * otherwise a toast names the field that failed.
 */
package app.trainer.workout.adapter;

import android.view.View;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import app.workout.plan.ui.SetDefinitionSheet;
import app.util.EditTextHelper;
import app.common.UiHelper;

public class LogButtonClickListener implements View.OnClickListener {
    public final SetsAdapter adapter;
    public final HintDistancePaceViewHolder holder;

    public LogButtonClickListener(SetsAdapter adapter, HintDistancePaceViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold an Integer, or this cast throws before anything is checked.
        int position = (int) v.getTag();
        int adapterPosition = position;  // Keep the original position
        int displayPosition = position + 1;  // Display position starts from 1

        ExerciseSet set = adapter.sets.get(adapterPosition);

        // Distance is checked before pace, so when both are invalid only the distance toast is
        // shown. A field fails when its text is empty or "0".
        if (!EditTextHelper.textEquals(this.holder.distanceField, "") &&
                !EditTextHelper.textEquals(this.holder.distanceField, "0")) {
            // On success, a null record id or date is sent as an empty string, both unit slots get
            // "km", and the unused slots are empty.
            if (!EditTextHelper.textEquals(this.holder.paceField, "") &&
                    !EditTextHelper.textEquals(this.holder.paceField, "0")) {

                ((SetDefinitionSheet) adapter.listener).saveSetDetails(
                        adapter.context,
                        adapterPosition,
                        set.getRecordId() == null ? "" : set.getRecordId(),
                        set.getRecordDate() == null ? "" : set.getRecordDate(),
                        String.valueOf(displayPosition),
                        "", "", "", "", "", "", "",
                        holder.distanceField.getText().toString(),
                        "km",
                        "km",
                        "", "", "", "", "", "", "", "",
                        holder.paceField.getText().toString()
                );
            } else {
                // Both toasts use the same close color resource and 0 as their third argument.
                UiHelper.showCustomToast(adapter.context, "Enter valid pace",
                        0, adapter.context.getResources().getColor(R.color.closeColor));
            }
        } else {
            UiHelper.showCustomToast(adapter.context, "Enter valid distance",
                    0, adapter.context.getResources().getColor(R.color.closeColor));
        }
    }
}
