/*
 * Holds the views of one set row showing a set number label beside an editable reps count, with
 * log and delete buttons, looked up once per inflated row.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class SetRowViewHolder2 extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public TextView setNoText;
    public EditText repsEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public SetRowViewHolder2(View itemView) {
        super(itemView);
        // Uses the same container, reps and button ids as RepsViewHolder plus setNoL; any id
        // missing from the layout leaves its field null.
        container = itemView.findViewById(R.id.mainContainer);
        setNoText = itemView.findViewById(R.id.setNoL);
        repsEdit = itemView.findViewById(R.id.repsL);
        logButton = itemView.findViewById(R.id.logBtn);
        deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
