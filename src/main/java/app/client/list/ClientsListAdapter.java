/*
 * Binds a list of trainer clients into rows and keeps the selection state that
 * ClientItemClickListener edits on each tap. Each bind fills text and photo from the client
 * record, shows or hides badges by mode, stores the row index as the row's tag and attaches a new
 * click listener holding this adapter and the holder. In the assign modes, binding re-highlights
 * rows whose id is in selectedUserIds, so the selection survives view recycling. openChat and
 * onChatFailed are the two ends of the CHAT_INVITE path: the click listener fetches the chat user,
 * then one of them runs.
 */
package app.client.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.elsaro.trainerapp.model.clients.ClientsListDO;

import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;
import sdk.guru.common.RX;

public class ClientsListAdapter extends RecyclerView.Adapter {

    /**
     * These fields are public and are written directly by ClientItemClickListener, which replaces
     * profileIntent and edits both selection lists.
     */
    public Context context;
    public ActionCallback callback;
    public SelectionListener listener;
    public ArrayList<ClientsListDO.TrainerClientData> clients;
    /**
     * mode picks both the tap behaviour and the row layout; the values compared are
     * VIDEO_AUDIENCE, APPOINTMENT, assignWorkout, assignDiet and CHAT_INVITE, and any other value
     * takes the profile path.
     */
    public String mode;
    public Intent profileIntent;
    /**
     * Trimmed client ids in pick order; the order matters because the cap check removes the last
     * one. selectedUserNames is only updated alongside it in VIDEO_AUDIENCE or APPOINTMENT
     * multi-select.
     */
    public ArrayList<String> selectedUserIds = new ArrayList<>();
    public ArrayList<String> selectedUserNames = new ArrayList<>();
    /**
     * multiSelect is consulted only in VIDEO_AUDIENCE and APPOINTMENT modes, maxSelect only in the
     * assign modes.
     */
    public boolean multiSelect;
    public int maxSelect;


    public ClientsListAdapter(Context context, ArrayList<ClientsListDO.TrainerClientData> clients, String mode, boolean multiSelect, int maxSelect, ActionCallback callback, SelectionListener listener) {
        this.context = context;
        this.clients = clients;
        this.mode = mode;
        this.callback = callback;
        this.listener = listener;
        this.multiSelect = multiSelect;
        this.maxSelect = maxSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.client_profile_list_data, parent, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ClientViewHolder holder = (ClientViewHolder)viewHolder;

            try {
                // The select label gets the rounded-corners drawable and is then cast to
                // GradientDrawable to tint it; if that cast throws, the catch below still wires
                // the click.
                holder.selectLabel.setBackgroundResource(R.drawable.rounded_corners);
                holder.selectLabel.setPadding(20, 10, 20, 10);
                GradientDrawable drawable = ((GradientDrawable) holder.selectLabel.getBackground());
                drawable.setColor(context.getResources().getColor(R.color.trainerIdentify));

                holder.clientId.setText(clients.get(position).getClientUserId());
                UiHelper.showViews(holder.clientName);
                // Each name part is capitalised by its first letter: "anna" and "lee" give "Anna
                // Lee". With one part empty the other is capitalised and the space is still added,
                // e.g. "" and "lee" give " Lee"; with both empty the name view is hidden.
                if(!clients.get(position).getClientFirstName().equalsIgnoreCase("") && !clients.get(position).getClientLastName().equalsIgnoreCase("")) {
                    holder.clientName.setText(clients.get(position).getClientFirstName().substring(0,1).toUpperCase() + clients.get(position).getClientFirstName().substring(1) + " " + clients.get(position).getClientLastName().substring(0,1).toUpperCase() + clients.get(position).getClientLastName().substring(1));
                } else if (!clients.get(position).getClientFirstName().equalsIgnoreCase("")) {
                    holder.clientName.setText(clients.get(position).getClientFirstName().substring(0,1).toUpperCase() + clients.get(position).getClientFirstName().substring(1) + " " + clients.get(position).getClientLastName());
                } else if (!clients.get(position).getClientLastName().equalsIgnoreCase("")) {
                    holder.clientName.setText(clients.get(position).getClientFirstName() + " " + clients.get(position).getClientLastName().substring(0,1).toUpperCase() + clients.get(position).getClientLastName().substring(1));
                } else {
                    UiHelper.hideViews(holder.clientName);
                }

                // Level and goal get the same first-letter capitalisation and show "--" when
                // empty.
                if(!clients.get(position).getClientLevel().equalsIgnoreCase("")) {
                    holder.level.setText(clients.get(position).getClientLevel().substring(0, 1).toUpperCase() + clients.get(position).getClientLevel().substring(1));
                } else {
                    holder.level.setText("--");
                }

                if(!clients.get(position).getClientGoal().equalsIgnoreCase("")) {
                    holder.goal.setText(clients.get(position).getClientGoal().substring(0, 1).toUpperCase() + clients.get(position).getClientGoal().substring(1));
                } else {
                    holder.goal.setText("--");
                }

                // Status codes map AC to Active, EX and US to Expired, ABT_END to About to End and
                // PD to Payment Pending; null or any other code shows "--".
                if (clients.get(position).getIsActive() != null) {
                    if (clients.get(position).getIsActive().trim().equalsIgnoreCase("AC")) {
                        holder.subscription.setText("Active");
                    } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("EX")) {
                        holder.subscription.setText("Expired");
                    } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("ABT_END")) {
                        holder.subscription.setText("About to End");
                    } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("US")) {
                        holder.subscription.setText("Expired");
                    } else if (clients.get(position).getIsActive().trim().equalsIgnoreCase("PD")) {
                        holder.subscription.setText("Payment Pending");
                    } else {
                        holder.subscription.setText("--");
                    }
                } else {
                    holder.subscription.setText("--");
                }

                // Only "1" and "0" change the live indicator; any other value keeps whatever
                // visibility the recycled row had.
                if(clients.get(position).getIsCheckedIn().trim().equalsIgnoreCase("1")) {
                    UiHelper.showViews(holder.liveStatus);
                } else if (clients.get(position).getIsCheckedIn().trim().equalsIgnoreCase("0")) {
                    UiHelper.hideViews(holder.liveStatus);
                }

                // A photo URL that is blank after trimming or equal to the fixed base URL gets the
                // default user icon.
                if(!clients.get(position).getClientProfilePic().trim().equalsIgnoreCase("") && !clients.get(position).getClientProfilePic().trim().equalsIgnoreCase("https://www.trainerhub.example/static/")) {
                    UiHelper.loadRoundedImageFaded(context, holder.profilePic, clients.get(position).getClientProfilePic().trim());
                }
                else{
                    UiHelper.loadImageResource(context, holder.profilePic, R.drawable.ic_user_color);
                }

                // The row is reset to white first because a recycled holder may carry another
                // client's highlight, then re-highlighted if its trimmed id matches any selected
                // id, ignoring case.
                if(mode.equalsIgnoreCase("assignWorkout") || mode.equalsIgnoreCase("assignDiet")) {

                    holder.clientListLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    if (selectedUserIds.size() > 0) {

                        for (int i = 0; i < selectedUserIds.size(); i++) {
                            if (selectedUserIds.get(i).trim().equalsIgnoreCase(clients.get(position).getClientUserId().trim())) {
                                holder.profilePic.setImageResource(R.drawable.user_selected_icon);
                                holder.clientListLayout.setBackgroundColor(Color.parseColor("#F3F8FD"));
                            }
                        }
                    }
                }

                // Single-pick audience or appointment rows show the select label; multi-select
                // rows hide it and show selection by icon and background.
                if((mode != null && mode.equals("VIDEO_AUDIENCE")) || mode.equalsIgnoreCase("APPOINTMENT")) {
                    UiHelper.hideViews(holder.subCountIcon, holder.subCountLabel);
                    if(!multiSelect) {
                        UiHelper.showViews(holder.subCountLayout, holder.selectLabel);
                    }
                    else{
                        UiHelper.hideViews(holder.subCountLayout, holder.selectLabel);
                    }
                }
                else if(mode.equalsIgnoreCase("assignWorkout") || mode.equalsIgnoreCase("assignDiet")){
                    UiHelper.hideViews(holder.subCountLayout, holder.selectLabel, holder.subCountIcon);
                }
                else {
                    UiHelper.hideViews(holder.selectLabel);
                    UiHelper.showViews(holder.subCountIcon);
                }

                // ClientItemClickListener reads this tag as the row index, so it is set on every
                // bind; the listener is rebuilt each time because it captures this holder and
                // position.
                holder.clientListLayout.setTag(position);
                holder.clientListLayout.setOnClickListener(new ClientItemClickListener(this, holder, position));

                // The checkbox is hidden in every mode; selection is shown by icon and background
                // instead.
                UiHelper.hideViews(holder.selectCheckBox);

            }catch (Exception e){
                Logger.log(e.getLocalizedMessage());
                // Tag and listener are set again here so a row whose binding threw part-way stays
                // tappable.
                holder.clientListLayout.setTag(position);
                holder.clientListLayout.setOnClickListener(new ClientItemClickListener(this, holder, position));
            }
    }

    @Override
    public int getItemCount() {
        // clients must be non-null; its size is the row count.
        return clients.size();
    }

    /**
     * Reuses a private chat that has exactly two members, the current user and the target, and is
     * not deleted; otherwise it creates a new thread with an empty name for the two users. Either
     * way the chat screen is opened by the thread's entity id.
     */
    public void openChat(User user) throws Exception {

        // See if there's an existing thread

        for(Thread t : ChatSDK.thread().getThreads(ThreadType.Private1to1, false)) {
            if(t.getUsers().size() == 2) {
                if (t.containsUser(ChatSDK.currentUser()) && t.containsUser(user) && !t.isDeleted()) {
                    // The database copy of the matching thread is used when the lookup by id finds
                    // one; otherwise the listed thread is used as is.
                    Thread thread = ChatSDK.db().fetchThreadWithID(t.getId());
                    if(thread != null) {
                        t = thread;
                    }
                    ChatSDK.ui().startChatActivityForID(context, t.getEntityID());
                    return;
                }
            }
        }

        // Creation runs asynchronously and its result is observed on the main thread before the
        // activity starts; a failure is logged and shown as a toast, with no retry.
        ChatSDK.thread().createThread("", user, ChatSDK.currentUser())
                .observeOn(RX.main()).doOnSubscribe(d -> {
                    // no-op
                })
                .subscribe(thread -> {
                    // Update the interface
                    ChatSDK.ui().startChatActivityForID(context, thread.getEntityID());
                },error -> {
                    Logger.log("in function thread failure " + error.getLocalizedMessage());
                    UiHelper.showErrorToast(context, "Failed to open chat");
                });
    }

    /**
     * Runs when fetching the chat user fails; it clears any progress indicator through UiHelper
     * before showing the error toast.
     */
    public void onChatFailed(Throwable throwable) throws Exception {
        Logger.log("in function thread failure createThread" + throwable.getLocalizedMessage());
        UiHelper.dismissProgress(context);
        UiHelper.showErrorToast(context, "Failed to start chat");
    }

    /**
     * Inner, non-static, so its constructor can reach the adapter's context for the font calls.
     */
    public class ClientViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout clientListLayout, goalLayout, levelLayout, subscriptionLayout;
        public ImageView profilePic, liveStatus, subCountIcon;
        public TextView clientId, clientName, level, levelLabel, goal, goalLabel, subscription, subscriptionLabel, subCountLabel, selectLabel;
        public CheckBox selectCheckBox;
        public RelativeLayout subCountLayout;

        /**
         * All row views are looked up once per holder and reused across binds.
         */
        public ClientViewHolder(View view) {
            super(view);
            clientListLayout = view.findViewById(R.id.linearClientList);
            profilePic = view.findViewById(R.id.imgClientProfilePic);
            liveStatus = view.findViewById(R.id.liveStatus);
            clientId = view.findViewById(R.id.txtClientId);
            clientName = view.findViewById(R.id.txtClientName);
            levelLayout = view.findViewById(R.id.linearLevel);
            level = view.findViewById(R.id.txtClientLevel);
            levelLabel = view.findViewById(R.id.lblClientLevel);
            goalLayout = view.findViewById(R.id.linearGoal);
            goal = view.findViewById(R.id.txtClientGoal);
            goalLabel = view.findViewById(R.id.lblClientGoal);
            subscriptionLayout = view.findViewById(R.id.linearSubscription);
            subscription = view.findViewById(R.id.txtSubscription);
            subscriptionLabel = view.findViewById(R.id.lblSubscription);
            selectCheckBox = view.findViewById(R.id.chkAssign);
            subCountIcon = view.findViewById(R.id.imgView);
            subCountLayout = view.findViewById(R.id.subCountRelative);
            subCountLabel = view.findViewById(R.id.lblSubscriptionCount);
            selectLabel = view.findViewById(R.id.lblSelect);

            UiHelper.applyBoldFont(context, clientName, level, goal, subscription);
            UiHelper.applyRegularFont(context, goal, level, subscription, subCountLabel);
            UiHelper.applyLightFont(context, goalLabel, levelLabel, subscriptionLabel);

        }
    }

    /**
     * Called after each multi-select toggle in VIDEO_AUDIENCE or APPOINTMENT mode with the
     * adapter's live id and name lists, which grow and shrink together.
     */
    public interface SelectionListener {

        public void onSelectionChanged(ArrayList<String> ids, ArrayList<String> names);
    }
}
