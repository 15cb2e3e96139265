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

import java.util.Arrays;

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

    private WorkoutDaysActivity open() {
        return WorkoutSessionSteps.open(WorkoutDaysActivity.class, new Intent()
                .putExtra("categoryId", "1").putExtra("makeSilentCall", true).putExtra("performanceFlow", false).putExtra("clientId", "101"));
    }

    @Test
    public void theProgrammeDaysOpenTheirExercises() {
        WorkoutSessionSteps.assignPlan();
        WorkoutDaysActivity activity = open();
        BackendTestRunner.idleUntil(() -> activity.workoutDays != null);
        assertEquals(Arrays.asList("Chest DAY 1 - Your preferred day is MON", "Legs DAY 2 - Your preferred day is THU"),
                WorkoutSessionSteps.rows(activity.workoutDaysRecycler));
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
        android.app.Dialog loading = WorkoutSessionSteps.loading();
        BackendTestRunner.idleUntil(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.statusTxt).isShown());
        assertNull(activity.workoutDays);
        assertNull(activity.workoutDaysRecycler.getAdapter());
    }
}
