/*
 * Lists service categories with a checkbox each and keeps the selection in the adapter as parallel
 * lists of ids and names, plus their string forms. Checked state is derived on every bind from
 * selectedIds, and SpecialisationCheckListener updates the lists on each toggle. The service id is
 * written into a row text view so the listener can read it back.
 */
package app.trainer.ui.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.fitnesscenter.TrainerProfileDO;

import java.util.ArrayList;

import app.common.Logger;

public class SpecialisationAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList < TrainerProfileDO.FitnessCenterCategoryDO > categories;
    /**
     * Selection lists changed by SpecialisationCheckListener; they start empty, so no box is
     * checked on first display.
     */
    public ArrayList < String > selectedIds = new ArrayList < > ();
    public ArrayList < String > selectedNames = new ArrayList < > ();
    /**
     * String forms of the lists, rebuilt by the listener after each change; they stay empty until
     * the first toggle.
     */
    public String selectedIdsText = "";
    public String selectedNamesText = "";

    public SpecialisationAdapter(Context context, ArrayList < TrainerProfileDO.FitnessCenterCategoryDO > categories) {
        new SparseBooleanArray();
        this.context = context;
        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_specialisation_select_raw, parent, false);
        return new SpecialisationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final SpecialisationViewHolder viewHolder = (SpecialisationViewHolder) holder;

        try {
            viewHolder.valueText.setText(categories.get(position).getServiceId());
            viewHolder.nameText.setText(categories.get(position).getServiceName());
            // Detaching the listener first matters: otherwise a recycled row's setChecked below
            // would fire the previous listener and add or remove this row's id and name in the
            // selection lists.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            // Checked when selectedIds contains this row's service id; for example, ids ["4"]
            // checks only the row whose id is "4".
            viewHolder.checkBox.setChecked(selectedIds.contains(categories.get(position).getServiceId()));

            //On check clicked
            viewHolder.checkBox.setOnCheckedChangeListener(new SpecialisationCheckListener(this, viewHolder));

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class SpecialisationViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowLayout;
        public TextView nameText, valueText;
        public CheckBox checkBox;

        public SpecialisationViewHolder(View row) {
            super(row);
            rowLayout = row.findViewById(R.id.linearMain);
            nameText = row.findViewById(R.id.txtCustomName);
            valueText = row.findViewById(R.id.txtCustomValue);
            checkBox = row.findViewById(R.id.chkCustom);
        }

    }
}
