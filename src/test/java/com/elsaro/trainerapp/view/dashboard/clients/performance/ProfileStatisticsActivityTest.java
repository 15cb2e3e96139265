/*
 * Checks the performance statistics screen for client 101. The first test seeds a check-in two
 * days ago, follows the profile's performance link, and verifies the count, duration and row for
 * that session. The second test opens the screen directly with an id and a name. It then follows
 * "view all" to the detailed stats screen, which shows the seed session. Each test resets the
 * TestServer and signs in first.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class ProfileStatisticsActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @Test
    public void theProfilesPerformanceLinkShowsTheLast30DaysSessions() {
        DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Two days back keeps the session inside the last 30 days whatever day the test runs.
        LocalDateTime in = LocalDateTime.now().minusDays(2).withHour(7).withMinute(0);
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("Id", "901");
        session.put("CustomerUserId", "101");
        session.put("FitnessCenterId", "1");
        session.put("CheckInTime", in.format(time));
        // Check-out 50 minutes after check-in is what the duration text must show as "50 min".
        session.put("CheckOutTime", in.plusMinutes(50).format(time));
        session.put("Title", "Legs");
        // The row must be in the table before the profile opens, since the profile and the stats
        // screen read it on load.
        TestServer.get().table("ClientCheckIns").add(session);

        NewClientProfileActivity profile = Robolectric.buildActivity(NewClientProfileActivity.class,
                new Intent().putExtra("clientUserId", "101")).setup().get();
        BackendTestRunner.idleUntil(() -> profile.clientProfile != null);
        profile.findViewById(R.id.ViewPerformanceLayout).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        ProfileStatisticsActivity activity = Robolectric.buildActivity(ProfileStatisticsActivity.class, next).setup().get();
        // Either a list adapter or the no-data label shows that loading ended, so a failed load
        // stops the wait instead of hanging it.
        BackendTestRunner.idleUntil(() -> activity.sessionsList.getAdapter() != null || activity.noDataLabel.getVisibility() == View.VISIBLE);
        assertEquals("Ravi Kumar", activity.headingText.getText().toString());
        assertEquals("1", activity.totalSessionsText.getText().toString());
        assertEquals("50 min", activity.totalDurationText.getText().toString());
        assertTrue(ClientsSteps.rows(activity.sessionsList).contains("Legs"));
    }

    @Test
    public void viewAllListsEverySessionUpToToday() {
        ProfileStatisticsActivity stats = Robolectric.buildActivity(ProfileStatisticsActivity.class,
                new Intent().putExtra("clientId", "101").putExtra("clientName", "Ravi Kumar")).setup().get();
        // The click starts the detailed stats activity; the test builds it from that started
        // intent.
        stats.viewAllButton.performClick();
        com.elsaro.trainerapp.view.dashboard.workout.NewDetailedStatsActivity all = Robolectric.buildActivity(
                com.elsaro.trainerapp.view.dashboard.workout.NewDetailedStatsActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        BackendTestRunner.idleUntil(() -> all.sessionsList.getAdapter() != null);
        assertEquals("1", all.totalSessionsText.getText().toString());
        // Only the seed data is present here, so its single 45-minute "Chest" session is the whole
        // total.
        assertEquals("45 min", all.totalDurationText.getText().toString());
        assertTrue(ClientsSteps.rows(all.sessionsList).contains("Chest"));
    }
}
