/*
 * Shows the trainer's notifications as a plain text list taken from the home-screen response.
 * onCreate shows a loader and enqueues the home-screen request with a TrainerHomeScreenCallback.
 * Results come back over EventBus, and this activity is registered only between onStart and
 * onStop. onSuccessEvent rebuilds both the notifications list and the adapter's text list from the
 * same data, so a tapped row position indexes the matching notification. A tap opens the linked
 * screen through UiHelper.openScreen.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.model.home.Notifications;
import com.elsaro.trainerapp.model.trainer.TrainerHomeScreenDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;
import com.ydl.fitsculpturetrainer.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.api.TrainerHomeScreenCallback;

/**
 * Lists the trainer's notifications from the home-screen data; a tap opens the screen the
 * notification links to.
 */
public class NotificationsActivity extends AppCompatActivity {

    public ListView listView;
    public TextView noDataLabel;
    /**
     * Backing data for taps: row i of the adapter's text list is element i here, because both are
     * rebuilt together in onSuccessEvent.
     */
    public final List<Notifications> notifications = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        listView = findViewById(R.id.listView);
        noDataLabel = findViewById(R.id.lblNoData);
        ImageButton backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid for notifications because the adapter's texts were built
                // from this same list, in the same order.
                Notifications notification = notifications.get(position);
                UiHelper.openScreen(NotificationsActivity.this, notification.getLink(), notification.getLinkId(), notification.getLinkSubId(), notification.getCustomerUserType());
            }
        });
        UiHelper.showLoading(this);
        TrainerBO trainerBO = new TrainerBO(this);
        // The user id falls back to "0" when none is stored. The TrainerBO built above is handed
        // to the callback that posts the result.
        TrainerBO.trainerApi.getTrainerHomeScreen(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), "TrainerHomePage").enqueue(new TrainerHomeScreenCallback(trainerBO));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistration in onStop, so events posted while the screen
        // is stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(TrainerHomeScreenDO homeScreenDO) {
        UiHelper.dismissProgress(this);
        // The list is cleared before refilling, so a later event replaces the entries rather than
        // appending to them. A null notification list leaves the list empty and shows the no-data
        // label.
        notifications.clear();
        if (homeScreenDO.getNotifications() != null) notifications.addAll(homeScreenDO.getNotifications());
        List<String> texts = new ArrayList<>();
        for (Notifications notification : notifications) texts.add(notification.getText());
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
        noDataLabel.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this class name are handled. Other screens' errors on the shared
        // bus are ignored.
        if (errorResponse.getClassName().equals(NotificationsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            // On error the no-data label appears; the list itself is left as it was.
            noDataLabel.setVisibility(View.VISIBLE);
        }
    }
}
