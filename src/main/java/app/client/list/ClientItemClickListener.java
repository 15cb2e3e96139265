/*
 * Handles a tap on one client row, with the behaviour chosen by the adapter's mode string. In
 * VIDEO_AUDIENCE or APPOINTMENT mode it either passes one client's id and display name to the
 * adapter's callback or, when multiSelect is on, toggles the client in the adapter's shared
 * selectedUserIds and selectedUserNames and reports both lists to the selection listener. In
 * assignWorkout or assignDiet mode it toggles the id, reports the id list and its size to the
 * callback, and undoes any pick past maxSelect. Any other mode opens a chat for CHAT_INVITE or the
 * client profile screen otherwise. All selection state lives on the adapter, so the row look set
 * here has to match what onBindViewHolder redraws from that state.
 */
package app.client.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.ClientsListDO;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

import app.common.Logger;
import app.common.UiHelper;
import sdk.chat.core.session.ChatSDK;
import sdk.guru.common.RX;

/**
 * holder is the row this click belongs to; it is repainted directly here and the adapter is not
 * notified.
 */
public class ClientItemClickListener implements View.OnClickListener {
    public final ClientsListAdapter adapter;
    public final int position;
    public final ClientsListAdapter.ClientViewHolder holder;

    public ClientItemClickListener(ClientsListAdapter adapter, ClientsListAdapter.ClientViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        try{
            // The tag is the row index set at bind time; a missing or non-Integer tag throws and
            // falls into the catch below, so the click is only logged.
            final int pos = (int) v.getTag();
            ClientsListDO.TrainerClientData clientData = adapter.clients.get(pos);

            // VIDEO_AUDIENCE is matched case-sensitively, APPOINTMENT ignoring case.
            if(adapter.mode.equals("VIDEO_AUDIENCE") || adapter.mode.equalsIgnoreCase("APPOINTMENT")){
                UiHelper.hideViews(holder.subCountIcon);
                if(!adapter.multiSelect) {
                    // When both first and last names are non-empty the name is "first last",
                    // otherwise whichever part is non-empty, and an empty string when both are;
                    // names are passed as stored, without the capitalising onBindViewHolder does.
                    String name = "";
                    if(!adapter.clients.get(pos).getClientFirstName().equalsIgnoreCase("") && !adapter.clients.get(pos).getClientLastName().equalsIgnoreCase("")) {
                        name = adapter.clients.get(pos).getClientFirstName() + " " + adapter.clients.get(pos).getClientLastName();
                    } else if(!adapter.clients.get(position).getClientFirstName().equalsIgnoreCase("")) {
                        name = adapter.clients.get(pos).getClientFirstName();
                    } else if(!adapter.clients.get(position).getClientLastName().equalsIgnoreCase("")) {
                        name = adapter.clients.get(pos).getClientLastName();
                    }
                    adapter.callback.onItemAction(v, adapter.clients.get(pos).getClientUserId(), name);
                }
                else {
                    UiHelper.hideViews(holder.subCountLayout, holder.selectLabel);
                    // Ids are compared and stored trimmed, so " 42" and "42" count as one client.
                    // Tapping an already selected client restores its photo (or the default icon
                    // when the URL is empty or just the fixed base URL) and the white background.
                    if (adapter.selectedUserIds.contains(clientData.getClientUserId().trim())) {
                        if (!clientData.getClientProfilePic().equalsIgnoreCase("") && !clientData.getClientProfilePic().equalsIgnoreCase("https://www.trainerhub.example/static/")) {
                            UiHelper.loadRoundedImageFaded(adapter.context, holder.profilePic, clientData.getClientProfilePic());
                        } else {
                            UiHelper.loadImageResource(adapter.context, holder.profilePic, R.drawable.ic_user_color);
                        }
                        holder.clientListLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        adapter.selectedUserIds.remove(clientData.getClientUserId().trim());
                        // The name key is rebuilt exactly as it was added, first + space + last,
                        // so removal finds it; remove(Object) drops only the first equal entry.
                        adapter.selectedUserNames.remove(clientData.getClientFirstName() + " " + clientData.getClientLastName());
                    } else {

                        // Selecting shows the selected-state icon on a light highlight background,
                        // the same look onBindViewHolder gives selected rows in the assign modes.
                        holder.profilePic.setImageResource(R.drawable.user_selected_icon);
                        holder.clientListLayout.setBackgroundColor(Color.parseColor("#F3F8FD"));
                        adapter.selectedUserIds.add(clientData.getClientUserId().trim());
                        adapter.selectedUserNames.add(clientData.getClientFirstName() + " " + clientData.getClientLastName());
                    }
                    // The listener receives the adapter's own lists, not copies, so it also sees
                    // later edits.
                    adapter.listener.onSelectionChanged(adapter.selectedUserIds, adapter.selectedUserNames);
                }
            }
            else if(adapter.mode.equalsIgnoreCase("assignWorkout") || adapter.mode.equalsIgnoreCase("assignDiet")){
                UiHelper.hideViews(holder.subCountIcon);
                if (adapter.selectedUserIds.contains(clientData.getClientUserId().trim())) {
                    if (!clientData.getClientProfilePic().equalsIgnoreCase("") && !clientData.getClientProfilePic().equalsIgnoreCase("https://www.trainerhub.example/static/")) {
                        UiHelper.loadRoundedImageFaded(adapter.context, holder.profilePic, clientData.getClientProfilePic());
                    } else {
                        UiHelper.loadImageResource(adapter.context, holder.profilePic, R.drawable.ic_user_color);
                    }
                    holder.clientListLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    adapter.selectedUserIds.remove(clientData.getClientUserId().trim());
                    // The callback gets the list's toString form, e.g. "[12, 7]", as the first
                    // string and its size as the second.
                    adapter.callback.onItemAction(v, adapter.selectedUserIds.toString(), String.valueOf(adapter.selectedUserIds.size()));
                } else {

                    holder.profilePic.setImageResource(R.drawable.user_selected_icon);
                    holder.clientListLayout.setBackgroundColor(Color.parseColor("#F3F8FD"));
                    adapter.selectedUserIds.add(clientData.getClientUserId().trim());
                    adapter.callback.onItemAction(v, adapter.selectedUserIds.toString(), String.valueOf(adapter.selectedUserIds.size()));
                }

                // The cap is checked after the add, so the callback has already seen the
                // over-limit list once. Only an add can push the size above maxSelect, so removing
                // the last index undoes the id just added: with maxSelect 3 and three picked, a
                // fourth tap makes size 4 and reports 4, then drops index 3 and reports 3 before
                // the dialog.
                if(adapter.selectedUserIds.size() > adapter.maxSelect){
                    adapter.selectedUserIds.remove(adapter.selectedUserIds.size()-1);
                    adapter.callback.onItemAction(v, adapter.selectedUserIds.toString(), String.valueOf(adapter.selectedUserIds.size()));
                    if (!clientData.getClientProfilePic().equalsIgnoreCase("") && !clientData.getClientProfilePic().equalsIgnoreCase("https://www.trainerhub.example/static/")) {
                        UiHelper.loadRoundedImageFaded(adapter.context, holder.profilePic, clientData.getClientProfilePic());
                    } else {
                        UiHelper.loadImageResource(adapter.context, holder.profilePic, R.drawable.ic_user_color);
                    }
                    holder.clientListLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    // The dialog has a single Ok button; its handler dismisses only on BUTTON1.
                    UiHelper.showOptionsConfirmDialog(v.getContext(), "You can select maximum " + adapter.maxSelect + " clients.", "Message", "Ok", "",  new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which){
                                case DialogInterface.BUTTON1 : {
                                    dialog.dismiss();
                                    break;
                                }
                            }
                        }
                    }, false, true);
                }
            }
            else {
                // Other modes show the sub-count icon that the two branches above hide.
                UiHelper.showViews(holder.subCountIcon);
                if(adapter.mode.equals("CHAT_INVITE")) {

                    String entityID = clientData.getChatId();
                    // A client with a null or empty chat id cannot be looked up in the chat
                    // database, so an alert is shown instead.
                    if (entityID != null && !entityID.equals("")) {
                        // The user fetch is observed on the main thread because openChat starts
                        // activities and shows toasts; a failed fetch goes to onChatFailed.
                        ChatSDK.db().fetchUserWithEntityIDAsync(entityID).observeOn(RX.main())
                                .subscribe(user -> adapter.openChat(user), throwable -> adapter.onChatFailed(throwable));
                    } else {
                        UiHelper.showAlert(adapter.context, clientData.getClientFirstName().toUpperCase() + " has not downloaded the customer app yet or is using a lower version of the app. Please ask the client to download or update the app", "Chat disabled");
                    }

                } else {
                    // The intent is stored on the adapter and replaced on every profile tap; the
                    // extras carry the id plus the raw status and check-in strings.
                    adapter.profileIntent = new Intent(adapter.context, NewClientProfileActivity.class);
                    adapter.profileIntent.putExtra("clientUserId", clientData.getClientUserId());
                    adapter.profileIntent.putExtra("clientMember", clientData.getIsActive());
                    adapter.profileIntent.putExtra("clientCheckIn", clientData.getIsCheckedIn());
                    adapter.context.startActivity(adapter.profileIntent);
                }
            }
        }
        catch (Exception e) {
            // Any exception in the handler, including a bad tag or index, is only logged, so the
            // tap then does nothing visible.
            Logger.log(e.getLocalizedMessage());
        }

    }
}
