/*
 * Opens a WhatsApp chat for one contact row of MembershipContactAdapter. It reads the row position
 * from the clicked view's tag, fetches the contact from the adapter's list, builds a WhatsApp send
 * link for that number and starts a VIEW intent with it through the adapter's context.
 */
package app.membership.contacts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.model.fitnesscenter.YdlMembershipContactDO;

import static app.util.EditTextHelper.createBuilder;

public class WhatsAppContactClickListener implements View.OnClickListener {
    public final MembershipContactAdapter adapter;

    public WhatsAppContactClickListener(MembershipContactAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        //Get the member contacts details
        int position = (int) v.getTag();
        // The tag holds the position set when the row was bound.
        YdlMembershipContactDO memberContacts = adapter.contacts.get(position);

        //Open whatsapp
        String contentUrl = createBuilder("https://api.whatsapp.com/send?phone=+91").append(memberContacts.getConatcNo()).toString();
        // The action string is the same as Intent.ACTION_VIEW, so any app that handles the link, a
        // browser or WhatsApp, can open it.
        Intent whatsappIntent = new Intent("android.intent.action.VIEW");
        whatsappIntent.setData(Uri.parse(contentUrl));
        adapter.context.startActivity(whatsappIntent);
    }
}
