/*
 * Exercises the screen that lists one day of a client's assigned programme. WorkoutSessionSteps
 * starts the session before each test and closes everything after it. `assignPlan` seeds the
 * assignment, and `openDay` or `tapFirstRowOfDay1` open day 1. Tests cover the listing, the
 * check-in gate on logging, deleting and adding exercises only on the client's day, the body parts
 * written to a check-in, and auto-play. Several tests wait for the HTTP client to have no running
 * calls before they read the server, so every update the screen sent has landed.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.elsaro.trainerapp.network.RetrofitClient;
import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.workout.plan.ui.SetDefinitionSheet;
import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class AssignWorkoutExerciseListActivityTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    @Test
    public void aDayOfTheClientsProgrammeListsItsExercises() {
        WorkoutSessionSteps.assignPlan();
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.openDay(0);
        // Trimmed, since only the day label itself is compared.
        assertEquals("Day 1 - Mon", day.workoutDayText.getText().toString().trim());
        // day 1 of the plan: bench press (its one set of 10 at 40) under the round's header, then push up
        List<String> rows = WorkoutSessionSteps.rows(day.exercisesRecycler);
        assertEquals(2, rows.size());
        // The first row shows sequence, name, body part, then sets, reps and weight, and it
        // carries its round's "Main 1 Set" header.
        assertTrue(rows.get(0), rows.get(0).startsWith("1 Bench Press Chest 1 10 40") && rows.get(0).contains("Main 1 Set"));
        assertTrue(rows.get(1), rows.get(1).startsWith("2 Push Up Chest"));
    }

    @Test
    public void anExerciseWhoseImageLinkHasNoDotIsStillListed() {
        // An image path with no dot must not stop the exercise from being listed.
        TestServer.get().table("Exercises").get(0).put("ExerciseImage", "exercises/bench-press");
        WorkoutSessionSteps.assignPlan();
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.openDay(0);
        assertTrue(WorkoutSessionSteps.rows(day.exercisesRecycler).get(0).startsWith("1 Bench Press Chest"));
    }

    @Test
    public void theLogButtonAsksForACheckInFirst() {
        // the client is not checked in: the log of bench press does not open
        WorkoutSessionSteps.assignPlan();
        // Taps the log button in the first row of day 1 while the client is not checked in.
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.tapFirstRowOfDay1(R.id.txtAddRecord);
        assertEquals("Please click on Check In button to start adding records/logs",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No log screen was started.
        assertNull(shadowOf(day).getNextStartedActivity());
    }

    @Test
    public void anExerciseDeletedFromTheClientsDayLeavesTheOthers() {
        WorkoutSessionSteps.assignPlan();
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.tapFirstRowOfDay1(R.id.imgDelete);
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // The wait lasts until the relisted day has dropped from two rows to one.
        BackendTestRunner.idleUntil(() -> WorkoutSessionSteps.rows(day.exercisesRecycler).size() == 1);
        // the day is listed again from the server: bench press is gone, push up stays
        assertTrue(WorkoutSessionSteps.rows(day.exercisesRecycler).get(0).contains("Push Up"));
    }

    @Test
    public void anExerciseAddedToTheClientsDayStaysOffThePlan() {
        // the trainer gives the client Strength Basics on Mondays and Thursdays from the plan list, and goes on to the programme
        TrainerWorkoutPlanListActivity plans = WorkoutSessionSteps.open(TrainerWorkoutPlanListActivity.class, new Intent()
                .putExtra("screenType", "client").putExtra("clientId", "101").putExtra("clientName", "Ravi Kumar"));
        // The search "strength" narrows the plan list to the single plan that is tapped below.
        plans.searchInput.setText("strength");
        BackendTestRunner.idleUntil(() -> plans.planList.size() == 1);
        plans.planRecycler.getChildAt(0).findViewById(R.id.txtAssignWorkout).performClick();
        AlertDialog days = PlansSteps.dialog();
        ((CheckBox) days.findViewById(R.id.chkMonday)).setChecked(true);
        ((CheckBox) days.findViewById(R.id.chkThursday)).setChecked(true);
        days.findViewById(R.id.txtDone).performClick();
        // The wait ends when a dialog other than the days picker is up and it is not a progress
        // dialog, so the assign request has finished.
        BackendTestRunner.idleUntil(() -> PlansSteps.dialog() != days && !(PlansSteps.dialog() instanceof ProgressDialog));
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // `next` takes the programme screen that the plan list started, and day 0 of it is opened.
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.openDay(WorkoutSessionSteps.next(plans, AssignWorkoutDayPlanListActivity.class), 0);

        // squat added to the client's day 1 from the library
        day.addExerciseText.performClick();
        SearchAddExerciseActivity search = WorkoutSessionSteps.next(day, SearchAddExerciseActivity.class);
        // All four library exercises are listed before the search narrows them to squat.
        BackendTestRunner.idleUntil(() -> search.exerciseList.size() == 4);
        search.searchEditText.setText("squat");
        BackendTestRunner.idleUntil(() -> search.exerciseList.size() == 1);
        search.exerciseRecyclerView.getChildAt(0).findViewById(R.id.txtAddExercise).performClick();
        // The set sheet only opens after the add, so its presence marks the squat as added to the
        // client's day.
        BackendTestRunner.idleUntil(() -> PlansSteps.shown(search, SetDefinitionSheet.class) != null);
        WorkoutSessionSteps.back(search, day);
        // Back on the day, the relisted day holds the two plan exercises plus squat.
        BackendTestRunner.idleUntil(() -> WorkoutSessionSteps.rows(day.exercisesRecycler).size() == 3);
        assertTrue(WorkoutSessionSteps.rows(day.exercisesRecycler).get(2).contains("Squat"));

        // the plan's own day 1 keeps its two exercises
        WorkoutExerciseDayListsActivity planDay = WorkoutSessionSteps.open(WorkoutExerciseDayListsActivity.class, new Intent().putExtra("operation", "ShowList")
                .putExtra("selectDay", "Day 1").putExtra("workoutPlanName", "Strength Basics").putExtra("workoutPlanId", "501").putExtra("planStatus", "Private"));
        BackendTestRunner.idleUntil(() -> planDay.adapter != null);
        // The plan's own day 1 still counts two exercises, so the add went only to the client's
        // copy.
        assertEquals("2 Exercises", planDay.exerciseCountText.getText().toString());
    }

    @Test
    public void theCheckInGetsTheBodyPartsOfEveryExerciseOfTheDay() {
        // day 1 of the client's programme opens with a shoulder press (body part 11), then the chest exercises (body part 1)
        TestServer.get().table("BodyParts").add(new LinkedHashMap<>(Map.of("BodyPartId", "11", "BodyPartName", "Shoulders", "TrainerUserId", "")));
        TestServer.get().table("Exercises").add(new LinkedHashMap<>(Map.of("ExerciseId", "11", "ExerciseName", "Shoulder Press", "BodyPartId", "11",
                "CategoryId", "1", "ExerciseFilter", "Barbell", "ExerciseType", "", "TrainerUserId", "", "ExerciseImage", "", "VideoURL", "")));
        // Inserted at index 0 with Sequence 1, so the shoulder press comes first on day 1.
        TestServer.get().table("WorkoutPlanExercises").add(0, new LinkedHashMap<>(Map.of("ExerciseInfoId", "611", "WorkoutPlanId", "501",
                "DayNumber", "1", "ExerciseId", "11", "Sequence", "1", "RoundName", "Main", "SetType", "1", "Notes", "")));
        WorkoutSessionSteps.assignPlan();
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.openDay(0);

        // the client is checked in, a set of the shoulder press logged, and the day comes back to the front
        day.checkoutLayout.performClick();
        BackendTestRunner.idleUntil(() -> day.isCheckedIn);
        // This call is made on the recycler before getChildAt(0) reads its first row view.
        WorkoutSessionSteps.rows(day.exercisesRecycler);
        day.exercisesRecycler.getChildAt(0).findViewById(R.id.txtAddRecord).performClick();
        // Opens the log screen the tap started, then returns to the day so it comes back to the
        // front.
        WorkoutSessionSteps.back(WorkoutSessionSteps.next(day, ExerciseLogActivity.class), day);
        BackendTestRunner.idleUntil(() -> RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        Map<String, Object> checkIn = TestServer.get().table("ClientCheckIns").stream()
                .filter(c -> day.checkInId.equals(c.get("Id"))).findFirst().get();
        // Body parts are listed in exercise order, each once: shoulder press gives 11, then bench
        // press and push up both give 1, so the result is "11,1" and not "11,1,1".
        assertEquals("11,1", checkIn.get("BodyPartIds"));
    }

    @Test
    public void aDayWithAutoPlayOnOpensWithoutChangingAnyDaysAutoPlay() {
        // the trainer turned auto-play on for day 1 of the client's programme earlier
        TestServer.get().table("ClientWorkoutDays").add(new LinkedHashMap<>(Map.of("CustomerUserId", "101", "DayNumber", "1", "DayNotes", "", "CanAutoPlay", "1")));
        WorkoutSessionSteps.assignPlan();
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.openDay(0);
        BackendTestRunner.idleUntil(() -> RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        // The checkbox is shown from the stored day.
        assertTrue(day.autoPlayCheckBox.isChecked());
        // the days of the client's programme with auto-play on
        assertEquals(List.of("1"), TestServer.get().table("ClientWorkoutDays").stream()
                .filter(d -> "1".equals(d.get("CanAutoPlay"))).map(d -> d.get("DayNumber")).collect(Collectors.toList()));
    }
}
