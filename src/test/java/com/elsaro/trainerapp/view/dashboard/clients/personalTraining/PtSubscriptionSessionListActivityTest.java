/*
 * Checks that the no-show row of client 101's subscription opens the session list filtered to
 * no-show sessions. The test checks the started intent's extras, then the single row and heading
 * of the list screen built from that intent.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.ui.personaltraining.PersonalTrainingFragment;
import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class PtSubscriptionSessionListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
    }

    @Test
    public void theNoShowRowOpensOnlyTheNoShowSessions() {
        PersonalTrainingFragment fragment = PersonalTrainingActivityTest.open("101");
        fragment.noShowLayout.performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        // The extras carry the filter and subscription, which are what the list screen uses to
        // pick its sessions.
        assertEquals("NO_SHOW 501", intent.getStringExtra("sessionType") + " " + intent.getStringExtra("subscriptionId"));
        PtSubscriptionSessionListActivity activity = Robolectric.buildActivity(PtSubscriptionSessionListActivity.class, intent).setup().get();
        // The layout after the adapter arrives creates the one row read below.
        BackendTestRunner.idleUntil(() -> activity.sessionLogList.getAdapter() != null);
        activity.sessionLogList.measure(0, 0);
        activity.sessionLogList.layout(0, 0, 1000, 1000);
        assertEquals(1, activity.sessionLogList.getAdapter().getItemCount());
        assertEquals("No Show", activity.sessionLogText.getText().toString());
        // Only one no-show session exists, so the list has a single row.
        assertEquals("Strength Training 04 Dec 2026 07:00 AM No show", BackendTestRunner.texts(activity.sessionLogList.getChildAt(0)));
    }
}
