/*
 * Asks for confirmation before deleting a cardio set. The tapped button's position tag picks the
 * set, and that SetLogDO object itself, not its index, is handed to the confirm listener.
 */
package app.ui.workout.addset;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

public class CardioSetDeleteClickListener implements View.OnClickListener {

    public final CardioSetAdapter adapter;

    public CardioSetDeleteClickListener(CardioSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        SetLogDO set = adapter.sets.get(position);
        UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new CardioSetDeleteConfirmListener(this, set));
    }
}
