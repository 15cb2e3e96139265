/*
 * Opens a client's profile, presses its start-session card and launches ClientSelectActivity with
 * the intent that card produced. It checks that the client id and type are passed along and that
 * the screen settles on the fitness tab fragment for the same client. Each test starts from a
 * reset server and a signed-in trainer.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class ClientSelectActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @Test
    public void theProfilesStartActivityOpensTheClientsFitnessTab() {
        NewClientProfileActivity profile = NewClientProfileActivityTest.open("101");
        profile.findViewById(R.id.cardviewStartSession).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals("101", next.getStringExtra("clientId"));
        assertEquals("MPT", next.getStringExtra("clientType"));
        ClientSelectActivity activity = Robolectric.buildActivity(ClientSelectActivity.class, next).setup().get();
        // The content fragment is attached after setup returns, so the test idles until it exists
        // and is resumed before checking its type and arguments.
        BackendTestRunner.idleUntil(() -> activity.contentFragment != null && activity.contentFragment.isResumed());
        assertTrue(activity.contentFragment instanceof app.trainer.workout.views.FitnessTabFragment);
        assertEquals("101", activity.contentFragment.getArguments().getString("clientId"));
    }
}
