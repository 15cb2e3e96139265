/*
 * Shows a delete confirmation for a LogWOActivity set, keeping only the tapped row's position tag.
 * The confirm listener reads the record id and client id from the adapter when pressed.
 */
package app.workout.log.ui;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;

public class LogWODeleteClickListener   implements View.OnClickListener {
        public final LogWOActivity.SetLogAdapter holder;

        public LogWODeleteClickListener(LogWOActivity.SetLogAdapter holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            UiHelper.showConfirmDialog(holder.context, "Are you sure?", "Delete Set", "Yes", "No", new LogWODeleteConfirmListener(this, position));
        }
    }
