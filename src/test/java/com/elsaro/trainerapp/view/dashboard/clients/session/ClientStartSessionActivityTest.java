/*
 * Tests ClientStartSessionActivity when it is reached the way a trainer reaches it. Each test
 * signs in against a freshly reset test server, opens client 101's session lists, clicks the
 * session details card and builds the start-session screen from the intent that click launched.
 * The tests then start a session or try to, and check whether the activity finishes and what the
 * server's SessionLogs table holds. That table always starts with one seeded row.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.common.UiHelper;
import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class ClientStartSessionActivityTest {

    ClientStartSessionActivity activity;

    @Before
    public void setUp() {
        // The reset has to come first so that SessionLogs and SessionPackages start from the same
        // seeded rows in every test, because the row-count assertions depend on it.
        TestServer.get().reset();
        HomeSteps.signIn();
        ClientSessionListsActivity lists = Robolectric.buildActivity(ClientSessionListsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientSessionListsActivity.class).putExtra("clientId", "101").putExtra("clientName", "Ravi Kumar"))
                .setup().get();
        // The details card is clicked only after the lists have loaded, which is shown by the
        // adapter being set.
        BackendTestRunner.idleUntil(() -> lists.sessionAdapter != null);
        lists.sessionDetailsCard.performClick();
        // getNextStartedActivity hands back the intent the card click launched, so the start
        // screen gets exactly the extras the lists screen chose.
        activity = Robolectric.buildActivity(ClientStartSessionActivity.class, shadowOf(lists).getNextStartedActivity()).setup().get();
        BackendTestRunner.idleUntil(() -> activity.categorySpinner.getCount() > 0);
    }

    @Test
    public void startsASessionOfTheChosenCategoryWithFeedback() {
        // Three entries. The tests select positions 1 and 2, and the no-category test sends
        // nothing with the default selection, so the untouched spinner counts as no category
        // chosen.
        assertEquals(3, activity.categorySpinner.getCount());
        activity.categorySpinner.setSelection(2);
        activity.feedbackInput.setText("Hip mobility");
        activity.startSessionButton.performClick();
        BackendTestRunner.idleUntil(activity::isFinishing);
        // The new log is at index 1 because the seeded row sits at index 0.
        Map<String, Object> log = TestServer.get().table("SessionLogs").get(1);
        assertEquals("Yoga Hip mobility 101", log.get("CategoryName") + " " + log.get("Feedback") + " " + log.get("CustomerUserId"));
    }

    @Test
    public void withoutACategoryNothingIsSent() {
        activity.startSessionButton.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(1, TestServer.get().table("SessionLogs").size());
    }

    @Test
    public void withNoSessionLeftTheServerRefusesAndTheScreenStays() {
        // Cutting the package to a single session makes the server refuse. The static error dialog
        // is cleared first so the assertion can only see a dialog raised by this click.
        TestServer.get().table("SessionPackages").get(0).put("TotalSessionCount", "1");
        UiHelper.errorDialog = null;
        activity.categorySpinner.setSelection(1);
        activity.startSessionButton.performClick();
        // The wait ends when the progress dialog closes, which is after the refused reply has been
        // handled.
        BackendTestRunner.idleUntil(() -> !UiHelper.progressDialog.isShowing());
        assertTrue(UiHelper.errorDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(1, TestServer.get().table("SessionLogs").size());
    }
}
