/*
 * Holds the looked-up views of one distance-and-pace set row, so binding does not repeat
 * findViewById calls.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

/**
 * Row of set type 16 (time_distance_set_def_type_raw): distance and pace with log and delete.
 */
public class HintDistancePaceViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText distanceField;
    public EditText paceField;
    public ImageView logButton;
    public ImageView deleteButton;

    public HintDistancePaceViewHolder(View itemView) {
        super(itemView);
        // Each lookup returns null if the inflated layout lacks that id, and the first use of that
        // field then throws NullPointerException.
        this.container = itemView.findViewById(R.id.mainContainer);
        this.distanceField = itemView.findViewById(R.id.distanceL);
        // The pace value is read from the view with id timeL.
        this.paceField = itemView.findViewById(R.id.timeL);
        this.logButton = itemView.findViewById(R.id.logBtn);
        this.deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
