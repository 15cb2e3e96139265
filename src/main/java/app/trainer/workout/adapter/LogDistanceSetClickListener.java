/*
 * Validates a distance-set row and saves it. It reads distance, pace and set count from the row's
 * fields and shows a toast for the first invalid one; otherwise it passes them with the set's
 * record id and date to the sheet's saveSetDetails.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;
import app.workout.plan.ui.SetDefinitionSheet;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class LogDistanceSetClickListener implements View.OnClickListener {
    public final SetsAdapter adapter;
    public final DurationSetRowViewHolder holder;

    public LogDistanceSetClickListener(SetsAdapter adapter, DurationSetRowViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold the row's Integer position, which also picks the set
        // from the adapter's list.
        int position = (Integer) v.getTag();
        ExerciseSet set = adapter.sets.get(position);
        // A field fails only when its text is exactly empty or exactly "0"; "0.0", "00" or a space
        // pass. Distance, pace and sets are checked in that order, and only the first failure
        // shows a toast.
        if (holder.distanceTimeEdit.getText().toString().equals("") || holder.distanceTimeEdit.getText().toString().equals("0")) {
            UiHelper.showCustomToast(adapter.context, "Enter valid distance", 0, adapter.context.getResources().getColor(R.color.closeColor));
        } else if (holder.paceEdit.getText().toString().equals("") || holder.paceEdit.getText().toString().equals("0")) {
            UiHelper.showCustomToast(adapter.context, "Enter valid pace", 0, adapter.context.getResources().getColor(R.color.closeColor));
        } else if (holder.setsEdit.getText().toString().equals("") || holder.setsEdit.getText().toString().equals("0")) {
            UiHelper.showCustomToast(adapter.context, "Enter valid set", 0, adapter.context.getResources().getColor(R.color.closeColor));
        } else {
            // A null record id or date becomes an empty string before saving. The set number sent
            // is position + 1, so row 0 saves as set "1"; the distance goes with "km" in both unit
            // slots, and the pace is the last argument.
            String recordId = set.getRecordId() == null ? "" : set.getRecordId();
            String recordDate = set.getRecordDate() == null ? "" : set.getRecordDate();
            ((SetDefinitionSheet) adapter.listener).saveSetDetails(adapter.context, position, recordId, recordDate, String.valueOf(position + 1), "", "", holder.setsEdit.getText().toString(), "", "", "", "", holder.distanceTimeEdit.getText().toString(), "km", "km", "", "", "", "", "", "", "", "", holder.paceEdit.getText().toString());
        }
    }
}
