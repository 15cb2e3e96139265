/*
 * Expands or collapses a record row by setting the adapter's one expandedPosition field and then
 * rebinding every row.
 */
package app.trainer.workout.adapter;

import android.view.View;

public class ToggleSetDetailsClickListener implements View.OnClickListener {
    public final RecordExerciseAdapter adapter;
    public final RecordExerciseAdapter.RecordDateViewHolder holder;

    public ToggleSetDetailsClickListener(RecordExerciseAdapter adapter, RecordExerciseAdapter.RecordDateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // The clicked row's current visibility decides: an open list stores an index no row has,
        // and a closed one replaces whatever index was stored before.
        if (holder.exerciseList.getVisibility() == View.VISIBLE) {
            // a position no row has, so every row collapses
            adapter.expandedPosition = 999999999;
        } else {
            adapter.expandedPosition = position;
        }
        // A full rebind is needed because both the previously expanded row and the clicked row
        // change.
        adapter.notifyDataSetChanged();
    }
}
