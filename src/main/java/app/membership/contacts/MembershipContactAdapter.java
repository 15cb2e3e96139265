/*
 * Shows membership contacts in a RecyclerView, one row per YdlMembershipContactDO, each with a
 * name, a call icon and a WhatsApp icon. On bind, each icon gets the row position as its tag and a
 * new listener that holds this adapter. When an icon is tapped, the listener reads contacts and
 * context from this adapter, so both fields must stay in step with what is shown. Any exception
 * during binding is logged and leaves that row partly filled.
 */
package app.membership.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.fitnesscenter.YdlMembershipContactDO;

import app.common.Logger;
import app.common.UiHelper;

import java.util.List;

public class MembershipContactAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read at click time by both icon listeners, so replacing or changing this list without
     * notifying the adapter can make a stored position point at a different contact.
     */
    public List<YdlMembershipContactDO> contacts;

    public MembershipContactAdapter(Context context, List<YdlMembershipContactDO> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is passed so the layout gets its params, but attachToRoot is false because
        // RecyclerView adds the row itself.
        View itemRow = inflater.inflate(R.layout.ydl_memership_list_raw, parent, false);
        return new ContactViewHolder(itemRow);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        // Errors such as a bad position or a failing getter are caught and only logged, so the row
        // keeps whatever a previous binding left in it.
        try{
            YdlMembershipContactDO memberContacts = contacts.get(position);

            viewHolder.nameText.setText(memberContacts.getPersonName());
            // Both icons carry the same position tag because both listeners look the contact up by
            // index in contacts.
            viewHolder.callButton.setTag(position); viewHolder.callButton.setOnClickListener(new DialContactClickListener(this));
            viewHolder.whatsButton.setTag(position); viewHolder.whatsButton.setOnClickListener(new WhatsAppContactClickListener(this));
        }catch (Exception ex){ Logger.log(ex.getLocalizedMessage()); }
    }

    @Override
    public int getItemCount() { return contacts.size(); }


    /**
     * Looks up the row's views once per inflated row, so binding only sets values; inner,
     * non-static class so it can read the adapter's context.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameText;
        public ImageView callButton, whatsButton;

        public ContactViewHolder(View itemView) {
            super(itemView);
            // The container is looked up but not used in the binding shown here.
            this.container = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
            this.whatsButton = itemView.findViewById(R.id.whatsImg);
            this.callButton = itemView.findViewById(R.id.callImg);

            this.nameText = itemView.findViewById(R.id.lblPersonName);

            //Apply the font
            UiHelper.applyRegularFont(context, nameText);
        }
    }
}
