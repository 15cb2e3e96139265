/*
 * Watches a set row's weight-unit spinner and grays out the row's log button when the chosen unit
 * differs from the unit already stored on the set.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;

import com.ydl.fitsculpturetrainer.R;

public class WeightUnitSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SetsAdapter owner;
    public final ExerciseSet set;
    public final SetRowViewHolder holder;

    public WeightUnitSelectedListener(SetsAdapter setsAdapter, ExerciseSet exerciseSet, SetRowViewHolder weightSetViewHolder) {
        this.owner = setsAdapter;
        this.set = exerciseSet;
        this.holder = weightSetViewHolder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // weightUnits must follow the spinner's order. The comparison ignores case, so a stored
        // "kg" against "KG" changes nothing, while "kg" against "lbs" grays the button. A null or
        // empty stored unit never does.
        if (set.getWeightUnit() != null && !set.getWeightUnit().equalsIgnoreCase("") && !owner.weightUnits.get(pos).equalsIgnoreCase(set.getWeightUnit())) {
            holder.logButton.setColorFilter(ContextCompat.getColor(owner.context, R.color.gray));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
