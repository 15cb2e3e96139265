/*
 * Save handler for a reps-log row: it validates the exercise name and rep count typed into the
 * row, then passes both to the set definition sheet with the set's record id and date. Unlike the
 * distance, speed and time rows, the set label it sends is always "1", whatever the position.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.Toast;

import app.util.EditTextHelper;
import app.common.UiHelper;
import app.workout.plan.ui.SetDefinitionSheet;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

public class RepsSaveListener implements View.OnClickListener {
    public final SetsAdapter owner;
    public final RepsLogViewHolder holder;

    public RepsSaveListener(SetsAdapter owner, RepsLogViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag is the row position; it indexes owner.sets, and the same number is passed on as
        // the position argument.
        int pos = (int) v.getTag();
        ExerciseSet exerciseSet = owner.sets.get(pos);

        // The name is checked before the reps, so only the first problem is shown. Reps that are
        // empty or exactly "0" are rejected, and in either case nothing is saved.
        if (EditTextHelper.textEquals(holder.exerciseNameInput, ""))
            UiHelper.showCustomToast(owner.context, "Enter valid exercise name", Toast.LENGTH_SHORT, owner.context.getResources().getColor(R.color.closeColor));
        else if (EditTextHelper.textEquals(holder.repsInput, "") || EditTextHelper.textEquals(holder.repsInput, "0"))
            UiHelper.showCustomToast(owner.context, "Enter valid reps", Toast.LENGTH_SHORT, owner.context.getResources().getColor(R.color.closeColor));
        else {
            ((SetDefinitionSheet) owner.listener).saveSetDetails(owner.context, pos, (exerciseSet.getRecordId() == null ? "" : exerciseSet.getRecordId()),
                    (exerciseSet.getRecordDate() == null ? "" : exerciseSet.getRecordDate()),
                    String.valueOf(1), "", "", holder.repsInput.getText().toString(), "", "", "", "",
                    "", "", "", holder.exerciseNameInput.getText().toString(), "", "", "", "",
                    "", "", "", "");
        }
    }
}
