/*
 * Opens the recorded-workout list for one exercise. It uses the row index captured when the
 * listener was built, not a view tag, and passes the workout date, customer name, exercise id
 * text, workout name and set type as extras.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.View;

import app.util.EditTextHelper;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowRecordedWorkoutListActivity;

public class ShowRecordedClickListener implements android.view.View.OnClickListener {
    public final ExerciseListAdapter adapter;
    public final int position;
    public final ExerciseListAdapter.ExerciseViewHolder holder;

    public ShowRecordedClickListener(ExerciseListAdapter adapter, int position, ExerciseListAdapter.ExerciseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A null set type, or "8" in any case, makes the click do nothing.
        if (adapter.exercises.get(position).getSetType() != null && !adapter.exercises.get(position).getSetType().equalsIgnoreCase("8")) {
            // The new Intent is stored in the adapter's shared intent field, replacing whatever
            // Intent that field held.
            adapter.intent = new Intent(adapter.context, ShowRecordedWorkoutListActivity.class);
            adapter.intent.putExtra("clientId", adapter.workoutDate);
            adapter.intent.putExtra("clientName", adapter.customerName);
            EditTextHelper.putTextExtra(holder.exerciseIdText, adapter.intent, "exerciseId");
            // workoutName is sent as "checkInID" without a null check, so the extra may be null.
            adapter.intent.putExtra("checkInID", adapter.workoutName);
            adapter.intent.putExtra("setType", adapter.exercises.get(position).getSetType());
            adapter.context.startActivity(adapter.intent);
        }
    }
}
