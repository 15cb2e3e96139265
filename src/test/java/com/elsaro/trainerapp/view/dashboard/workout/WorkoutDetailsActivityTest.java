/*
 * Robolectric tests of the single-exercise screen, which reads the Exercises table of the test
 * server. One test gives the bench press row a video URL before opening, then checks the details
 * and the video intent. The other asks for an id that is not in the table and checks the error
 * state. details becomes non-null only once a reply has been applied.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.TestServer;
import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class WorkoutDetailsActivityTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    @Test
    public void theExerciseIsDescribedAndItsVideoOpens() {
        // The row is changed before the screen opens, so the fetch the screen makes on opening
        // already sees the video URL.
        TestServer.get().table("Exercises").stream().filter(e -> "1".equals(e.get("ExerciseId"))).findFirst().get()
                .put("VideoURL", "https://video.example/bench-press.mp4");
        WorkoutDetailsActivity activity = WorkoutSessionSteps.open(WorkoutDetailsActivity.class, new Intent()
                .putExtra("excerciseId", "1").putExtra("woList", true));
        BackendTestRunner.idleUntil(() -> activity.details != null);
        assertEquals("Bench Press", activity.exerciseNameText.getText().toString());
        assertEquals("Chest", activity.bodyPartText.getText().toString());
        assertEquals(View.GONE, activity.descriptionText.getVisibility());
        // With the URL set, the watch button is visible while the description is hidden.
        assertEquals(View.VISIBLE, activity.watchVideoButton.getVisibility());

        activity.watchVideoButton.performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        // Watching hands the video URL to an ACTION_VIEW intent as its data.
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://video.example/bench-press.mp4", video.getDataString());
    }

    @Test
    public void anUnknownExerciseOffersARetry() {
        WorkoutDetailsActivity activity = WorkoutSessionSteps.open(WorkoutDetailsActivity.class, new Intent().putExtra("excerciseId", "999"));
        View root = activity.getWindow().getDecorView();
        BackendTestRunner.idleUntil(() -> BackendTestRunner.texts(root).contains("Unable to load exercise details"));
        // The texts under the root view are joined, so the message and its RETRY button read as
        // one string. The loading dialog is closed and details stays null.
        assertTrue(BackendTestRunner.texts(root).contains("Unable to load exercise details RETRY"));
        assertFalse(WorkoutSessionSteps.loading().isShowing());
        assertNull(activity.details);
    }
}
