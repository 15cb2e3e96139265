package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ydl.fitsculpturetrainer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.TestServer;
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

    @Test
    public void theLogButtonAsksForACheckInFirst() {
        // the client is not checked in: the log of bench press does not open
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.openDay(0);
        WorkoutSessionSteps.rows(day.exercisesRecycler);
        day.exercisesRecycler.getChildAt(0).findViewById(R.id.txtAddRecord).performClick();
        assertEquals("Please click on Check In button to start adding records/logs",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(day).getNextStartedActivity());
    }

    private static List<Map<String, Object>> squats() {
        return TestServer.get().table("WorkoutPlanExercises").stream().filter(e -> "3".equals(e.get("ExerciseId"))).collect(Collectors.toList());
    }

    @Test
    public void anExerciseAddedFromTheLibraryLandsOnTheClientsDay() {
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.openDay(0);
        day.addExerciseText.performClick();
        SearchAddExerciseActivity search = WorkoutSessionSteps.open(SearchAddExerciseActivity.class, shadowOf(day).getNextStartedActivity());
        BackendTestRunner.idleUntil(() -> search.exerciseList.size() == 4);
        search.searchEditText.setText("squat");
        BackendTestRunner.idleUntil(() -> search.exerciseList.size() == 1);
        search.exerciseRecyclerView.getChildAt(0).findViewById(R.id.txtAddExercise).performClick();
        BackendTestRunner.idleUntil(() -> squats().size() == 2);
        // squat, on day 1 of the client's plan in its one round
        Map<String, Object> added = squats().get(1);
        assertEquals(List.of("501", "1", "3", "Main"), List.of(added.get("WorkoutPlanId"), added.get("DayNumber"), added.get("ExerciseId"), added.get("RoundName")));
    }
}
