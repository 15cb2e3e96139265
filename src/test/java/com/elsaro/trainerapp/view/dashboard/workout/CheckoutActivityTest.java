/*
 * Checks the post-workout summary for check-in 801: its totals, best-set row and blog list, and
 * that the record button opens the workout record for the same check-in. Session fixtures are set
 * up before and closed after each test.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import java.util.Collections;

import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class CheckoutActivityTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    @Test
    public void theSummaryTotalsTheSessionsSetsAndOpensTheWorkoutRecord() {
        CheckoutActivity activity = WorkoutSessionSteps.open(CheckoutActivity.class, new Intent()
                .putExtra("checkInID", "801").putExtra("clientId", "101").putExtra("makeSilentCall", true));
        // Details and blog list load separately, so the test waits for both.
        BackendTestRunner.idleUntil(() -> activity.checkoutDetails != null && activity.blogList.getAdapter() != null);
        // Advances the main looper's clock by three seconds so work the screen posts with a delay
        // runs before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("45 min", activity.timeText.getText().toString());
        // The single set of 10 reps at 40 kg gives 10 × 40 = 400.
        assertEquals("400", activity.kgText.getText().toString());
        assertEquals("1", activity.repsText.getText().toString());
        assertEquals("Chest", activity.todayWOText.getText().toString());
        assertEquals(Collections.singletonList("Bench Press 1 sets Best set: 10 x 40 Kg"), WorkoutSessionSteps.rows(activity.exerciseList));
        assertEquals(1, activity.blogList.getAdapter().getItemCount());

        activity.recordWOButton.performClick();
        // The check-in id is passed on to the record screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackWOActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("801", next.getStringExtra("checkInID"));
    }
}
