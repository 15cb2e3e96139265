/*
 * Checks the trainer's notifications list against the reset server. An added notification with the
 * link RULES shows as the second entry, and tapping it opens the rules screen with type RULES.
 * With the table cleared, the empty label is shown.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class NotificationsActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
    }

    @Test
    public void theTrainersNotificationsAreListedAndATapOpensTheLinkedScreen() {
        // Map.of gives an immutable map, so it is copied into a HashMap for the table, whose rows
        // may be changed.
        TestServer.get().table("Notifications").add(new HashMap<>(Map.of("Id", "2", "TrainerId", "11", "Text", "Read the gym rules",
                "Link", "RULES", "LinkId", "", "LinkSubId", "", "CustomerUserType", "", "ColorCode", "", "IsRead", "0")));
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        BackendTestRunner.idleUntil(() -> activity.listView.getAdapter() != null);
        // Two entries means the seeded notification plus the one added above, with the added one
        // second.
        assertEquals(2, activity.listView.getAdapter().getCount());
        assertEquals("Read the gym rules", activity.listView.getAdapter().getItem(1));
        assertEquals(View.GONE, activity.noDataLabel.getVisibility());
        shadowOf(activity.listView).performItemClick(1);
        // The tapped item's Link value is passed on as the type extra of the rules screen it
        // starts.
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(FCRulesNoticesActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("RULES", rules.getStringExtra("type"));
    }

    @Test
    public void withoutNotificationsTheEmptyLabelShows() {
        // Cleared after sign-in and before the screen opens, so the list loads with no entries.
        TestServer.get().table("Notifications").clear();
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        BackendTestRunner.idleUntil(() -> activity.listView.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.noDataLabel.getVisibility());
    }
}
