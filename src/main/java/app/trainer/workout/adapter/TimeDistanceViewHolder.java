/*
 * Caches the views of one time, distance and reps set row, so binding reads the fields directly
 * instead of searching the view tree.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

/**
 * Row of set type 2 (time_distance_set_def_type_raw): time, distance and reps with log and delete.
 */
public class TimeDistanceViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText timeField;
    public EditText distanceField;
    public EditText repsField;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * Every id must exist in the inflated layout; a missing one leaves its field null until it is
     * dereferenced.
     */
    public TimeDistanceViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.mainContainer);
        // Here timeL is the time field, while HintDistancePaceViewHolder reads pace from the same
        // id.
        this.timeField = itemView.findViewById(R.id.timeL);
        this.distanceField = itemView.findViewById(R.id.distanceL);
        this.repsField = itemView.findViewById(R.id.repsL);
        this.logButton = itemView.findViewById(R.id.logBtn);
        this.deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
