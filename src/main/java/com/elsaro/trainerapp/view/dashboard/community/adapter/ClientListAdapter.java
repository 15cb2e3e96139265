/*
 * Draws each community user as a row, reading from the list the activity owns and holds by
 * reference, so the activity's in-place edits show up after it notifies the adapter.
 * onBindViewHolder chooses the follow button's label from MutualStatus, and onClick reads that
 * label back to choose the action it sends. The two status tables must therefore change together,
 * or a button would send an action its screen does not expect.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;

import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

/**
 * Shows community users with a follow button labelled from their MutualStatus, as the profile
 * header does. A tap on the button is handed on as onItemAction(view, position, action, flag):
 * "Follow", "Follow Back", "requestCancel" (Requested), "Accept" (flag 1), "Following" (flag 1),
 * and the decline next to Accept as "receivedCancel" (flag 0). A tap on the row hands on
 * onItemAction(view, clientUserId, clientUserType).
 */
public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.ClientViewHolder> {

    public Context context;
    /**
     * This is the activity's own list, not a copy, and positions from onClick index it directly.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;
    public ActionCallback callback;

    public ClientListAdapter(Context context, ArrayList<CommunityClientListDO.AllClient> clients, ActionCallback callback) {
        this.context = context;
        this.clients = clients;
        this.callback = callback;
    }

    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClientViewHolder(LayoutInflater.from(context).inflate(R.layout.community_client_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ClientViewHolder holder, int position) {
        try {
            CommunityClientListDO.AllClient client = clients.get(position);
            // An empty or null picture falls back to the placeholder, so a recycled row never
            // keeps another user's photo.
            if (client.getClientProfilePic() != null && !client.getClientProfilePic().equalsIgnoreCase("")) {
                UiHelper.loadRoundedImage(context, holder.clientImage, client.getClientProfilePic());
            } else {
                holder.clientImage.setImageResource(R.drawable.ic_user_color);
            }
            holder.clientNameText.setText(client.getClientName());

            // A null status counts as "", which falls through to the "Follow" label.
            String status = client.getMutualStatus() == null ? "" : client.getMutualStatus();
            // Visibility is reset on every bind because holders are recycled. Without this, a
            // Received row's decline button or a SelfProfile row's hidden button would carry over
            // to the next user drawn in that holder.
            UiHelper.showViews(holder.followText);
            UiHelper.hideViews(holder.cancelText);
            if (status.equalsIgnoreCase("Requested")) {
                holder.followText.setText("Requested");
            } else if (status.equalsIgnoreCase("Received")) {
                holder.followText.setText("Accept");
                UiHelper.showViews(holder.cancelText);
            } else if (status.equalsIgnoreCase("FollowBack")) {
                holder.followText.setText("Follow Back");
            } else if (status.equalsIgnoreCase("Following")) {
                holder.followText.setText("Following");
            } else if (status.equalsIgnoreCase("SelfProfile")) {
                UiHelper.hideViews(holder.followText);
            } else {
                holder.followText.setText("Follow");
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    public class ClientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView clientImage;
        public TextView clientNameText, followText, cancelText;

        public ClientViewHolder(View itemView) {
            super(itemView);
            clientImage = itemView.findViewById(R.id.clientImg);
            clientNameText = itemView.findViewById(R.id.clientNameTxt);
            followText = itemView.findViewById(R.id.clientFollowTxt);
            cancelText = itemView.findViewById(R.id.clientCancelTxt);
            itemView.setOnClickListener(this);
            followText.setOnClickListener(this);
            cancelText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the row is mid-removal or mid-layout, and using it would index
            // past the list.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (v == followText) {
                // The action comes from the label on screen. "Follow" and "Follow Back" go out as
                // their label text with flag 0, and "Requested" becomes "requestCancel".
                String label = followText.getText().toString();
                if (label.equalsIgnoreCase("Requested")) {
                    callback.onItemAction(v, position, "requestCancel", 0);
                } else if (label.equalsIgnoreCase("Accept") || label.equalsIgnoreCase("Following")) {
                    callback.onItemAction(v, position, label, 1);
                } else {
                    callback.onItemAction(v, position, label, 0);
                }
            } else if (v == cancelText) {
                callback.onItemAction(v, position, "receivedCancel", 0);
            } else {
                // Any tap on the row outside the two buttons sends the user's id and type instead
                // of a position.
                callback.onItemAction(v, clients.get(position).getClientUserId(), clients.get(position).getClientUserType());
            }
        }
    }
}
