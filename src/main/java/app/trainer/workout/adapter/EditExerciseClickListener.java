/*
 * Sends every detail of the clicked exercise to the adapter's callback in one call: ids, names,
 * the log-only-time value, body part, sequence, workout id, round unit, set type, row index and
 * notes. The row index comes from the clicked view's tag.
 */
package app.trainer.workout.adapter;

import android.view.View;

public class EditExerciseClickListener implements android.view.View.OnClickListener {
    public final ExerciseListAdapter adapter;

    public EditExerciseClickListener(ExerciseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // Arguments are positional and must match the callback's parameter order; the row index
        // goes second to last, just before the notes.
        adapter.callback.onItemAction(
                v,
                adapter.exercises.get(position).getCustomerWorkoutExerciseId(),
                adapter.exercises.get(position).getCustomerWorkoutExercise(),
                adapter.exercises.get(position).getLogOnlyTime(),
                adapter.exercises.get(position).getCustomerWorkoutExerciseBodyPart(),
                adapter.exercises.get(position).getCustomerWorkoutSequence(),
                adapter.exercises.get(position).getCustomerWorkoutId(),
                adapter.exercises.get(position).getCustomerRoundUnit(),
                adapter.exercises.get(position).getSetType(),
                position,
                adapter.exercises.get(position).getNotes()
        );
    }
}
