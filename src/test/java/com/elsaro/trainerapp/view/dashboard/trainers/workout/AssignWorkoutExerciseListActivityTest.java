package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class AssignWorkoutExerciseListActivityTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
        WorkoutSessionSteps.assignPlan();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    @Test
    public void aDayOfTheClientsProgrammeListsItsExercises() {
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.openDay(0);
        assertEquals("Day 1 - Mon", day.workoutDayText.getText().toString().trim());
        // day 1 of the plan: bench press (its one set of 10 at 40) under the round's header, then push up
        List<String> rows = WorkoutSessionSteps.rows(day.exercisesRecycler);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("1 Bench Press Chest 1 10 40") && rows.get(0).contains("Main 1 Set"));
        assertTrue(rows.get(1), rows.get(1).startsWith("2 Push Up Chest"));
    }
}
