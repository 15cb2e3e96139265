/*
 * Click handler for a row's add-exercise button. It either hands the tapped exercise's details to
 * the adapter's callback or opens the add-exercise-information screen. The row index comes from
 * the view's tag, which the adapter sets to the bound position, so the tag must be an Integer
 * within exerciseList.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.View;

import app.common.ActionCallback;
import app.util.EditTextHelper;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerAddExerciseInformationActivity;

public class ExerciseItemClickListener implements View.OnClickListener {
    public final WorkoutExerciseAdapter adapter;
    public final WorkoutExerciseAdapter.WorkoutExerciseViewHolder holder;

    public ExerciseItemClickListener(WorkoutExerciseAdapter adapter, WorkoutExerciseAdapter.WorkoutExerciseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        // When a callback is present it takes over completely. It receives the id, name, log-only
        // time, body part and single-exercise flag plus the index, with empty strings in the
        // remaining slots, and no activity starts.
        if (adapter.callback != null) {
            ActionCallback actionCallback = adapter.callback;
            String exerciseId = adapter.exerciseList.get(index).getCustomerWorkoutExerciseId();
            String exerciseName = adapter.exerciseList.get(index).getCustomerWorkoutExercise();
            String logOnly = adapter.exerciseList.get(index).getLogOnlyTime();
            String bodyPart = adapter.exerciseList.get(index).getCustomerWorkoutExerciseBodyPart();
            String singleExercise = adapter.exerciseList.get(index).getIsSingleExercise();
            String s = "";
            actionCallback.onItemAction(v, exerciseId, exerciseName, logOnly, bodyPart, singleExercise, s, s, s, index, s);
            return;
        }
        // Without a callback, the intent is rebuilt on the adapter's shared field. The exercise
        // name is read from the row's name text, and the whole exercise list is sent along rather
        // than just the tapped item.
        adapter.intent = new Intent(adapter.context, TrainerAddExerciseInformationActivity.class);
        adapter.intent.putExtra("workoutPlanId", adapter.workoutPlanId);
        adapter.intent.putExtra("workoutPlanName", adapter.workoutPlanName);
        adapter.intent.putExtra("selectDay", adapter.selectDay);
        EditTextHelper.putTextExtra(holder.planNameText, adapter.intent, "exerciseName");
        adapter.intent.putExtra("exerciseInformation", adapter.exerciseList);
        adapter.intent.putExtra("mode", "add");
        adapter.intent.putExtra("clientId", adapter.clientId);
        adapter.intent.putExtra("sequenceForEdit", adapter.sequenceForEdit);
        adapter.context.startActivity(adapter.intent);
    }
}
