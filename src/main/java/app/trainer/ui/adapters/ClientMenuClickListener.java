/*
 * Shows the edit/delete popup for an OptionsAdapter row. It reads the row position from the tapped
 * view's tag, anchors the popup on the holder's more icon, and hands the position and view to a
 * ClientMenuItemClickListener that reports the chosen action.
 */
package app.trainer.ui.adapters;

import android.view.View;
import android.widget.PopupMenu;

import com.ydl.fitsculpturetrainer.R;

public class ClientMenuClickListener implements View.OnClickListener {
    public final OptionsAdapter owner;
    public final OptionsAdapter.OptionViewHolder holder;

    public ClientMenuClickListener(OptionsAdapter owner, OptionsAdapter.OptionViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // The popup is anchored to the holder's moreIcon, not to the view that was clicked.
        PopupMenu popupMenu = new PopupMenu(owner.context, holder.moreIcon);
        popupMenu.inflate(R.menu.custom_option_menu);
        // The position is captured now, so the menu acts on the row as it was when the popup
        // opened.
        popupMenu.setOnMenuItemClickListener(new ClientMenuItemClickListener(this, v, position));
        popupMenu.show();
    }
}
