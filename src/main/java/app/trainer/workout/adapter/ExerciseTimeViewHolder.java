/*
 * Holds the views of one set row that edits an exercise name and a time, with log and delete
 * buttons, looked up once when the row is inflated.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class ExerciseTimeViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText exerciseNameEdit;
    public EditText timeEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public ExerciseTimeViewHolder(View itemView) {
        super(itemView);
        // Each id must exist in the inflated layout, or the field stays null and later use throws
        // NullPointerException.
        mainContainer = itemView.findViewById(R.id.mainContainer);
        exerciseNameEdit = itemView.findViewById(R.id.exerciseNameL);
        timeEdit = itemView.findViewById(R.id.timeL);
        logButton = itemView.findViewById(R.id.logBtn);
        deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
