/*
 * Opens the exercise-assignment list screen for a tapped workout-day row. It packs the adapter's
 * client details and the day texts currently shown in the row's holder into an intent. The intent
 * is stored in the adapter's shared activityIntent field before it is started, so each click
 * replaces the one stored by the previous click.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutExerciseListActivity;

import app.util.EditTextHelper;

public class AssignExerciseClickListener implements View.OnClickListener {

    public final WorkoutDaysAdapter adapter;
    public final WorkoutDaysAdapter.DayViewHolder holder;

    public AssignExerciseClickListener(WorkoutDaysAdapter adapter, WorkoutDaysAdapter.DayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        adapter.activityIntent = new Intent(adapter.context, AssignWorkoutExerciseListActivity.class);
        adapter.activityIntent.putExtra("clientId", adapter.clientId);
        adapter.activityIntent.putExtra("clientName", adapter.clientName);
        // Copies the text currently shown in the holder's views, so the extras carry whatever was
        // last bound into this recycled holder.
        EditTextHelper.putTextExtra(holder.dayValueView, adapter.activityIntent, "workoutDayValue");
        EditTextHelper.putTextExtra(holder.dayView, adapter.activityIntent, "workoutDay");
        // The adapter's screen type goes out under the key checkInID, so the receiving screen must
        // read it by that key.
        adapter.activityIntent.putExtra("checkInID", adapter.screenType);
        adapter.activityIntent.putExtra("clientType", adapter.clientType);
        adapter.context.startActivity(adapter.activityIntent);
    }
}
