/*
 * Opens the phone dialer for one contact row of MembershipContactAdapter. The clicked view's tag
 * must hold that row's position, so the listener can look the contact up in the adapter's shared
 * list and use the adapter's context to start the dialer.
 */
package app.membership.contacts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.model.fitnesscenter.YdlMembershipContactDO;

import static app.util.EditTextHelper.createBuilder;

public class DialContactClickListener implements View.OnClickListener {

    /**
     * The adapter supplies both the contact list and the context, so the listener needs no state
     * of its own.
     */
    public final MembershipContactAdapter adapter;

    public DialContactClickListener(MembershipContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        //Get the member contacts
        int position = (int) v.getTag();
        // The tag is set to the row position in onBindViewHolder; if no tag were set, the unboxing
        // cast would throw.
        YdlMembershipContactDO memberContact = adapter.contacts.get(position);

        //Open phone dial activity
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(createBuilder("tel:").append(memberContact.getConatcNo()).toString()));
        // ACTION_DIAL only fills in the number, built as "tel:" followed by the contact number,
        // and leaves placing the call to the user.
        adapter.context.startActivity(phoneIntent);
    }
}
