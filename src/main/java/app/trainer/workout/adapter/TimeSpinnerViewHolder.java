/*
 * Caches the views of one timed set row: a time field, a time-unit spinner, and the log and delete
 * icons. They are looked up once from the inflated item view.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class TimeSpinnerViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText timeField;
    public Spinner timeSpinner;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * Each field stays null if its id is missing, so the layout must define mainContainer, timeL,
     * spinnerTime, logBtn and logDeleteBtn.
     */
    public TimeSpinnerViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.mainContainer);
        this.timeField = itemView.findViewById(R.id.timeL);
        this.timeSpinner = itemView.findViewById(R.id.spinnerTime);
        this.logButton = itemView.findViewById(R.id.logBtn);
        this.deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
