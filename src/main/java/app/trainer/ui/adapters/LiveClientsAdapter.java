/*
 * Binds live clients to rows showing a profile picture, first name, id and customer user id, and
 * attaches a ClientClickListener that opens the client profile. The user id is written into a row
 * text view so the listener can read it back on tap, while the client status is looked up in the
 * list by position. The adapter's context, intent and list are public fields shared with that
 * listener.
 */
package app.trainer.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.TrainerHomeScreenDO;

import java.util.List;

import app.common.Logger;
import app.common.UiHelper;

public class LiveClientsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Assigned by ClientClickListener before each launch of the profile screen.
     */
    public Intent intent;
    /**
     * Each position indexes this list directly, and getItemCount returns its size.
     */
    public List < TrainerHomeScreenDO.LiveClient > liveClients;

    public LiveClientsAdapter(Context context, List < TrainerHomeScreenDO.LiveClient > liveClients) {
        this.context = context;
        this.liveClients = liveClients;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trainer_active_client_list_raw, parent, false);
        return new LiveClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LiveClientViewHolder viewHolder = (LiveClientViewHolder) holder;
        try {
            //Setting client profile picture
            if (liveClients.get(position).getClientProfilePic() != null && !liveClients.get(position).getClientProfilePic().trim().equalsIgnoreCase("") && !liveClients.get(position).getClientProfilePic().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                UiHelper.loadRoundedImageFaded(context, viewHolder.profilePic, liveClients.get(position).getClientProfilePic().trim());
            } else {
                UiHelper.loadImageResource(context, viewHolder.profilePic, R.drawable.ic_user_color);
            }

            //Setting client name and client id
            viewHolder.clientName.setText(liveClients.get(position).getClientFirstName());
            viewHolder.clientId.setText(liveClients.get(position).getId());
            viewHolder.clientUserId.setText(liveClients.get(position).getCustomerUserId());

            //On Click row
            viewHolder.clientRow.setOnClickListener(new ClientClickListener(this, viewHolder, position));

        } catch (Exception ex) {
            // Any exception, for example from a null list entry, is only logged, and the remaining
            // steps for that row are skipped.
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return liveClients.size();
    }

    /**
     * Non-static, so the constructor can reach the adapter's context.
     */
    public class LiveClientViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout clientRow;
        public ImageView profilePic;
        public TextView clientName, clientId, clientUserId;

        public LiveClientViewHolder(View row) {
            super(row);
            clientRow = (LinearLayout) row.findViewById(R.id.linearActiveClientList);
            profilePic = row.findViewById(R.id.imgTrainerProfilePic);
            clientName = row.findViewById(R.id.txtLiveClientName);
            clientId = row.findViewById(R.id.txtLiveClientId);
            clientUserId = row.findViewById(R.id.txtLiveUserClientId);

            UiHelper.applyBoldFont(context, new View[]{});

        }

    }
}
