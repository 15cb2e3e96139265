/*
 * Opens the exercise log screen for the row this listener was built for. It fills an Intent from
 * that row holder's text fields and from the adapter's workout date and name. When the adapter has
 * no workout name, it shows a single-button alert instead.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.View;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;
import app.common.UiHelper;
import app.util.EditTextHelper;

public class LogExerciseClickListener implements android.view.View.OnClickListener {
    public final ExerciseListAdapter adapter;
    public final ExerciseListAdapter.ExerciseViewHolder holder;

    public LogExerciseClickListener(ExerciseListAdapter adapter, ExerciseListAdapter.ExerciseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Logging needs a non-empty workoutName, which is sent as "checkInID". Without it, only
        // an alert with a single Ok button appears.
        if (adapter.workoutName != null && !adapter.workoutName.equalsIgnoreCase("")) {
            Intent intent = new Intent(adapter.context, ExerciseLogActivity.class);

            // putTextExtra copies each field's current text under the given key; the extras are
            // looked up by these exact key strings, so renaming one here changes what the
            // receiving screen finds.
            EditTextHelper.putTextExtra(holder.exerciseIdText, intent, "excerciseId");
            EditTextHelper.putTextExtra(holder.planNameText, intent, "title");

            // The workout date travels under the "clientId" key.
            intent.putExtra("clientId", adapter.workoutDate);
            // These four flags are fixed for this entry point: personalized, not the performance
            // flow, no silent call, and (below) no details view.
            intent.putExtra("isPersonalized", true);
            intent.putExtra("performanceFlow", false);
            intent.putExtra("makeSilentCall", false);

            EditTextHelper.putTextExtra(holder.setsText, intent, "sets");
            EditTextHelper.putTextExtra(holder.repsText, intent, "reps");
            EditTextHelper.putTextExtra(holder.timeText, intent, "time");
            EditTextHelper.putTextExtra(holder.weightText, intent, "weight");
            if (adapter.workoutName != null) {
                intent.putExtra("checkInID", adapter.workoutName);
            }
            intent.putExtra("canViewDetails", false);
            adapter.context.startActivity(intent);
        } else {
            // The text comes from a resource or an inline string depending on AppApplication.onlineTrainingApp.
            // DialogDismissClickListener closes the alert on Ok.
            UiHelper.showOptionsConfirmDialog(adapter.context,
                    (AppApplication.onlineTrainingApp ? adapter.context.getResources().getString(R.string.lbl_click_start_workout_log) : "Please click on Check In button to start adding records/logs"),
                    "Alert", "Ok", "", new DialogDismissClickListener(this), false, false);
        }
    }
}
