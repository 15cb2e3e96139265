/*
 * Builds the settings list as pairs of a type key and a label, shows the labels in a RecyclerView
 * and, on a tap, passes that row's key to openRow, which starts the matching screen. The rows list
 * is shared by the fragment and its inner adapter: onCreateView refills it before setting a new
 * adapter, and the adapter reads it by position both when binding a row and when the row is
 * clicked. The header shows the trainer's name from TrainerPrefs, or empty text when none is
 * stored.
 */
package com.fitness.trainer.view.dashboard.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.batches.BatchListActivity;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.settings.NotificationsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.List;

import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.listeners.home.LogoutClickListener;

/**
 * The Settings tab: one row per screen (notifications, profile, batches, gym change, rules, notices,
 * contact, feedback, privacy policy) and logout. Screens with a notification type open through
 * UiHelper.openScreen.
 */
public class SettingsFragment extends Fragment {

    public interface Callback {
    }

    /**
     * Each entry is {type key, label}: element 0 is what openRow switches on, element 1 is the
     * text shown in the row.
     */
    public final List<String[]> rows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        TextView nameText = rootView.findViewById(R.id.txtTrainerName);
        nameText.setText(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerNameKey, ""));
        // onCreateView runs again whenever the view is recreated, and without this clear the same
        // rows would be appended a second time and shown twice.
        rows.clear();
        rows.add(new String[]{"NOTIFICATIONS", "Notifications"});
        rows.add(new String[]{"MY_PROFILE", "My Profile"});
        rows.add(new String[]{"BATCHES", "My Batches"});
        // This row is conditional, so the list has nine or ten rows, and every later row's
        // position shifts by one when it is present.
        if (AppApplication.multiGymAllowed) rows.add(new String[]{"CHANGE_GYM", "Change Gym"});
        rows.add(new String[]{"RULES", "Gym Rules"});
        rows.add(new String[]{"NOTICES", "Gym Notices"});
        rows.add(new String[]{"CONTACT", "Contact Us"});
        rows.add(new String[]{"FEEDBACK", "Feedback"});
        rows.add(new String[]{"PRIVACY", "Privacy Policy"});
        rows.add(new String[]{"LOGOUT", "Logout"});
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new SettingsAdapter());
        return rootView;
    }

    /**
     * Only NOTIFICATIONS, MY_PROFILE, BATCHES, PRIVACY and LOGOUT have cases here; CHANGE_GYM,
     * RULES, NOTICES, CONTACT and FEEDBACK match none, so they reach the default branch with empty
     * extra arguments.
     */
    public final void openRow(String type) {
        switch (type) {
            case "NOTIFICATIONS":
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;
            case "MY_PROFILE":
                startActivity(new Intent(getActivity(), TrainerProfileActivity.class));
                break;
            case "BATCHES":
                startActivity(new Intent(getActivity(), BatchListActivity.class));
                break;
            case "PRIVACY":
                Intent intent = new Intent(getActivity(), ArcWebViewActivity.class);
                // The web view screen gets its page from the url extra, which is read from a
                // string resource, and its heading from the title extra.
                intent.putExtra("url", getString(R.string.PrivacyPolicy));
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
                break;
            case "LOGOUT":
                // The cast requires the hosting activity to be AppHomePageActivity; under any
                // other host it throws ClassCastException before the dialog is shown.
                final LogoutClickListener logout = new LogoutClickListener((AppHomePageActivity) getActivity());
                UiHelper.showConfirmDialog(getActivity(), "Are you sure you want to logout?", "Logout", "Yes", "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is checked for the positive button, so logout runs only on
                        // "Yes"; any other button does nothing here.
                        if (which == DialogInterface.BUTTON_POSITIVE) logout.onClick(dialog, which);
                    }
                });
                break;
            default:
                UiHelper.openScreen(getActivity(), type, "", "", "");
                break;
        }
    }

    public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.RowHolder> {

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, final int position) {
            // The label is element 1 of the entry at this position.
            holder.titleText.setText(rows.get(position)[1]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound, and element 0 of
                    // that entry picks the branch in openRow.
                    openRow(rows.get(position)[0]);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count always follows the shared list, so it changes when onCreateView refills
            // it.
            return rows.size();
        }

        public class RowHolder extends RecyclerView.ViewHolder {
            public final ImageView iconImage;
            public final TextView titleText;

            public RowHolder(View itemView) {
                super(itemView);
                iconImage = itemView.findViewById(R.id.settingImg);
                titleText = itemView.findViewById(R.id.settingTxt);
            }
        }
    }
}
