/*
 * Toggles the tapped entry's selection, found through the position tag FilterAdapter sets, then
 * redraws the whole list so the tick updates.
 */
package app.filter;

import android.view.View;

public class FilterItemClickListener implements View.OnClickListener{

    public final FilterAdapter adapter;

    public FilterItemClickListener(FilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();
        adapter.items.get(pos).setSelected(!adapter.items.get(pos).isSelected());
        adapter.dialog.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
