/*
 * Holds the views of one set row that edits only a reps count, with log and delete buttons, looked
 * up once when the row is inflated.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class RepsViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText repsEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public RepsViewHolder(View itemView) {
        super(itemView);
        // A missing id leaves the field null, so later use throws NullPointerException.
        container = itemView.findViewById(R.id.mainContainer);
        repsEdit = itemView.findViewById(R.id.repsL);
        logButton = itemView.findViewById(R.id.logBtn);
        deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
