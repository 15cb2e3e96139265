package app.ui.workout.addset;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the row's set in step with the reps typed into it, so a rebound or recycled row shows what
 * was entered. Only edits made while the field has focus are kept; the text set while binding is
 * not.
 */
public class RepsTextWatcher implements TextWatcher {
    public final SetLogAdapter adapter;
    public final SetLogAdapter.SetLogViewHolder holder;

    public RepsTextWatcher(SetLogAdapter adapter, SetLogAdapter.SetLogViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int position = holder.getAdapterPosition();
        if (holder.repsField.hasFocus() && position >= 0 && position < adapter.setLogs.size()) {
            adapter.setLogs.get(position).setReps(s.toString());
        }
    }
}
