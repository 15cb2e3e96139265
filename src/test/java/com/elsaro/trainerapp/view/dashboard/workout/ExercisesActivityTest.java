/*
 * Checks the exercise list in three modes: a live session started from chosen body parts, a day of
 * an assigned programme, and the report of a past check-in. setUp starts the session fixtures and
 * creates a check-in; its id in checkInId is reused in intents and in lookups of the
 * ClientCheckIns row. Tests check the rows shown, fields the screen writes on the server, the
 * static AppApplication.workoutInProgress flag, and the intents started.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import app.filter.FilterFragment;
import app.trainer.core.view.screens.workout.adapters.WorkoutExercisesAdapter;
import backend.TestServer;
import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class ExercisesActivityTest {

    /**
     * Set by setUp for each test, so every test has its own check-in.
     */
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

    /** The exercises of the body parts picked on the body-part screen, once the session has started there. */
    private ExercisesActivity open(String ids) {
        // The flag is static and outlives a test, so it is set here each time as the body-part
        // screen would; the checkout tests read it afterwards.
        AppApplication.workoutInProgress = true;
        // ids carries the chosen body-part ids as a string, "1" in these tests.
        Intent intent = new Intent()
                .putExtra("ids", ids).putExtra("makeSilentCall", true).putExtra("checkInID", checkInId).putExtra("title", "Chest")
                .putExtra("categoryId", "1").putExtra("bodyPartWiseFlow", true).putExtra("clientId", "101").putExtra("performanceFlow", false);
        ExercisesActivity activity = WorkoutSessionSteps.open(ExercisesActivity.class, intent);
        BackendTestRunner.idleUntil(() -> activity.verticalRecyclerView.getAdapter() != null);
        return activity;
    }

    private Map<String, Object> checkInOnServer() {
        // get() throws if no check-in has this id, failing the test.
        return TestServer.get().table("ClientCheckIns").stream().filter(c -> checkInId.equals(c.get("Id"))).findFirst().get();
    }

    @Test
    public void theSessionListsTheExercisesOfTheBodyPartsAndRecordsThem() {
        ExercisesActivity activity = open("1");
        assertEquals(Arrays.asList("Bench Press", "Push Up"), WorkoutSessionSteps.rows(activity.verticalRecyclerView));
        // Opening the screen writes "1" to the check-in's WorkoutIds asynchronously, hence the
        // wait.
        BackendTestRunner.idleUntil(() -> "1".equals(checkInOnServer().get("WorkoutIds")));
        assertEquals("1", checkInOnServer().get("WorkoutIds"));
        assertEquals(View.VISIBLE, activity.checkOutCard.getVisibility());

        // Tapping the second row's title, Push Up, opens its log screen with exercise id "2" under
        // the "excerciseId" key.
        activity.verticalRecyclerView.getChildAt(1).findViewById(R.id.titleTxt).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseLogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("excerciseId"));
    }

    @Test
    public void aProgrammeDayShowsItsExercisesAsCardsWithTheirSets() {
        // Programme mode: the client gets a plan, and the intent carries dayValue and
        // isPersonalized instead of a check-in id.
        WorkoutSessionSteps.assignPlan();
        ExercisesActivity activity = WorkoutSessionSteps.open(ExercisesActivity.class, new Intent().putExtra("clientId", "101")
                .putExtra("title", "Chest").putExtra("dayValue", "1").putExtra("ids", "1").putExtra("isPersonalized", true)
                .putExtra("categoryId", "1").putExtra("makeSilentCall", false));
        BackendTestRunner.idleUntil(() -> activity.exercisesRecyclerView.getAdapter() != null);
        WorkoutSessionSteps.rows(activity.exercisesRecyclerView);
        // The first card is the plan's Bench Press entry, with its planned sets and reps.
        WorkoutExercisesAdapter.CardViewHolder card = (WorkoutExercisesAdapter.CardViewHolder) activity.exercisesRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Bench Press", card.titleText.getText().toString());
        assertEquals("1", card.setsText.getText().toString());
        assertEquals("10", card.repsText.getText().toString());
        assertEquals(2, activity.exercisesRecyclerView.getAdapter().getItemCount());

        // The promo card opens the plan trainer's profile, passing trainer id "11".
        assertEquals(View.VISIBLE, activity.promoLayout.getVisibility());
        assertEquals("Train with Asha Rao", activity.promoTitle.getText().toString());
        activity.promoLayout.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainerProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("11", profile.getStringExtra("TrainerId"));

        // The log button passes the exercise id and its planned reps, here "10", to the log
        // screen.
        card.logButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogWOActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("excerciseId"));
        assertEquals("10", next.getStringExtra("reps"));
    }

    @Test
    public void aPastSessionsReportListsItsLoggedExercises() {
        // performanceFlow with an existing check-in, 801, lists only the exercises logged in that
        // session.
        ExercisesActivity activity = WorkoutSessionSteps.open(ExercisesActivity.class, new Intent().putExtra("clientId", "101")
                .putExtra("checkInID", "801").putExtra("performanceFlow", true).putExtra("ids", "1"));
        BackendTestRunner.idleUntil(() -> activity.verticalRecyclerView.getAdapter() != null);
        assertEquals(Collections.singletonList("Bench Press"), WorkoutSessionSteps.rows(activity.verticalRecyclerView));
        assertEquals("Log More Exercises Now", activity.logMoreButton.getText().toString());

        // The report area opens the summary for the same check-in.
        activity.checkInReportLayout.performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("801", report.getStringExtra("checkInID"));
        activity.logMoreButton.performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        // Log more reopens logging flagged as logMoreExerciseFlow, for the same check-in.
        assertTrue(more.getBooleanExtra("logMoreExerciseFlow", false));
        assertEquals("801", more.getStringExtra("checkInID"));
    }

    @Test
    public void aFilterNarrowsTheExercises() {
        ExercisesActivity activity = open("1");
        activity.filterButton.performClick();
        // Idling lets the filter sheet's fragment transaction commit before its static filter list
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Barbell", "Bodyweight"), Arrays.asList(FilterFragment.filters.get(0).getTitle(), FilterFragment.filters.get(1).getTitle()));
        // Selects the second filter through the static model, not by tapping its row; submit then
        // reads it.
        FilterFragment.filters.get(1).setSelected(true);
        FilterFragment sheet = (FilterFragment) activity.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        sheet.submitButton.performClick();
        // The filtered reload is asynchronous, so the test waits for one workout.
        BackendTestRunner.idleUntil(() -> activity.exercisesData.getWorkouts().size() == 1);
        assertEquals(Collections.singletonList("Push Up"), WorkoutSessionSteps.rows(activity.verticalRecyclerView));
        // The screen keeps the chosen filter titles as a string.
        assertEquals("Bodyweight", activity.filters);
    }

    @Test
    public void checkingOutClosesTheCheckInAndOpensTheSummary() {
        ExercisesActivity activity = open("1");
        activity.checkOutButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peek leaves the intent in place; get then takes it for the checks.
        BackendTestRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(checkInId, next.getStringExtra("checkInID"));
        // The summary receives the rules text returned by the checkout call.
        assertEquals("Drink water after your workout", next.getStringExtra("rules"));
        assertNotEquals("", checkInOnServer().get("CheckOutTime"));
        // A completed checkout clears the static in-progress flag.
        assertFalse(AppApplication.workoutInProgress);
    }

    @Test
    public void aSecondCheckOutIsRefusedAndKeepsTheScreen() {
        ExercisesActivity activity = open("1");
        // Marks the check-in as already checked out on the server, so the checkout below is
        // refused.
        checkInOnServer().put("CheckOutTime", "2026-03-02 08:00:00");
        activity.checkOutButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        android.app.Dialog loading = WorkoutSessionSteps.loading();
        // The loading dialog closing is the sign the refusal has been handled.
        BackendTestRunner.idleUntil(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        // No summary screen is opened after a refusal.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(AppApplication.workoutInProgress);
    }
}
