/*
 * Checks client 101's session log screen and the session-package screens it starts. The setup
 * builds the screen once, keeps its controller and waits for the adapter. Tests then use pause and
 * resume on that controller to make it reload from the TestServer. The flows cover creating and
 * deleting packages, deleting a logged session, rejecting a package with no count, and a recycled
 * log row.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import app.ui.clientsessions.adapter.CustomerSessionLogAdapter;
import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class ClientSessionListsActivityTest {

    /**
     * The controller is kept so tests can pause and resume the same activity and make it reload.
     */
    ActivityController<ClientSessionListsActivity> controller;
    ClientSessionListsActivity activity;

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientSessionListsActivity.class).putExtra("clientId", "101")
                .putExtra("clientName", "ravi Kumar").putExtra("clientAge", "30").putExtra("clientGender", "male").putExtra("clientLevel", "beginner");
        controller = Robolectric.buildActivity(ClientSessionListsActivity.class, intent).setup();
        activity = controller.get();
        BackendTestRunner.idleUntil(() -> activity.sessionAdapter != null);
    }

    /**
     * A measure and layout make the RecyclerView create row views for getChildAt and the
     * view-holder lookups.
     */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
    }

    @Test
    public void createsAPackageAndDeletesALoggedSessionAndAPackage() {
        // The seed package holds 5 sessions, one of which is logged, which leaves 4.
        assertEquals("Ravi Kumar Total Sessions : 5 Remaining Sessions : 4", activity.clientNameText.getText() + " "
                + activity.totalSessionText.getText() + " " + activity.remainSessionText.getText());
        layout(activity.sessionsRecycler);
        assertTrue(BackendTestRunner.texts(activity.sessionsRecycler.getChildAt(0)).contains("Good form on squats"));

        activity.addSessionText.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        ClientCreateSessionActivity create = Robolectric.buildActivity(ClientCreateSessionActivity.class, add).setup().get();
        create.sessionNoInput.setText("10");
        create.createSessionButton.performClick();
        BackendTestRunner.idleUntil(create::isFinishing);
        // The new package is added after the seed one, at index 1.
        assertEquals("10", TestServer.get().table("SessionPackages").get(1).get("TotalSessionCount"));

        controller.pause().resume();
        // After the resume, totals show 5 + 10 = 15 and remaining shows 4 + 10 = 14.
        BackendTestRunner.idleUntil(() -> activity.totalSessionText.getText().toString().endsWith("15"));
        assertEquals("Remaining Sessions : 14", activity.remainSessionText.getText().toString());
        layout(activity.sessionsRecycler);
        // Deleting the only logged session leaves an empty log, which the error text reports.
        activity.sessionsRecycler.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        BackendTestRunner.idleUntil(() -> activity.errorText.getText().toString().equals("No session found"));
        assertTrue(TestServer.get().table("SessionLogs").isEmpty());

        activity.sessionListLabel.performClick();
        ClientCreateSessionListActivity packages = Robolectric.buildActivity(ClientCreateSessionListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        layout(packages.sessionsRecycler);
        assertEquals(2, packages.sessionsRecycler.getAdapter().getItemCount());
        // Deleting the first package removes the seed one, so the new 10-session package moves to
        // index 0.
        packages.sessionsRecycler.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        BackendTestRunner.idleUntil(packages::isFinishing);
        assertEquals("10", TestServer.get().table("SessionPackages").get(0).get("TotalSessionCount"));
    }

    @Test
    public void aCreateWithoutANumberAsksForIt() {
        activity.addSessionText.performClick();
        ClientCreateSessionActivity create = Robolectric.buildActivity(ClientCreateSessionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // With no number entered, the click must set an error and add no package; the table keeps
        // its single seed row.
        create.createSessionButton.performClick();
        assertEquals("Enter No of Session", String.valueOf(create.sessionNoInput.getError()));
        assertEquals(1, TestServer.get().table("SessionPackages").size());
    }

    @Test
    public void aSessionRowUsedBeforeForOneWithoutACategoryShowsTheCategory() {
        // A copy of the seed log with an empty category gives the list one row with a category and
        // one without.
        Map<String, Object> plain = new HashMap<>(TestServer.get().table("SessionLogs").get(0));
        plain.put("SessionLogId", "952");
        plain.put("CategoryName", "");
        TestServer.get().table("SessionLogs").add(plain);
        controller.pause().resume();
        BackendTestRunner.idleUntil(() -> activity.sessionAdapter.getItemCount() == 2);
        layout(activity.sessionsRecycler);
        // The order of the two rows is not fixed, so the index of the one without a category is
        // worked out here.
        int without = "".equals(activity.sessionAdapter.sessionLogs.get(0).getCategoryName()) ? 0 : 1;
        CustomerSessionLogAdapter.CustomerSessionViewHolder row =
                (CustomerSessionLogAdapter.CustomerSessionViewHolder) activity.sessionsRecycler.findViewHolderForAdapterPosition(without);
        // The holder that showed the empty category is rebound to the other row, as recycling
        // would do, so the category must be shown again.
        activity.sessionAdapter.onBindViewHolder(row, 1 - without); // scrolled away and reused for 951
        assertEquals("Strength Training", row.category.getText().toString());
        assertTrue(row.category.isShown());
    }
}
