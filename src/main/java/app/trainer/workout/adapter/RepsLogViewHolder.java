/*
 * Holds the views of one reps log row: the container, the exercise name and reps inputs, and the
 * log and delete buttons. Each is looked up by resource id once, when the holder is built, so
 * binding code reads them without further lookups.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class RepsLogViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText     exerciseNameInput;
    public EditText     repsInput;
    public ImageView    logButton;
    public ImageView    logDeleteButton;

    public RepsLogViewHolder(View view) {
        super(view);
        this.container = view.findViewById(R.id.mainContainer);
        this.exerciseNameInput = view.findViewById(R.id.exerciseNameL);
        this.repsInput = view.findViewById(R.id.repsL);
        this.logButton = view.findViewById(R.id.logBtn);
        this.logDeleteButton = view.findViewById(R.id.logDeleteBtn);
    }
}
