/*
 * Handles the log tap on a distance row. It reads the row position from the tapped view's tag and
 * looks up that set in the adapter's list. It then checks the holder's distance field and then its
 * time field. A field that is empty or "0" shows a short toast in the close colour and stops the
 * save. Otherwise the values go to the sheet held as the adapter's listener.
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
 * Validates the distance and time fields of a row, then saves the set
 * in km and mins through the host sheet.
 */
public class DistanceSetLogListener implements View.OnClickListener {

    public final SetsAdapter adapter;
    public final DistanceViewHolder viewHolder;

    public DistanceSetLogListener(SetsAdapter adapter, DistanceViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an Integer; any other object fails the cast and a null tag fails the
        // unboxing.
        int position = (int) view.getTag();
        ExerciseSet current = adapter.sets.get(position);

        // Distance is checked before time, so with both fields empty only the distance message
        // appears.
        if ((EditTextHelper.textEquals(viewHolder.distanceField, "")) || (EditTextHelper.textEquals(viewHolder.distanceField, "0"))) {
            UiHelper.showCustomToast(adapter.context, "Enter valid distance", Toast.LENGTH_SHORT,
                    adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }
        if ((EditTextHelper.textEquals(viewHolder.timeField, "")) || (EditTextHelper.textEquals(viewHolder.timeField, "0"))) {
            UiHelper.showCustomToast(adapter.context, "Enter valid time", Toast.LENGTH_SHORT,
                    adapter.context.getResources().getColor(R.color.closeColor));
            return;
        }

        SetDefinitionSheet sheet = (SetDefinitionSheet) adapter.listener;
        // A missing record id or date is passed on as an empty string, so the sheet never gets
        // null for either.
        String recordId = current.getRecordId() == null ? "" : current.getRecordId();
        String recordDate = current.getRecordDate() == null ? "" : current.getRecordDate();

        // The set number is the row position plus one, so row 0 saves as set "1"; the time and
        // distance units are fixed strings, not read from the adapter.
        sheet.saveSetDetails(
                adapter.context,
                position,
                recordId,
                recordDate,
                String.valueOf(position + 1),
                "",
                "",
                "",
                "",
                viewHolder.timeField.getText().toString(),
                "mins",
                "mins",
                viewHolder.distanceField.getText().toString(),
                "km",
                "km",
                "", "", "", "", "", "", "", "", ""
        );
    }
}
