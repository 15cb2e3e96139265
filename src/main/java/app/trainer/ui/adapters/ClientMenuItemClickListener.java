/*
 * Turns an edit or delete choice in an OptionsAdapter row's popup into one onItemAction call on
 * that adapter's listener. It reaches the adapter through the ClientMenuClickListener that created
 * it. It passes the row's label, value, extra value, adapter title, the action word and the stored
 * position. Any other menu item is ignored.
 */
package app.trainer.ui.adapters;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ydl.fitsculpturetrainer.R;

public class ClientMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ClientMenuClickListener owner;
    public final View anchor;
    public final int position;

    public ClientMenuItemClickListener(ClientMenuClickListener owner, View anchor, int position) {
        this.owner = owner;
        this.anchor = anchor;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.edit:
                // The action word "edit" or "delete" is what tells the listener which choice was
                // made; both calls pass the same row data.
                owner.owner.listener.onItemAction(anchor, owner.owner.labels.get(position), owner.owner.values.get(position), owner.owner.title, "edit", owner.owner.extraValues.get(position), "", "", "", position, "");
                // Every branch returns false, so under PopupMenu's contract the click is not
                // marked as handled.
                return false;
            case R.id.delete:
                owner.owner.listener.onItemAction(anchor, owner.owner.labels.get(position), owner.owner.values.get(position), owner.owner.title, "delete", owner.owner.extraValues.get(position), "", "", "", position, "");
                return false;
            default:
                return false;
        }
    }
}
