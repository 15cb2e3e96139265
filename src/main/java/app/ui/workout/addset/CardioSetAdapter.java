/*
 * Binds a list of SetLogDO cardio sets to rows of time, calories and distance fields, each row
 * with a log button and a delete button. Every bind tags the row's controls with its position and
 * attaches listener objects that hold this adapter and the holder. Those listeners read sets,
 * context and saver straight from this adapter's public fields. Saving and deleting are handed to
 * the DietActionHandler passed in. Rows whose set has no record id get a gray log button and never
 * show delete.
 */
package app.ui.workout.addset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DietActionHandler;
import app.common.Logger;
import app.common.UiHelper;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

import java.util.ArrayList;
import java.util.List;

import app.util.EditTextHelper;

public class CardioSetAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list that the row listeners read through the positions stored in view tags.
     */
    public List<SetLogDO> sets;
    /**
     * When false, the delete button is hidden on every row.
     */
    public boolean editable;
    public ArrayList<String> labels;
    /**
     * Receives the values to save and the record id to delete from the row listeners.
     */
    public DietActionHandler saver;

    public CardioSetAdapter(Context context, List<SetLogDO> sets, boolean editable, boolean metric, ArrayList<String> measureLabels, DietActionHandler saver) {
        this.context = context;
        this.sets = sets;
        this.editable = editable;
        this.labels = measureLabels;
        this.saver = saver;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View row = EditTextHelper.inflate(viewGroup, R.layout.cardio_add_set_item, viewGroup, false);
        return new CardioSetViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderView, int position) {
        final CardioSetViewHolder holder = ((CardioSetViewHolder) holderView);
        try {
            SetLogDO set = sets.get(position);
            if (editable) {
                UiHelper.showViews(holder.deleteButton);
            } else {
                UiHelper.hideViews(holder.deleteButton);
            }
            // Each field is cleared before it is refilled because holders are reused, so a row
            // whose set has no time would otherwise keep the text of the row it last showed.
            holder.timeEdit.setText("");
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("")) {
                holder.timeEdit.setText(set.getTime());
            }
            holder.caloriesEdit.setText("");
            if (set.getCalories() != null && !set.getCalories().equalsIgnoreCase("")) {
                holder.caloriesEdit.setText(set.getCalories());
            }
            holder.distanceEdit.setText("");
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")) {
                holder.distanceEdit.setText(set.getDistance());
            }
            // The log button starts green and turns gray for a set whose record id is null or
            // empty. Such a row also loses its delete button even when editable is true.
            holder.logButton.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.appGreen));
            if (set.getRecordId() == null || set.getRecordId().equalsIgnoreCase("")) {
                holder.logButton.setColorFilter(androidx.core.content.ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                UiHelper.hideViews(holder.deleteButton);
            }
            holder.timeEdit.addTextChangedListener(new TimeTextWatcher(this, holder));
            holder.caloriesEdit.addTextChangedListener(new CaloriesTextWatcher(this, holder));
            holder.distanceEdit.addTextChangedListener(new DistanceTextWatcher(this, holder));

            // Position tags let the shared listener classes find the set on tap. The editor
            // listener also compares the tag with the list size so it only reacts on the last row.
            holder.distanceEdit.setTag(position);
            holder.distanceEdit.setOnEditorActionListener(new CardioSetEditorActionListener(this, holder));

            holder.logButton.setTag(position);
            holder.logButton.setOnClickListener(new CardioSetSaveClickListener(this, holder));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new CardioSetDeleteClickListener(this));

            // Only the last row takes focus; with 4 sets, the time field at position 3 requests
            // it.
            if (position == sets.size() - 1) {
                holder.timeEdit.requestFocus();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return sets.size();
    }

    /**
     * Caches the row's views once per inflated layout so binding doesn't look them up again.
     */
    public class CardioSetViewHolder extends RecyclerView.ViewHolder {
        public EditText timeEdit, caloriesEdit, distanceEdit;
        public LinearLayout container;
        public ImageView logButton,deleteButton;
        public TextView setNumberText;

        public CardioSetViewHolder(View row) {
            super(row);
            container = row.findViewById(R.id.mainContainer);
            logButton = row.findViewById(R.id.logBtn);
            distanceEdit = row.findViewById(R.id.distanceL);
            timeEdit = row.findViewById(R.id.timeL);
            caloriesEdit = row.findViewById(R.id.caloriesL);
            setNumberText = row.findViewById(R.id.setNoL);
            deleteButton = row.findViewById(R.id.logDeleteBtn);
        }
    }
}
