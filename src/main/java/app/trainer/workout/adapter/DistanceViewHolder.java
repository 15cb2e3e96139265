/*
 * Caches the views of one distance set row: time and distance fields plus the log and delete
 * icons. They are looked up once from the inflated item view.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class DistanceViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText timeField;
    public EditText distanceField;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * SaveDistanceSetClickListener reads timeField and distanceField from this holder, so both ids
     * must exist in the row layout.
     */
    public DistanceViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.mainContainer);
        this.timeField = itemView.findViewById(R.id.timeL);
        this.distanceField = itemView.findViewById(R.id.distanceL);
        this.logButton = itemView.findViewById(R.id.logBtn);
        this.deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
