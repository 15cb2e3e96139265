/*
 * Toggles which measurement row is expanded. If the holder's details view is visible, the
 * adapter's expandedPosition is set to 999999999; otherwise it is set to the tapped row's tag
 * position. notifyDataSetChanged then has RecyclerView rebind every row.
 */
package app.client.list;

import android.view.View;

public class MeasurementToggleClickListener implements View.OnClickListener {
    public final MeasurementListAdapter adapter;
    public final MeasurementListAdapter.MeasurementViewHolder holder;

    public MeasurementToggleClickListener(MeasurementListAdapter adapter, MeasurementListAdapter.MeasurementViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        if (holder.detailsView.getVisibility() == View.VISIBLE)
            adapter.expandedPosition = 999999999;
        else
            adapter.expandedPosition = position;

        adapter.notifyDataSetChanged();
    }
}
