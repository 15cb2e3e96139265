/*
 * Reads the position from the tapped row's tag and looks up the name and id at that position. It
 * passes them with the adapter's type to the sheet's listener, then dismisses the sheet.
 */
package app.fitness.level;

import android.view.View;

public class LevelItemClickListener implements View.OnClickListener {
    public final LevelAdapter adapter;

    public LevelItemClickListener(LevelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        adapter.sheet.listener.onSelected(adapter.names.get(position), adapter.ids.get(position), adapter.type);
        adapter.sheet.dismiss();
    }
}
