/*
 * Robolectric tests of the screen that lists a client's programme days, fed by the test server.
 * open() starts it for client 101 and category 1 with a silent call, and assignPlan must run
 * before it for any days to exist. The tests cover the day rows and the intent a day card starts,
 * a client with no plan, and a reply that arrives while the screen is stopped.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ydl.fitsculpturetrainer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import backend.TestServer;
import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class WorkoutDaysActivityTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    /**
     * Every test but one starts the screen with these extras. The stopped-screen test builds it by
     * hand so it can drive the lifecycle itself.
     */
    private WorkoutDaysActivity open() {
        return WorkoutSessionSteps.open(WorkoutDaysActivity.class, new Intent()
                .putExtra("categoryId", "1").putExtra("makeSilentCall", true).putExtra("performanceFlow", false).putExtra("clientId", "101"));
    }

    @Test
    public void theProgrammeDaysOpenTheirExercises() {
        WorkoutSessionSteps.assignPlan();
        WorkoutDaysActivity activity = open();
        BackendTestRunner.idleUntil(() -> activity.workoutDays != null);
        // Each row joins the body part, the day label and the preferred weekday text. The plan has
        // two days, listed in day order.
        assertEquals(Arrays.asList("Chest DAY 1 - Your preferred day is MON", "Legs DAY 2 - Your preferred day is THU"),
                WorkoutSessionSteps.rows(activity.workoutDaysRecycler));
        // Index 1 is the second day, so dayValue and ids are both "2", and the exercises screen is
        // told the plan is personalized.
        activity.workoutDaysRecycler.getChildAt(1).findViewById(R.id.dayCard).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("dayValue"));
        assertEquals("2", next.getStringExtra("ids"));
        assertTrue(next.getBooleanExtra("isPersonalized", false));
    }

    @Test
    public void aClientWithoutAPlanHasNoDays() {
        WorkoutDaysActivity activity = open();
        // The loading dialog is taken right after opening so the test can wait for it to close,
        // since that is the only sign that the empty reply was handled.
        android.app.Dialog loading = WorkoutSessionSteps.loading();
        BackendTestRunner.idleUntil(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        // A status text is now shown in the latest dialog, while workoutDays and the adapter stay
        // null because no days came back.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.statusTxt).isShown());
        assertNull(activity.workoutDays);
        assertNull(activity.workoutDaysRecycler.getAdapter());
    }

    @Test
    public void theDaysStillShowWhenTheScreenWasStoppedBeforeTheyCame() {
        WorkoutSessionSteps.assignPlan();
        ActivityController<WorkoutDaysActivity> controller;
        // the server answers only once the screen is stopped (it replies under its own lock)
        synchronized (TestServer.get()) {
            controller = Robolectric.buildActivity(WorkoutDaysActivity.class, new Intent().putExtra("categoryId", "1")
                    .putExtra("makeSilentCall", true).putExtra("performanceFlow", false).putExtra("clientId", "101")).setup();
            controller.pause().stop();
        }
        WorkoutDaysActivity activity = controller.get();
        android.app.Dialog loading = WorkoutSessionSteps.loading();
        // Restart and resume come only after workoutDays is set. This proves that days delivered
        // while the screen was stopped are still rendered, and that the loading dialog is closed
        // when the screen returns.
        BackendTestRunner.idleUntil(() -> activity.workoutDays != null);
        controller.restart().resume();
        assertFalse(loading.isShowing());
        assertEquals(Arrays.asList("Chest DAY 1 - Your preferred day is MON", "Legs DAY 2 - Your preferred day is THU"),
                WorkoutSessionSteps.rows(activity.workoutDaysRecycler));
        // This test built its own controller, so it takes it through destroy itself.
        controller.pause().stop().destroy();
    }
}
