/*
 * Holds the views of one duration set row: a distance-time field, a pace field, a sets field, and
 * log and delete icons inside a main container, found once by id when the holder is built so each
 * bind reuses them.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class DurationSetRowViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout mainContainer;
    public EditText distanceTimeEdit;
    public EditText paceEdit;
    public EditText setsEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    /**
     * findViewById returns null for an id missing from the inflated layout, so the matching field
     * stays null.
     */
    public DurationSetRowViewHolder(@NonNull View itemView) {
        super(itemView);

        mainContainer = itemView.findViewById(R.id.mainContainer);
        distanceTimeEdit = itemView.findViewById(R.id.distanceTimeL);
        paceEdit = itemView.findViewById(R.id.paceL);
        setsEdit = itemView.findViewById(R.id.setsL);
        logButton = itemView.findViewById(R.id.logBtn);
        deleteButton = itemView.findViewById(R.id.logDeleteBtn);
    }
}
