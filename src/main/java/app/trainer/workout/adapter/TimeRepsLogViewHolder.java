/*
 * Holds the views of one time-and-reps log row: the container, the exercise name, time and reps
 * inputs, and the log and delete buttons. Each is found by resource id once, when the holder is
 * built. Apart from the time field, it uses the same view ids as the reps-only row holder.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class TimeRepsLogViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText     exerciseNameInput;
    public EditText     timeInput;
    public EditText     repsInput;
    public ImageView    logButton;
    public ImageView    logDeleteButton;

    public TimeRepsLogViewHolder(View view) {
        super(view);
        this.container = view.findViewById(R.id.mainContainer);
        this.exerciseNameInput = view.findViewById(R.id.exerciseNameL);
        this.timeInput = view.findViewById(R.id.timeL);
        this.repsInput = view.findViewById(R.id.repsL);
        this.logButton = view.findViewById(R.id.logBtn);
        this.logDeleteButton = view.findViewById(R.id.logDeleteBtn);
    }
}
