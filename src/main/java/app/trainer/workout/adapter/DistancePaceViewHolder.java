/*
 * Caches the views of one distance-and-pace set row: three entry fields plus the log and delete
 * icons. They are looked up once from the inflated item view, so binding code can reach them
 * without more lookups.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class DistancePaceViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText distanceTimeField;
    public EditText paceField;
    public EditText setsField;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * findViewById returns null for any id the inflated layout lacks, so the row layout must
     * contain all six ids for these fields to be usable.
     */
    public DistancePaceViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.mainContainer);
        this.distanceTimeField = itemView.findViewById(R.id.distanceTimeL);
        this.paceField = itemView.findViewById(R.id.paceL);
        this.setsField = itemView.findViewById(R.id.setsL);
        this.logButton = itemView.findViewById(R.id.logBtn);
        this.deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
