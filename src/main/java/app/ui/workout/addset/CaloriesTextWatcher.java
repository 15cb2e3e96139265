package app.ui.workout.addset;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the row's set in step with the calories typed into it, so a rebound or recycled row shows what
 * was entered. Only edits made while the field has focus are kept; the text set while binding is
 * not.
 */
public class CaloriesTextWatcher implements TextWatcher {
    public final CardioSetAdapter adapter;
    public final CardioSetAdapter.CardioSetViewHolder holder;

    public CaloriesTextWatcher(CardioSetAdapter adapter, CardioSetAdapter.CardioSetViewHolder holder) {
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
        if (holder.caloriesEdit.hasFocus() && position >= 0 && position < adapter.sets.size()) {
            adapter.sets.get(position).setCalories(s.toString());
        }
    }
}
