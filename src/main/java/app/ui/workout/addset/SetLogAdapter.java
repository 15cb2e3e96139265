/*
 * RecyclerView adapter showing one editable row per SetLogDO, with weight, unit spinner, reps, a
 * log button and a delete button. Each bind resets the row, fills it from the set log, and
 * attaches watchers and listeners that are given this adapter and the holder. The row's position
 * is stored as a tag on the reps field, log button and delete button for those listeners to read.
 * The editable flag decides whether delete is offered, units fills the spinner, and listener is
 * kept for the attached handlers.
 */
package app.ui.workout.addset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

import java.util.ArrayList;
import java.util.List;

import app.common.DietActionHandler;
import app.common.Logger;
import app.common.UiHelper;

public class SetLogAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The list is used directly: getItemCount and every bind read it, so the adapter must be
     * notified after it changes.
     */
    public List<SetLogDO> setLogs;
    public boolean editable;
    public ArrayList<String> units;
    public DietActionHandler listener;

    public SetLogAdapter(Context context, List<SetLogDO> setLogs, boolean editable, boolean reportSetsView, ArrayList<String> units, DietActionHandler listener) {
        this.context = context;
        this.setLogs = setLogs;
        this.editable = editable;
        this.units = units;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SetLogViewHolder holder = (SetLogViewHolder) viewHolder;
        try {
            final SetLogDO setLogDO = this.setLogs.get(position);
            // A fresh spinner adapter is built from units on each bind, so the spinner always
            // reflects the current unit list.
            ArrayAdapter aa = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, this.units);
            holder.weightSpinner.setAdapter(aa);
            if (editable) {
                UiHelper.showViews(holder.deleteButton);
            } else {
                UiHelper.hideViews(holder.deleteButton);
            }
            // Cleared before filling because a recycled holder still shows the text of the row it
            // last displayed; reps is handled the same way below.
            holder.weightField.setText("");
            if (setLogDO.getPoundage() != null && !setLogDO.getPoundage().equalsIgnoreCase("")) {
                holder.weightField.setText(setLogDO.getPoundage());
            }
            if (setLogDO.getPoundageUnit() != null && !setLogDO.getPoundageUnit().equalsIgnoreCase("")) {
                // The stored unit is compared after trimming; a unit not in the list leaves the
                // spinner's selection unchanged.
                if (this.units.contains(setLogDO.getPoundageUnit().trim())) {
                    int index = this.units.indexOf(setLogDO.getPoundageUnit().trim());
                    holder.weightSpinner.setSelection(index);
                }
            }
            holder.repsField.setText("");
            if (setLogDO.getReps() != null && !setLogDO.getReps().equalsIgnoreCase("")) {
                holder.repsField.setText(setLogDO.getReps());
            }
            // Green marks a logged set; the check below turns it gray for sets without a record
            // ID.
            holder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));

            // A row without a record ID counts as not yet logged: its log button is gray, the
            // spinner moves to index 1 (so units needs at least two entries) and delete is hidden
            // even when editable.
            if (setLogDO.getRecordId() == null || setLogDO.getRecordId().equalsIgnoreCase("")) {
                holder.logButton.setColorFilter(ContextCompat.getColor(context, com.ydl.fitsculpturetrainer.R.color.gray));
                holder.weightSpinner.setSelection(1);
                UiHelper.hideViews(holder.deleteButton);
            }
            holder.weightField.addTextChangedListener(new WeightTextWatcher(this, holder));
            holder.repsField.addTextChangedListener(new RepsTextWatcher(this, holder));
            // Tags capture the adapter position at bind time so the shared listener classes know
            // which set a click or edit refers to.
            holder.repsField.setTag(position);
            holder.repsField.setOnEditorActionListener(new WeightSetEditorActionListener(this, holder));
            holder.logButton.setTag(position);
            holder.logButton.setOnClickListener(new WeightSetSaveClickListener(this, holder));
            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new WeightSetDeleteClickListener(this));
            // Focus goes to the weight field of the last row, which is where a newly appended set
            // appears.
            if (position == (setLogs.size() - 1)) {
                holder.weightField.requestFocus();
            }
        } catch (Exception e) {
            // Any error while binding is only logged, leaving the row partly filled.
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView adds the item view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wt_add_set_item, parent, false);
        return new SetLogViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.setLogs.size();
    }

    /**
     * Holds the views of one wt_add_set_item row, looked up once when the holder is created so
     * binds reuse them.
     */
    public class SetLogViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mainContainer;
        public ImageView logButton;
        public ImageView deleteButton;
        public EditText repsField;
        public Spinner weightSpinner;
        public EditText weightField;
        public TextView setNumberView;

        public SetLogViewHolder(View itemView) {
            super(itemView);
            this.mainContainer = (LinearLayout) itemView.findViewById(R.id.mainContainer);
            this.logButton = (ImageView) itemView.findViewById(R.id.logBtn);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.logDeleteBtn);
            this.repsField = (EditText) itemView.findViewById(R.id.repsL);
            this.weightSpinner = (Spinner) itemView.findViewById(R.id.spinnerWeight);
            this.weightField = (EditText) itemView.findViewById(R.id.weightL);
            this.setNumberView = (TextView) itemView.findViewById(R.id.setNoL);
        }
    }
}
