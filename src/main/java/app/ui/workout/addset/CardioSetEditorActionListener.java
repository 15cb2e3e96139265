/*
 * Lets the keyboard's Next action on the last row's distance field save that row. It uses the same
 * time check and saver call as the log button.
 */
package app.ui.workout.addset;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

import app.util.EditTextHelper;

public class CardioSetEditorActionListener implements TextView.OnEditorActionListener {
    public final CardioSetAdapter adapter;
    public final CardioSetAdapter.CardioSetViewHolder holder;

    public CardioSetEditorActionListener(CardioSetAdapter adapter, CardioSetAdapter.CardioSetViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        int position = (int) view.getTag();
        // Only the last row with IME_ACTION_NEXT is handled; with 3 sets the tag must be 2. Any
        // other row or action returns false, so the default keyboard handling, such as moving
        // focus, still runs.
        if (adapter.sets.size() == (position + 1) && actionId == EditorInfo.IME_ACTION_NEXT) {
            SetLogDO set = adapter.sets.get(position);
            // Time must be neither empty nor "0". Distance and calories are sent trimmed as they
            // are, even when empty.
            if (!EditTextHelper.textEquals(holder.timeEdit, "") &&
                    !EditTextHelper.textEquals(holder.timeEdit, "0")) {
                adapter.saver.showContactDetails(adapter.context, EditTextHelper.getTrimmedText(holder.timeEdit),
                        EditTextHelper.getTrimmedText(holder.distanceEdit),
                        EditTextHelper.getTrimmedText(holder.caloriesEdit),
                        set.getRecordId(), set.getRecordDate());
            } else {
                EditTextHelper.showColoredToast(adapter.context, R.color.closeColor, adapter.context, "Enter valid time", Toast.LENGTH_SHORT);
            }
        } else
            return false;
        // Returning true consumes the action both after saving and after the error toast, so the
        // default Next handling does not move focus.
        return true;
    }
}
