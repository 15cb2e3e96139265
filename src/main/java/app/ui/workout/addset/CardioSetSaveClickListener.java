/*
 * Saves a cardio row when its log button is tapped. The button's position tag picks the set, whose
 * record id and record date go to saver.showContactDetails with the row's trimmed time, distance
 * and calories.
 */
package app.ui.workout.addset;

import android.view.View;
import android.widget.Toast;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

import app.util.EditTextHelper;

public class CardioSetSaveClickListener implements View.OnClickListener {

    public final CardioSetAdapter adapter;
    public final CardioSetAdapter.CardioSetViewHolder holder;

    public CardioSetSaveClickListener(CardioSetAdapter adapter, CardioSetAdapter.CardioSetViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        SetLogDO set = adapter.sets.get(position);
        // A time that is empty or exactly "0" is rejected with a toast and nothing reaches the
        // saver. Distance and calories are not checked.
        if (!EditTextHelper.textEquals(holder.timeEdit, "") &&
                !EditTextHelper.textEquals(holder.timeEdit, "0")) {
            adapter.saver.showContactDetails(adapter.context, EditTextHelper.getTrimmedText(holder.timeEdit),
                    EditTextHelper.getTrimmedText(holder.distanceEdit),
                    EditTextHelper.getTrimmedText(holder.caloriesEdit),
                    set.getRecordId(), set.getRecordDate());
        } else {
            EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
        }
    }
}
