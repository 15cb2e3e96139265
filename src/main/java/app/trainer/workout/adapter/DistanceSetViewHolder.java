/*
 * Holds the views of one distance set row. Each view is looked up once by id in the constructor,
 * so binding code can reach the container, the two distance fields, the sets field and the log and
 * delete buttons without searching again.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

public class DistanceSetViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;

    public EditText distanceText;

    public EditText secDistanceText;

    public EditText setsText;

    public ImageView logButton;

    public ImageView logDeleteButton;

    public DistanceSetViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        // The fully qualified R here is the same class as the imported one used for the container.
        distanceText = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.distanceL);
        secDistanceText = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.secDistanceL);
        setsText = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.setsL);
        logButton = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.logBtn);
        logDeleteButton = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.logDeleteBtn);
    }

}
