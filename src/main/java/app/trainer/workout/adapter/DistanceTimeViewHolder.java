/*
 * Caches the views of one distance-and-time set row: time, distance and reps fields plus the log
 * and delete icons. They are looked up once from the inflated item view for use when binding.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class DistanceTimeViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText timeField;
    public EditText distanceField;
    public EditText repsField;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * Each field stays null if its id is missing from the inflated layout, so the layout must
     * define mainContainer, timeL, distanceL, repsL, logBtn and logDeleteBtn.
     */
    public DistanceTimeViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.mainContainer);
        this.timeField = itemView.findViewById(R.id.timeL);
        this.distanceField = itemView.findViewById(R.id.distanceL);
        this.repsField = itemView.findViewById(R.id.repsL);
        this.logButton = itemView.findViewById(R.id.logBtn);
        this.deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
