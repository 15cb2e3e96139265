/*
 * Handles a tap on a filter row. It reads the row index from the view's Integer tag and stores
 * that item's name and value as the adapter's selection, then passes them to the adapter's
 * callback.
 */
package app.client.list;

import android.view.View;

public class FilterItemClickListener implements View.OnClickListener {
    public final FilterListAdapter adapter;

    public FilterItemClickListener(FilterListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        adapter.selectedName = adapter.sortItems.get(position).getName();
        adapter.selectedValue = adapter.sortItems.get(position).getValue();
        adapter.actionListener.onItemAction(view, adapter.selectedName, adapter.selectedValue);
    }
}
