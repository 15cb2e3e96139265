/*
 * Binds assign-plan client records into cards in a RecyclerView, formatting each client's name,
 * level, goal, subscription status, live check-in marker, profile picture and personal-training
 * subscription count. Each bind stores the row position as the card's tag and attaches a
 * ClientProfileClickListener, which reads clients and context from this adapter and stores its
 * Intent in detailIntent. Because rows are recycled, most views have their visibility set on every
 * path. Any exception during binding is logged and leaves the row partly filled.
 */
package app.trainer.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.AssignPlanClientListDO;

import java.util.ArrayList;

import app.common.Logger;
import app.common.UiHelper;

public class ClientListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read by position at click time, so changing it without notifying the adapter can make a
     * stored tag point at another client.
     */
    public ArrayList<AssignPlanClientListDO.ClientList> clients;

    /**
     * Set by ClientProfileClickListener and replaced on every card tap.
     */
    public Intent detailIntent;

    public ClientListAdapter(Context context, ArrayList<AssignPlanClientListDO.ClientList> clients) {
        this.context = context;
        this.clients = clients;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies layout params, but attachToRoot is false because RecyclerView adds
        // the row itself.
        View rowItem = inflater.inflate(R.layout.client_profile_list_data, parent, false);
        return new ClientListViewHolder(rowItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClientListViewHolder viewHolder = (ClientListViewHolder) holder;
        try {
            // The background is set on every bind, and the padding after it, because setting a
            // background can replace a view's padding.
            viewHolder.selectText.setBackgroundResource(R.drawable.rounded_corners);
            viewHolder.selectText.setPadding(20, 10, 20, 10);
            // The cast needs rounded_corners to inflate as a GradientDrawable; otherwise the
            // ClassCastException is caught and logged below.
            GradientDrawable selectDrawable = (GradientDrawable) viewHolder.selectText.getBackground();
            selectDrawable.setColor(context.getResources().getColor(R.color.trainerIdentify));

            // Hide the unused components
            UiHelper.hideViews(viewHolder.checkBox);

            // The customer id is shown as given, with no formatting.
            viewHolder.clientId.setText(clients.get(position).getCustomerId());
            // The name view is made visible first so a recycled row that hid it becomes visible
            // again; only the both-empty case below hides it.
            UiHelper.showViews(viewHolder.clientName);

            //Check whether the name is empty. If so hide the name
            if (clients.get(position).getCustomerFirstName().equalsIgnoreCase("") || clients.get(position).getCustomerLastName().equalsIgnoreCase("")) {
                // Here at least one part is empty, so a non-empty first name means the last name
                // is empty: "anna" becomes "Anna " with a trailing space.
                if (!clients.get(position).getCustomerFirstName().equalsIgnoreCase("")) {
                    viewHolder.clientName.setText(new StringBuilder()
                            .append(clients.get(position).getCustomerFirstName().substring(0, 1).toUpperCase())
                            .append(clients.get(position).getCustomerFirstName().substring(1))
                            .append(" ")
                            .append(clients.get(position).getCustomerLastName())
                            .toString());
                } else if (!clients.get(position).getCustomerLastName().equalsIgnoreCase("")) {
                    // Only the last name is present, so the empty first name leaves a leading
                    // space: "smith" becomes " Smith".
                    viewHolder.clientName.setText(new StringBuilder()
                            .append(clients.get(position).getCustomerFirstName())
                            .append(" ")
                            .append(clients.get(position).getCustomerLastName().substring(0, 1).toUpperCase())
                            .append(clients.get(position).getCustomerLastName().substring(1))
                            .toString());
                } else {
                    // Both parts are empty, so the name view is hidden for this row.
                    UiHelper.hideViews(viewHolder.clientName);
                }
            } else {
                // Both parts are present and only their first letters are upper-cased, so "john
                // mcDonald" becomes "John McDonald".
                viewHolder.clientName.setText(new StringBuilder()
                        .append(clients.get(position).getCustomerFirstName().substring(0, 1).toUpperCase())
                        .append(clients.get(position).getCustomerFirstName().substring(1))
                        .append(" ")
                        .append(clients.get(position).getCustomerLastName().substring(0, 1).toUpperCase())
                        .append(clients.get(position).getCustomerLastName().substring(1))
                        .toString());
            }

            // The first letter of the level is upper-cased, so "beginner" shows as "Beginner"; an
            // empty level shows "--".
            if (!clients.get(position).getCustomerLevel().equalsIgnoreCase("")) {
                viewHolder.levelText.setText(new StringBuilder()
                        .append(clients.get(position).getCustomerLevel().substring(0, 1).toUpperCase())
                        .append(clients.get(position).getCustomerLevel().substring(1))
                        .toString());
            } else {
                viewHolder.levelText.setText("--");
            }

            // Same rule as the level: "weight loss" shows as "Weight loss", and an empty goal
            // shows "--".
            if (!clients.get(position).getCustomerGoal().equalsIgnoreCase("")) {
                viewHolder.goalText.setText(new StringBuilder()
                        .append(clients.get(position).getCustomerGoal().substring(0, 1).toUpperCase())
                        .append(clients.get(position).getCustomerGoal().substring(1))
                        .toString());
            } else {
                viewHolder.goalText.setText("--");
            }


            // Status codes are trimmed and compared without case, so " ac " shows "Active"; any
            // code not matched below shows "--".
            if ((clients.get(position).getIsActive().trim().equalsIgnoreCase("AC"))) {
                viewHolder.subscriptionText.setText("Active");
            } else if ((clients.get(position).getIsActive().trim().equalsIgnoreCase("EX"))) {
                viewHolder.subscriptionText.setText("Expired");
            } else if ((clients.get(position).getIsActive().trim().equalsIgnoreCase("ABT_END"))) {
                viewHolder.subscriptionText.setText("About to End");
            } else if ((clients.get(position).getIsActive().trim().equalsIgnoreCase("US"))) {
                // US and EX both map to the same "Expired" label.
                viewHolder.subscriptionText.setText("Expired");
            } else if ((clients.get(position).getIsActive().trim().equalsIgnoreCase("PD"))) {
                viewHolder.subscriptionText.setText("Payment Pending");
            } else {
                viewHolder.subscriptionText.setText("--");
            }


            // "1" shows the live marker and "0" hides it; any other value leaves the visibility
            // from the row's previous binding.
            if (clients.get(position).getIsCheckedIn().trim().equalsIgnoreCase("1")) {
                UiHelper.showViews(viewHolder.liveStatus);
            } else if (clients.get(position).getIsCheckedIn().trim().equalsIgnoreCase("0")) {
                UiHelper.hideViews(viewHolder.liveStatus);
            }

            //Set client profile
            if (!clients.get(position).getCustomerProfilePic().trim().equalsIgnoreCase("")) {
                // A picture value equal to this fixed base address gets the placeholder icon, the
                // same as an empty value.
                if (clients.get(position).getCustomerProfilePic().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                    UiHelper.loadImageResource(context, viewHolder.profilePic, R.drawable.ic_user_color);
                } else {
                    // Any other address is loaded trimmed, as a rounded image with a fade.
                    UiHelper.loadRoundedImageFaded(context, viewHolder.profilePic, clients.get(position).getCustomerProfilePic().trim());
                }
            } else {
                UiHelper.loadImageResource(context, viewHolder.profilePic, R.drawable.ic_user_color);
            }

            //Check whether the pt subscription is not empty than add that
            if (clients.get(position).getpTSubscriptionCount() != null && !clients.get(position).getpTSubscriptionCount().equalsIgnoreCase("")) {
                // Hide the select text
                UiHelper.hideViews(viewHolder.selectText);

                // Show the count text
                UiHelper.showViews(viewHolder.subCountLayout, viewHolder.subCountText);

                // Set the text as required
                if (clients.get(position).getpTSubscriptionCount().equalsIgnoreCase("1")) {
                    // The count is compared as text, so only "1" gets the singular label; "4"
                    // gives "4 PT subscriptions" and "01" would get the plural.
                    viewHolder.subCountText.setText(new StringBuilder()
                            .append(clients.get(position).getpTSubscriptionCount())
                            .append(" PT subscription")
                            .toString());
                } else {
                    viewHolder.subCountText.setText(new StringBuilder()
                            .append(clients.get(position).getpTSubscriptionCount())
                            .append(" PT subscriptions")
                            .toString());
                }
            } else {
                // With no count, both the count layout and the select label are hidden, so the
                // select label is hidden on both paths.
                UiHelper.hideViews(viewHolder.subCountLayout, viewHolder.selectText);
            }

            // The tag holds the bind-time position, which ClientProfileClickListener reads to pick
            // the client.
            viewHolder.container.setTag(position);viewHolder.container.setOnClickListener(new ClientProfileClickListener(this));
        } catch (Exception ex) {
            // Only the message is logged, so any failure in the steps above ends binding for this
            // row alone.
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }


    /**
     * Finds the row's views once per inflated row and applies fonts there, not on every bind;
     * inner so it can read the adapter's context.
     */
    public class ClientListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container, levelLayout, goalLayout, subscriptionLayout;
        public ImageView profilePic, liveStatus;

        public TextView clientId, clientName;
        public TextView levelText, levelLabel;
        public TextView goalText, goalLabel;
        public TextView subscriptionText, subscriptionLabel;
        public TextView selectText;
        public CheckBox checkBox;

        public ClientListViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.linearClientList);
            this.profilePic = itemView.findViewById(R.id.imgClientProfilePic);
            this.liveStatus = itemView.findViewById(R.id.liveStatus);

            this.clientId = itemView.findViewById(R.id.txtClientId);
            this.clientName = itemView.findViewById(R.id.txtClientName);

            this.levelLayout = itemView.findViewById(R.id.linearLevel);
            this.levelText = itemView.findViewById(R.id.txtClientLevel);
            this.levelLabel = itemView.findViewById(R.id.lblClientLevel);

            this.goalLayout = itemView.findViewById(R.id.linearGoal);
            this.goalText = itemView.findViewById(R.id.txtClientGoal);
            this.goalLabel = itemView.findViewById(R.id.lblClientGoal);

            this.subscriptionLayout = itemView.findViewById(R.id.linearSubscription);
            this.subscriptionText = itemView.findViewById(R.id.txtSubscription);
            this.subscriptionLabel = itemView.findViewById(R.id.lblSubscription);

            this.checkBox = itemView.findViewById(R.id.chkAssign);

            this.subCountLayout = itemView.findViewById(R.id.subCountRelative);
            this.subCountText = itemView.findViewById(R.id.lblSubscriptionCount);
            this.selectText = itemView.findViewById(R.id.lblSelect);

            //Apply the text fonts
            UiHelper.applyBoldFont(context, clientName, levelText, goalText, subscriptionText);
            // goalText, levelText and subscriptionText get both the bold and the regular call,
            // with regular applied last.
            UiHelper.applyRegularFont(context, goalText, levelText, subscriptionText, subCountText);
            UiHelper.applyLightFont(context, goalLabel, levelLabel, subscriptionLabel);
        }

        /**
         * Declared after the constructor but assigned in it; Java field order does not affect
         * that.
         */
        public RelativeLayout subCountLayout;
        public TextView subCountText;
    }
}
