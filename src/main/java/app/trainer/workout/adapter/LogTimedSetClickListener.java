/*
 * Validates a timed-reps row and saves it. It reads the exercise name, reps and time from the
 * row's inputs and shows a toast for the first invalid one; otherwise it passes them with the
 * set's record id and date to the sheet's saveSetDetails.
 */
package app.trainer.workout.adapter;

import android.view.View;

import app.common.UiHelper;
import app.workout.plan.ui.SetDefinitionSheet;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class LogTimedSetClickListener implements View.OnClickListener {
    public final SetsAdapter adapter;
    public final TimeRepsLogViewHolder holder;

    public LogTimedSetClickListener(SetsAdapter adapter, TimeRepsLogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold the row's Integer position, used to pick the set from
        // the adapter's list.
        int position = (Integer) v.getTag();
        ExerciseSet set = adapter.sets.get(position);
        // The name fails only when empty, while reps and time also fail on exactly "0"; whitespace
        // or "0.0" pass. Only the first failure in this order shows a toast.
        if (holder.exerciseNameInput.getText().toString().equals("")) {
            UiHelper.showCustomToast(adapter.context, "Enter valid exercise name", 0, adapter.context.getResources().getColor(R.color.closeColor));
        } else if (holder.repsInput.getText().toString().equals("") || holder.repsInput.getText().toString().equals("0")) {
            UiHelper.showCustomToast(adapter.context, "Enter valid reps", 0, adapter.context.getResources().getColor(R.color.closeColor));
        } else if (holder.timeInput.getText().toString().equals("") || holder.timeInput.getText().toString().equals("0")) {
            UiHelper.showCustomToast(adapter.context, "Enter valid time", 0, adapter.context.getResources().getColor(R.color.closeColor));
        } else {
            // A null record id or date becomes an empty string. Unlike the distance row, the set
            // number sent is always "1" whatever the position, and the units come from the
            // adapter's timeUnit and distanceUnitDefault.
            String recordId = set.getRecordId() == null ? "" : set.getRecordId();
            String recordDate = set.getRecordDate() == null ? "" : set.getRecordDate();
            ((SetDefinitionSheet) adapter.listener).saveSetDetails(adapter.context, position, recordId, recordDate, "1", "", "", holder.repsInput.getText().toString(), "", holder.timeInput.getText().toString(), adapter.timeUnit, adapter.distanceUnitDefault, "", "", "", holder.exerciseNameInput.getText().toString(), "", "", "", "", "", "", "", "");
        }
    }
}
