/*
 * Forwards a delete tap on a measurement row to the adapter's actionListener. It passes the text
 * currently shown in the holder's nameText and the fixed action string "delete".
 */
package app.client.list;

import android.view.View;

public class MeasurementDeleteClickListener implements View.OnClickListener {
    public final MeasurementListAdapter adapter;
    public final MeasurementListAdapter.MeasurementViewHolder holder;

    public MeasurementDeleteClickListener(MeasurementListAdapter adapter, MeasurementListAdapter.MeasurementViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.actionListener.onItemAction(view, holder.nameText.getText().toString(), "delete");
    }
}
