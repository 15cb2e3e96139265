/*
 * Holds the views of one weight set row: a set number label, a weight field with a unit spinner, a
 * reps field, and log and delete icons. They are found once by id when the holder is built, so
 * each bind reuses them.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class SetRowViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public TextView setNumberText;
    public EditText weightEdit;
    public Spinner weightSpinner;
    public EditText repsEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * Every lookup uses the imported app R, and a field stays null if the row layout lacks its id.
     */
    public SetRowViewHolder(@NonNull View itemView) {
        super(itemView);

        mainContainer = itemView.findViewById(R.id.mainContainer);
        setNumberText = itemView.findViewById(R.id.setNoL);
        weightEdit = itemView.findViewById(R.id.weightL);
        weightSpinner = itemView.findViewById(R.id.spinnerWeight);
        repsEdit = itemView.findViewById(R.id.repsL);
        logButton = itemView.findViewById(R.id.logBtn);
        deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
