/*
 * Marks a row as selected by copying its record id, found through the tapped view's position tag,
 * into the activity's selectedRecordId; nothing else is changed.
 */
package app.workout.log.ui;

import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;

public class ExerciseRecordSelectListener implements View.OnClickListener{
        public final ExerciseLogActivity.SetLogListAdapter holder;

        public ExerciseRecordSelectListener(ExerciseLogActivity.SetLogListAdapter holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            holder.activity.selectedRecordId = holder.setLogs.get(position).getRecordId();
        }
    }
