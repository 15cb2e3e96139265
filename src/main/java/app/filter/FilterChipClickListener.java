/*
 * Toggles one filter chip in FilterAdapter2. It keeps the owning fragment's selectedIds in step
 * with each item's selected flag, then redraws the whole list.
 */
package app.filter;

import android.view.View;

public class FilterChipClickListener implements View.OnClickListener {

    public final FilterAdapter2 adapter;

    public FilterChipClickListener(FilterAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The chip's tag must hold its adapter position as an Integer, or the cast fails.
        int position = (Integer) v.getTag();
        // Membership is decided from the state before the flip below: an unselected item adds its
        // value, and a selected one removes it.
        if (!adapter.filters.get(position).isSelected()) {
            adapter.fragment.selectedIds.add(adapter.filters.get(position).getValue());
        } else {
            if (adapter.fragment.selectedIds.contains(adapter.filters.get(position).getValue())) {
                adapter.fragment.selectedIds.remove(adapter.filters.get(position).getValue());
            }
        }
        adapter.filters.get(position).setSelected(!adapter.filters.get(position).isSelected());
        // Refreshes whatever adapter the fragment's RecyclerView currently has, so the chip
        // redraws in its new state.
        adapter.fragment.recyclerView.getAdapter().notifyDataSetChanged();

    }
}
