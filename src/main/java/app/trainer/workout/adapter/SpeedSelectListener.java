/*
 * Reacts to a speed spinner selection by comparing the chosen entry of the adapter's speedValues
 * with the set's stored speed, ignoring case. When a stored speed exists and differs, the row's
 * log button is tinted gray. Nothing here removes the tint, so choosing the stored speed again
 * leaves it gray.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import com.ydl.fitsculpturetrainer.R;

public class SpeedSelectListener implements AdapterView.OnItemSelectedListener {

    public final ExerciseSet exerciseSet;

    public final SetsAdapter owner;

    public final TimeWeightViewHolder holder;

    public SpeedSelectListener(SetsAdapter owner, ExerciseSet exerciseSet, TimeWeightViewHolder holder) {
        this.owner = owner;
        this.exerciseSet = exerciseSet;
        this.holder = holder;
    }


    @Override
    public void onItemSelected(AdapterView<?> view, View view1, int i, long l) {

        if (exerciseSet.getSpeedValue() != null) {
            String mUnit = exerciseSet.getSpeedValue();
            // The spinner's entries must be in the same order as speedValues, since the selected
            // index is used to look into it.
            if (!mUnit.equalsIgnoreCase("") && (!owner.speedValues.get(i).equalsIgnoreCase(mUnit))) {
                holder.logButton.setColorFilter(ContextCompat.getColor(owner.context, R.color.gray));
            }

        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> view) {

    }

}
