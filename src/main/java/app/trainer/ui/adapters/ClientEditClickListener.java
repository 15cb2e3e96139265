/*
 * Passes a tapped option row of OptionsAdapter to the adapter's listener, with its label, value
 * and the adapter title, and with the action, extras and position arguments left empty or zero.
 * The row position comes from the view's tag.
 */
package app.trainer.ui.adapters;

import android.view.View;

public class ClientEditClickListener implements View.OnClickListener {
    public final OptionsAdapter owner;

    public ClientEditClickListener(OptionsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        owner.listener.onItemAction(v, owner.labels.get(position), owner.values.get(position),
                owner.title, "", "", "", "", "", 0, "");
    }
}
