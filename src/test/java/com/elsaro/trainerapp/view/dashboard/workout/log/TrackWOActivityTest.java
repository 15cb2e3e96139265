/*
 * Robolectric tests of the screen that records which body parts a session trained. setUp opens a
 * check-in for client 101, and open() passes its id to the screen. checkInOnServer reads that
 * check-in back from the test server to see what saving wrote.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elsaro.trainerapp.application.AppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class TrackWOActivityTest {

    String checkInId;

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
        checkInId = WorkoutSessionSteps.checkIn();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    private TrackWOActivity open() {
        TrackWOActivity activity = WorkoutSessionSteps.open(TrackWOActivity.class, new Intent()
                .putExtra("checkInID", checkInId).putExtra("clientId", "101").putExtra("makeSilentCall", true));
        // The list adapter arrives with the body parts reply, which holds two body parts.
        BackendTestRunner.idleUntil(() -> activity.bodyPartsList.getAdapter() != null);
        return activity;
    }

    private Map<String, Object> checkInOnServer() {
        return TestServer.get().table("ClientCheckIns").stream().filter(c -> checkInId.equals(c.get("Id"))).findFirst().get();
    }

    @Test
    public void theBodyPartsTrainedAreRecordedForTheSession() {
        TrackWOActivity activity = open();
        assertEquals(2, activity.bodyPartsList.getAdapter().getCount());
        // Item 1 is the second body part, Legs, whose id is 2. Saving writes both to the check-in,
        // stores the title in AppApplication.sessionRecorded and finishes the screen.
        activity.bodyPartsList.setItemChecked(1, true);
        activity.saveButton.performClick();
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("2", checkInOnServer().get("BodyPartIds"));
        assertEquals("Legs", checkInOnServer().get("Title"));
        assertEquals("Legs", AppApplication.sessionRecorded);
    }

    @Test
    public void nothingIsSavedWithoutABodyPart() {
        TrackWOActivity activity = open();
        // With no body part checked, save does nothing: the screen stays open and the check-in
        // gets no BodyPartIds.
        activity.saveButton.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(null, checkInOnServer().get("BodyPartIds"));
    }
}
