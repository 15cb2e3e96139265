/*
 * Binds a list of gym clients into RecyclerView rows that show a capitalised name, level, goal,
 * membership text, check-in marker, profile picture and PT subscription count. The source string
 * decides the row's action control: "home" shows an assign icon, while "assignWorkout" and
 * "assignDiet" show a checkbox. checkedUserIds holds the selected user ids, and each bind rebuilds
 * the checkbox state from it. Row clicks and checkbox clicks go to CustomerProfileClickListener
 * and CustomerSelectListener, which receive this adapter. An exception anywhere in a bind is
 * logged, and the rest of that row keeps whatever the recycled view last showed.
 */
package app.client.list;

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

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.ClientGymListDO;

import java.util.ArrayList;

public class ClientProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<ClientGymListDO.GymClient> clients;
    public String source;
    public Intent intent;
    public ActionCallback listener;
    public int type;
    /**
     * Ids here are matched against each client's customer user id, with both sides trimmed and
     * compared case-insensitively, whenever a row is bound.
     */
    public ArrayList<String> checkedUserIds = new ArrayList<>();

    // SOURCES LIKE : HOME , ASSIGN WORKOUT , ASSIGN DIET
    public ClientProfileAdapter(Context context, ArrayList<ClientGymListDO.GymClient> clients, String source, int type,
                                ActionCallback listener) {
        this.context = context;
        this.clients = clients;
        this.source = source;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return this.clients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.client_profile_list_data, parent, false);
        ClientViewHolder vh = new ClientViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ClientViewHolder.
        ClientViewHolder clientvHolder = (ClientViewHolder) holder;
        try {
            // The background is reset on every bind and then cast to GradientDrawable to tint it.
            // If rounded_corners is not a GradientDrawable, the cast throws and the catch skips
            // the rest of the row.
            clientvHolder.selectText.setBackgroundResource(R.drawable.rounded_corners);
            clientvHolder.selectText.setPadding(20, 10, 20, 10);
            GradientDrawable gradientDrawable = (GradientDrawable) clientvHolder.selectText.getBackground();
            gradientDrawable.setColor(context.getResources().getColor(R.color.trainerIdentify));
            // A null first or last name makes these calls throw, and the row is left partly bound.
            // Example: "john" and "smith" give "John Smith". A first name only gives "John " with
            // a trailing space. A last name only gives " Smith".
            if (!clients.get(position).getCustomerFirstName().equalsIgnoreCase("") &&
                    !clients.get(position).getCustomerLastName().equalsIgnoreCase("")) {
                clientvHolder.clientNameText.setText(clients.get(position).getCustomerFirstName().substring(0, 1).toUpperCase()
                        + clients.get(position).getCustomerFirstName().substring(1) +
                        " " +
                        clients.get(position).getCustomerLastName().substring(0, 1).toUpperCase()
                                + clients.get(position).getCustomerLastName().substring(1));
            } else if (!clients.get(position).getCustomerFirstName().equalsIgnoreCase("")) {
                clientvHolder.clientNameText.setText(clients.get(position).getCustomerFirstName().substring(0, 1).toUpperCase()
                        + clients.get(position).getCustomerFirstName().substring(1) + " " + clients.get(position).getCustomerLastName());

            } else if (!clients.get(position).getCustomerLastName().equalsIgnoreCase("")) {
                clientvHolder.clientNameText.setText(clients.get(position).getCustomerFirstName()
                        + " " +
                        clients.get(position).getCustomerLastName().substring(0, 1).toUpperCase() +
                        clients.get(position).getCustomerLastName().substring(1));

            } else {
                // Both names are empty here, so the name view is hidden rather than left blank.
                clientvHolder.clientNameText.setVisibility(View.GONE);
            }

            // Only the first letter is upper-cased, so "beginner" shows as "Beginner". A null or
            // empty level shows "--".
            if (clients.get(position).getCustomerLevel() != null &&
                    !clients.get(position).getCustomerLevel().equalsIgnoreCase("")) {
                clientvHolder.levelText.setText(clients.get(position).getCustomerLevel().substring(0, 1).toUpperCase() +
                        clients.get(position).getCustomerLevel().substring(1));
            } else {
               clientvHolder.levelText.setText("--");
            }

            // Uses the same capitalisation as level: "weight loss" becomes "Weight loss", and null
            // or empty shows "--".
            if (clients.get(position).getCustomerGoal() != null &&
                    !clients.get(position).getCustomerGoal().equalsIgnoreCase("")) {
               clientvHolder.goalText.setText(clients.get(position).getCustomerGoal().substring(0, 1).toUpperCase() +
                       clients.get(position).getCustomerGoal().substring(1));
            } else {
              clientvHolder.goalText.setText("--");
            }

            // statuses matching none of the checks show "--"
            if (clients.get(position).getCustomerMembershipStatus() != null)
            {
                if (clients.get(position).getCustomerMembershipStatus().trim().equalsIgnoreCase(""))
                    clientvHolder.subscriptionText.setText("Active");
                else if (!clients.get(position).getCustomerMembershipStatus().trim().equalsIgnoreCase("")) {
                    if (clients.get(position).getCustomerMembershipStatus().trim().equalsIgnoreCase(""))
                        clientvHolder.subscriptionText.setText("About to End");
                    else if (!clients.get(position).getCustomerMembershipStatus().trim().equalsIgnoreCase("")) {
                        if (clients.get(position).getCustomerMembershipStatus().trim().equalsIgnoreCase(""))
                            clientvHolder.subscriptionText.setText("Payment Pending");
                        else
                            clientvHolder.subscriptionText.setText("--");
                    } else
                        clientvHolder.subscriptionText.setText("Expired");
                } else
                    clientvHolder.subscriptionText.setText("Expired");

            } else {
                clientvHolder.subscriptionText.setText("--");
            }

             // "1" shows the live marker and "0" hides it, after trimming. Null or any other value
             // leaves the visibility that the recycled view already had.
             if (clients.get(position).getIsCheckedIn() != null &&
                     clients.get(position).getIsCheckedIn().trim().equalsIgnoreCase("1")) {
                 clientvHolder.liveStatus.setVisibility(View.VISIBLE);
             } else if (clients.get(position).getIsCheckedIn() != null &&
                     clients.get(position).getIsCheckedIn().trim().equalsIgnoreCase("0")) {
                 clientvHolder.liveStatus.setVisibility(View.GONE);
             }

            // A source other than the three listed leaves both controls as the recycled view had
            // them.
            if (source.equalsIgnoreCase("home")) {
                clientvHolder.assignIcon.setVisibility(View.VISIBLE);
                clientvHolder.assignCheckBox.setVisibility(View.GONE);
            } else if (source.equalsIgnoreCase("assignWorkout") || source.equalsIgnoreCase("assignDiet")) {
                clientvHolder.assignIcon.setVisibility(View.GONE);
                clientvHolder.assignCheckBox.setVisibility(View.VISIBLE);
            }
            // The picture is loaded only when the string is non-blank and differs from the fixed
            // string it is compared with. Otherwise the placeholder resource is shown.
            if (!clients.get(position).getCustomerProfilePic().trim().equalsIgnoreCase("") &&
                    !clients.get(position).getCustomerProfilePic().trim().equalsIgnoreCase("https://www.fitness-portal.example/static/")){
                UiHelper.loadRoundedImageFaded(context, clientvHolder.profilePic, clients.get(position).getCustomerProfilePic().trim());
            }
            else {
                UiHelper.loadImageResource(context, clientvHolder.profilePic, R.drawable.ic_user_color);
            }
            // selectText is hidden in both branches. The count text is pluralised by exact match,
            // so "1" gives "1 PT subscription" and "3" gives "3 PT subscriptions".
            if (clients.get(position).getpTSubscriptionCount() != null &&
                    !clients.get(position).getpTSubscriptionCount().equalsIgnoreCase("")) {
                UiHelper.hideViews(clientvHolder.selectText);
                UiHelper.showViews(clientvHolder.subCountLayout, clientvHolder.subCountText);
                if (clients.get(position).getpTSubscriptionCount().equalsIgnoreCase("1"))
                    clientvHolder.subCountText.setText(clients.get(position).getpTSubscriptionCount() + " PT subscription");
                else
                    clientvHolder.subCountText.setText(clients.get(position).getpTSubscriptionCount() + " PT subscriptions");
            } else {
                UiHelper.hideViews(clientvHolder.subCountLayout, clientvHolder.selectText);
            }
            // The box is cleared first because holders are recycled. Without this, a tick from a
            // previously bound client would carry over.
            clientvHolder.assignCheckBox.setChecked(false);
            if (checkedUserIds.size() > 0) {
                // The loop scans every id without breaking, so duplicate ids in the list still
                // just leave the box checked.
                for (int i = 0; i < checkedUserIds.size(); i++) {
                    if (checkedUserIds.get(i).trim().equalsIgnoreCase(clients.get(position).getCustomerUserId().trim())) {
                        clientvHolder.assignCheckBox.setChecked(true);
                    }
                }
            }
            // New listeners are created on every bind. They replace the ones set for the holder's
            // previous position, so clicks always refer to the client bound now.
            clientvHolder.assignCheckBox.setTag(position);
            clientvHolder.assignCheckBox.setOnClickListener (new CustomerSelectListener(this,clientvHolder));
            clientvHolder.clientListLayout.setOnClickListener(new CustomerProfileClickListener(this,position));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Looks up every row view once per inflated layout and sets fonts there, so binds only change
     * content. It is an inner class so that it can reach the adapter's context.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout clientListLayout;
        public ImageView profilePic;
        public ImageView liveStatus;
        public TextView clientIdText, clientNameText, levelText, goalText, subscriptionText, levelLabel, goalLabel, subscriptionLabel;
        public LinearLayout levelLayout, goalLayout, subscriptionLayout;
        public ImageView assignIcon;
        public CheckBox assignCheckBox;
        public TextView subCountText, selectText;
        public RelativeLayout subCountLayout;


        public ClientViewHolder(View view) {
            super(view);
            clientListLayout = view.findViewById(R.id.linearClientList);
            profilePic = view.findViewById(R.id.imgClientProfilePic);
            liveStatus = view.findViewById(R.id.liveStatus);
            clientIdText = view.findViewById(R.id.txtClientId);
            clientNameText = view.findViewById(R.id.txtClientName);
            levelLayout = view.findViewById(R.id.linearLevel);
            levelText = view.findViewById(R.id.txtClientLevel);
            levelLabel = view.findViewById(R.id.lblClientLevel);
            goalLayout = view.findViewById(R.id.linearGoal);
            goalText = view.findViewById(R.id.txtClientGoal);
            goalLabel = view.findViewById(R.id.lblClientGoal);
            subscriptionLayout = view.findViewById(R.id.linearSubscription);
            subscriptionText = view.findViewById(R.id.txtSubscription);
            subscriptionLabel = view.findViewById(R.id.lblSubscription);
            assignCheckBox = view.findViewById(R.id.chkAssign);
            assignIcon = view.findViewById(R.id.imgView);
            subCountLayout =  view.findViewById(R.id.subCountRelative);
            subCountText = view.findViewById(R.id.lblSubscriptionCount);
            selectText = view.findViewById(R.id.lblSelect);


            UiHelper.applyBoldFont(context, clientNameText, levelText, goalText, subscriptionText);
            UiHelper.applyRegularFont(context, goalText, levelText, subscriptionText, subCountText);
            UiHelper.applyLightFont(context, goalLabel, levelLabel, subscriptionLabel);

        }
    }
}
