/*
 * Toggles a customer's trimmed id in the adapter's checkedUserIds on each tap, caps the list at
 * adapter.type with a dialog, and reports the list's toString form and its size through the
 * adapter's listener.
 */
package app.client.list;

import android.view.View;

import app.common.UiHelper;

public class CustomerSelectListener implements View.OnClickListener {
    public final ClientProfileAdapter adapter;
    public final ClientProfileAdapter.ClientViewHolder holder;

    public CustomerSelectListener(ClientProfileAdapter adapter, ClientProfileAdapter.ClientViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer row index; there is no catch here, so a missing tag throws
        // out of onClick.
        int pos = (Integer) v.getTag();
        // Example with type 2 and [5, 9] checked: tapping id 3 gives [5, 9, 3], the cap drops 3,
        // and the listener gets "[5, 9]" and "2".
        if(adapter.checkedUserIds.contains(adapter.clients.get(pos).getCustomerUserId().trim())){
            adapter.checkedUserIds.remove(adapter.clients.get(pos).getCustomerUserId().trim());
        }
        else{
            adapter.checkedUserIds.add(adapter.clients.get(pos).getCustomerUserId().trim());
        }

        // This check runs before the listener call, so the listener gets the corrected list.
        // remove(int) drops the last-added id, and the checkbox is then unchecked.
        if(adapter.checkedUserIds.size() > adapter.type){
            adapter.checkedUserIds.remove(adapter.checkedUserIds.size()-1);
            UiHelper.showOptionsConfirmDialog(v.getContext(), "You can select maximum " + adapter.type + " clients.", "Message", "Ok", "",  new DialogDismissListener(this), false, true);
            holder.assignCheckBox.setChecked(false);
        }
        adapter.listener.onItemAction(v, adapter.checkedUserIds.toString(), String.valueOf(adapter.checkedUserIds.size()));
    }
}
