package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

/**
 * Holds the views of a distance set row. The listeners read the fields directly.
 */
public class DistanceSetRowViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public EditText distanceEdit;
    public EditText secondDistanceEdit;
    public EditText setsEdit;
    public ImageView logButton;
    public ImageView deleteButton;

    public DistanceSetRowViewHolder(@NonNull View itemView) {
        super(itemView);

        // container is looked up through the imported R, the others through the app's
        // R; the inflated layout must carry the id that R resolves to.
        container = itemView.findViewById(R.id.container);
        distanceEdit = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.distanceL);
        secondDistanceEdit = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.secDistanceL);
        setsEdit = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.setsL);
        logButton = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.logBtn);
        deleteButton = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.logDeleteBtn);
    }
}
