/*
 * Keeps the adapter's selection in step with a row checkbox by adding or removing the row's name
 * and id, then rebuilding both string forms.
 */
package app.trainer.ui.adapters;

import android.widget.CompoundButton;

public class SpecialisationCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final SpecialisationAdapter adapter;
    public final SpecialisationAdapter.SpecialisationViewHolder holder;

    public SpecialisationCheckListener(SpecialisationAdapter adapter, SpecialisationAdapter.SpecialisationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean force) {
        if (holder.checkBox.isChecked()) {
            adapter.selectedNames.add(holder.nameText.getText().toString());
            adapter.selectedIds.add(holder.valueText.getText().toString());
        } else {
            adapter.selectedNames.remove(holder.nameText.getText().toString());
            adapter.selectedIds.remove(holder.valueText.getText().toString());
        }

        // ArrayList.toString gives bracketed, comma-separated text; for example, ids "2" and "5"
        // become "[2, 5]".
        adapter.selectedNamesText = adapter.selectedNames.toString();//Converting ArrayList to string.
        adapter.selectedIdsText = adapter.selectedIds.toString();//Converting ArrayList to string.
    }
}
