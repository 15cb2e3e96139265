/*
 * Holds the looked-up views of one set row that has a value field and a speed spinner, so binding
 * does not repeat findViewById calls.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

/**
 * Row of set type 14 (only_time_set_def_type_raw): one value field with a speed spinner.
 */
public class SpeedSetViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText distanceField;
    public Spinner speedSpinner;
    public ImageView logButton;
    public ImageView deleteButton;

    public SpeedSetViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.mainContainer);
        // distanceField is the view with id timeL, the same id that TimeDistanceViewHolder uses
        // for its time field.
        this.distanceField = itemView.findViewById(R.id.timeL);
        this.speedSpinner = itemView.findViewById(R.id.spinnerTime);
        this.logButton = itemView.findViewById(R.id.logBtn);
        // logBtn and logDeleteBtn are the same ids that the other set holders look up.
        this.deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
