/*
 * Watches a speed spinner on a set row and tints the row's log button grey when the selection
 * differs from the speed already stored on the set.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import androidx.core.content.ContextCompat;
import com.ydl.fitsculpturetrainer.R;

public class SpeedSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SetsAdapter adapter;
    public final ExerciseSet exerciseSet;
    public final SpeedSetViewHolder speedHolder;

    public SpeedSpinnerSelectedListener(SetsAdapter adapter, ExerciseSet exerciseSet, SpeedSetViewHolder speedHolder) {
        this.adapter = adapter;
        this.exerciseSet = exerciseSet;
        this.speedHolder = speedHolder;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        // arg2 is the selected position and indexes adapter.speedValues. The tint is applied only
        // when the set has a non-empty stored speed that differs from the selection. For example,
        // with stored speed 5, picking 6 greys the button, while picking 5 leaves its colour as it
        // is, because nothing here clears the filter.
        if (exerciseSet.getSpeedValue() != null && !exerciseSet.getSpeedValue().equalsIgnoreCase("") && !adapter.speedValues.get(arg2).equalsIgnoreCase(exerciseSet.getSpeedValue())) {
            speedHolder.logButton.setColorFilter(ContextCompat.getColor(adapter.context, R.color.gray));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
