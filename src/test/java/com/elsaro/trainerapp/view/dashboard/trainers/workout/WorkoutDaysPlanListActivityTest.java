/*
 * Tests the screen that lists a plan's days. setUp resets the server and signs in. open() starts
 * the screen in "showList" mode with the plan's id, name and zero public and requested flags, then
 * waits for planData. The tests cover day labels with their body parts and opening a day, saving
 * the plan note through the option sheet, the back-press question that decides whether an
 * incomplete plan is deleted, and opening a public plan.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.elsaro.trainerapp.network.RetrofitClient;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import app.workout.plan.ui.OptionListener;
import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class WorkoutDaysPlanListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    private WorkoutDaysPlanListActivity open(String planId, String name) {
        WorkoutDaysPlanListActivity activity = PlansSteps.open(WorkoutDaysPlanListActivity.class, "operation", "showList",
                "workoutPlanId", planId, "workoutPlanName", name, "isPublic", "0", "isRequested", "0");
        // planData is null until the plan's days are fetched.
        BackendTestRunner.idleUntil(() -> activity.planData != null);
        return activity;
    }

    @Test
    public void showsThePlansDaysAndOpensADay() {
        WorkoutDaysPlanListActivity activity = open("501", "Strength Basics");
        String shown = BackendTestRunner.texts(activity.dayPlanList);
        // Each day is labelled with the body parts of its exercises, e.g. "Chest" for day 1 and
        // "Legs" for day 2 of plan 501.
        assertTrue(shown, shown.contains("Day 1") && shown.contains("Chest") && shown.contains("Day 2") && shown.contains("Legs"));
        // With no note saved, the placeholder text is shown.
        assertEquals("No note available", activity.noteView.getText().toString());

        // Tapping the Day 2 row starts the day's exercise list, passing the day label and the plan
        // id as extras.
        PlansSteps.row(activity.dayPlanList, "Day 2").findViewById(R.id.mainView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutExerciseDayListsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Day 2", next.getStringExtra("selectDay"));
        assertEquals("501", next.getStringExtra("workoutPlanId"));
    }

    @Test
    public void savesThePlanNote() {
        WorkoutDaysPlanListActivity activity = open("501", "Strength Basics");
        activity.editNoteIcon.performClick();
        OptionListener editor = PlansSteps.shown(activity, OptionListener.class);
        ((EditText) editor.getView().findViewById(R.id.etOptionValue)).setText("Rest 90 s between sets");
        editor.getView().findViewById(R.id.txtSave).performClick();
        // notePending clears once the save returns, and only then are the label and the server row
        // checked.
        BackendTestRunner.idleUntil(() -> !activity.notePending);
        // The saved note is shown with a "Note: " prefix.
        assertEquals("Note: Rest 90 s between sets", activity.noteView.getText().toString());
        // Row 0 of WorkoutPlans is plan 501, the plan the screen opened.
        assertEquals("Rest 90 s between sets", TestServer.get().table("WorkoutPlans").get(0).get("Notes"));
    }

    @Test
    public void leavingAnIncompletePlanDeletesItOnlyWhenTheTrainerGoesBack() {
        WorkoutDaysPlanListActivity activity = open("502", "Fat Burn Starter");
        // Plan 502 has a day without exercises, so it is flagged incomplete.
        assertTrue(!activity.planComplete);
        activity.onBackPressed();
        // The positive answer keeps the trainer on the screen, and both plans stay on the server.
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(!activity.isFinishing());
        assertEquals(2, TestServer.get().table("WorkoutPlans").size());

        activity.onBackPressed();
        // The negative answer is the one that deletes plan 502 and finishes the screen, leaving
        // one plan row.
        PlansSteps.answer(AlertDialog.BUTTON_NEGATIVE);
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(1, TestServer.get().table("WorkoutPlans").size());
    }

    @Test
    public void openingAPublicPlanSendsNoPublicRequest() {
        // a plan the gym has made public, opened from the plan list with its flags
        Map<String, Object> plan = TestServer.get().table("WorkoutPlans").get(0);
        // The server row is given the same public flags and status text that are passed as extras
        // below.
        plan.putAll(Map.of("IsPublic", "1", "RequestedPublic", "1", "PublicText", "Visible to all members"));
        WorkoutDaysPlanListActivity activity = PlansSteps.open(WorkoutDaysPlanListActivity.class, "operation", "showList", "workoutPlanId", "501",
                "workoutPlanName", "Strength Basics", "isPublic", "1", "isRequested", "1", "statusText", "Visible to all members");
        // Waits until the shared HTTP client has no calls still running, so any request made while
        // opening has finished before PublicText is checked.
        BackendTestRunner.idleUntil(() -> activity.planData != null && RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        assertEquals("Visible to all members", plan.get("PublicText"));
    }
}
