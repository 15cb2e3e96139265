/*
 * Handles the delete button for weight sets. It reads the tapped row's position tag, fetches that
 * SetLogDO from the adapter's setLogs and opens a confirm dialog holding the set object itself.
 */
package app.ui.workout.addset;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

public class WeightSetDeleteClickListener implements View.OnClickListener {
        public final SetLogAdapter adapter;

        public WeightSetDeleteClickListener(SetLogAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            SetLogDO set = adapter.setLogs.get(position);
            UiHelper.showConfirmDialog(adapter.context, "Are you sure?", "Delete Set", "Yes", "No", new WeightSetDeleteConfirmListener(this, set));
        }
    }
