/*
 * Handles the log tap on a distance-time row. The row position comes from the tapped view's tag,
 * and the time field is checked before the distance field. A value that is empty or "0" shows a
 * toast in the close colour and stops the save. Valid values go to the sheet held as the adapter's
 * listener.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.Toast;

import app.common.UiHelper;
import app.util.EditTextHelper;
import app.workout.plan.ui.SetDefinitionSheet;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

/**
 * Validates the time and distance fields of a row, then saves the set
 * through the host sheet.
 */
public class TimedSetLogListener implements View.OnClickListener {

    public final SetsAdapter adapter;
    public final DistanceTimeViewHolder viewHolder;

    public TimedSetLogListener(SetsAdapter adapter, DistanceTimeViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // A non-Integer tag fails the cast before any check runs.
        int position = (int) view.getTag();
        ExerciseSet current = adapter.sets.get(position);

        if ((EditTextHelper.textEquals(viewHolder.timeField, "")) || (EditTextHelper.textEquals(viewHolder.timeField, "0"))) {
            UiHelper.showCustomToast(adapter.context, "Enter valid time", Toast.LENGTH_SHORT,
                    adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }
        if ((EditTextHelper.textEquals(viewHolder.distanceField, "")) || (EditTextHelper.textEquals(viewHolder.distanceField, "0"))) {
            UiHelper.showCustomToast(adapter.context, "Enter valid distance", Toast.LENGTH_SHORT,
                    adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }

        SetDefinitionSheet sheet = (SetDefinitionSheet) adapter.listener;
        String recordId = current.getRecordId() == null ? "" : current.getRecordId();
        String recordDate = current.getRecordDate() == null ? "" : current.getRecordDate();

        // Unlike the distance row, the set number is always "1" and the units come from the
        // adapter's timeUnit, distanceUnitDefault, distanceUnit and weightUnit fields; a missing
        // record id or date is sent as an empty string.
        sheet.saveSetDetails(
                adapter.context,
                position,
                recordId,
                recordDate,
                "1",
                "",
                "",
                "",
                "",
                viewHolder.timeField.getText().toString(),
                adapter.timeUnit,
                adapter.distanceUnitDefault,
                viewHolder.distanceField.getText().toString(),
                adapter.distanceUnit,
                adapter.weightUnit,
                "", "", "", "", "", "", "", "", ""
        );
    }
}
