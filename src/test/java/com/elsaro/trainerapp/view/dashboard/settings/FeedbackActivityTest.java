/*
 * Checks the feedback screen opened from the settings row. After it has the gym's e-mail, a
 * too-short message is refused with a field error. A longer one starts a mailto intent that
 * carries the text and a subject with the trainer's name. When the gym's address is unknown, a
 * toast is shown and nothing is started.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
    }

    @Test
    public void feedbackIsMailedToTheGym() {
        Intent open = HomeSteps.settingsRow(HomeSteps.home(), "Feedback");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        // The gym's address arrives from the server, so submitting before it is set would take the
        // no-address path.
        BackendTestRunner.idleUntil(() -> !feedback.gymEmail.isEmpty());
        // A two-letter entry counts as no feedback: the field error is set and no intent is
        // started.
        feedback.feedbackInput.setText("ok");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please write your feedback", String.valueOf(feedback.feedbackInput.getError()));
        assertNull(shadowOf(feedback).getNextStartedActivity());
        feedback.feedbackInput.setText("More squat racks please");
        feedback.findViewById(R.id.btnSubmit).performClick();
        // The intent is a SENDTO to the gym's mailto address, with the feedback as EXTRA_TEXT and
        // a subject naming the signed-in trainer.
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:hello@corefitness.example", mail.getDataString());
        assertEquals("More squat racks please", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Feedback from Asha Rao", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void withoutTheGymsAddressNothingIsSent() {
        HomeSteps.signIn();
        // Opened with no intent, after sign-in only, so the screen never gets the gym's address.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.feedbackInput.setText("More squat racks please");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("The gym's e-mail address is not available", BackendTestRunner.toastText());
        assertNull(shadowOf(feedback).getNextStartedActivity());
    }
}
