/*
 * Reacts to a time-unit spinner selection by comparing the chosen entry of the adapter's timeUnits
 * with the set's stored time unit, ignoring case. When a stored unit exists and differs, the row's
 * log button is tinted gray. Nothing here clears the tint, so going back to the stored unit leaves
 * it gray.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import com.ydl.fitsculpturetrainer.R;

public class TimeUnitSelectListener implements AdapterView.OnItemSelectedListener {

    public final ExerciseSet exerciseSet;

    public final SetsAdapter owner;

    public final TimeSpinnerViewHolder holder;

    public TimeUnitSelectListener(SetsAdapter owner, ExerciseSet exerciseSet, TimeSpinnerViewHolder holder) {
        this.owner = owner;
        this.exerciseSet = exerciseSet;
        this.holder = holder;
    }


    @Override
    public void onItemSelected(AdapterView<?> view, View view1, int i, long l) {

        if (exerciseSet.getTimeUnit() != null) {
            String mUnit = exerciseSet.getTimeUnit();
            // The spinner's entries must follow the order of timeUnits, since the selected index
            // is used to look into it.
            if (!mUnit.equalsIgnoreCase("") && (!owner.timeUnits.get(i).equalsIgnoreCase(mUnit))) {
                holder.logButton.setColorFilter(ContextCompat.getColor(owner.context, R.color.gray));
            }

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> view) {

    }

}
