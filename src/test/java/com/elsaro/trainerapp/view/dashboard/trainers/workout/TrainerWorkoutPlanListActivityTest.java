/*
 * Tests the plan list screen in each mode chosen by its screenType extra: "home" for the trainer's
 * own plans, "client" for assigning or creating a plan for a client, "history" for a client's past
 * plans, and "copyPlan" for copying a day or a round into plan 502. open() starts the screen with
 * key and value extras and waits for the first plans to arrive. The assertions depend on the reset
 * server holding plan 501 "Strength Basics" and plan 502 "Fat Burn Starter", with 502 incomplete.
 * Most tests check both what the screen shows and what ended up in the server tables.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import app.filter.CopyExerciseFragment;
import app.filter.DaySelectFragment;
import app.workout.plan.ui.CustomWorkoutPlanFragment;
import app.workout.plan.ui.OptionListener;
import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class TrainerWorkoutPlanListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    private TrainerWorkoutPlanListActivity open(String... extras) {
        TrainerWorkoutPlanListActivity activity = PlansSteps.open(TrainerWorkoutPlanListActivity.class, extras);
        // planList is empty until the fetch returns, so every test begins with rows on screen.
        BackendTestRunner.idleUntil(() -> !activity.planList.isEmpty());
        return activity;
    }

    @Test
    public void listsAndSearchesTheTrainersPlans() {
        TrainerWorkoutPlanListActivity activity = open("screenType", "home");
        // Both plans from the reset are listed in home mode.
        assertEquals(2, activity.planList.size());
        // the newest first; a plan with a day without exercises is incomplete
        String shown = BackendTestRunner.texts(activity.planRecycler.getChildAt(0));
        assertTrue(shown, shown.contains("Fat Burn Starter") && shown.contains("Plan is incomplete"));
        assertEquals("Strength Basics", activity.planList.get(1).getWorkoutPlanName());

        // The search matches without regard to case, since "fat" finds "Fat Burn Starter"; the
        // filtering finishes later, so the test waits for it.
        activity.searchInput.setText("fat");
        BackendTestRunner.idleUntil(() -> activity.planList.size() == 1);
        assertEquals("502", activity.planList.get(0).getWorkoutPlanId());
        assertFalse(BackendTestRunner.texts(activity.planRecycler).contains("Strength Basics"));
    }

    @Test
    public void deletesAPlanFromItsMenuOnceConfirmed() {
        TrainerWorkoutPlanListActivity activity = open("screenType", "home");
        // Row 0 is plan 502, the newest, so deleting it leaves only 501.
        activity.planRecycler.getChildAt(0).findViewById(R.id.imgMore).performClick();
        PlansSteps.pickMenu(R.id.delete);
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> activity.planList.size() == 1);
        assertEquals("501", activity.planList.get(0).getWorkoutPlanId());
        // The plan is removed from the server table as well as from the screen.
        assertTrue(TestServer.get().table("WorkoutPlans").stream().noneMatch(p -> "502".equals(p.get("WorkoutPlanId"))));
    }

    @Test
    public void aPublicPlanIsNotOpenedForEditing() {
        // Plan 502 is made public before the screen loads, so its row carries that flag.
        TestServer.get().table("WorkoutPlans").stream().filter(p -> "502".equals(p.get("WorkoutPlanId"))).findFirst().get().put("IsPublic", "1");
        TrainerWorkoutPlanListActivity activity = open("screenType", "home");
        activity.planRecycler.getChildAt(0).findViewById(R.id.imgMore).performClick();
        PlansSteps.pickMenu(R.id.edit);
        // No activity is started for a public plan; a message dialog is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("This workout plan is public and can't be changed.", shadowOf(PlansSteps.dialog()).getMessage().toString());
    }

    @Test
    public void copiesAWholePlanAsANewPlan() {
        TrainerWorkoutPlanListActivity activity = open("screenType", "home");
        // Searching narrows the list to plan 501, so row 0 is the plan that gets copied.
        activity.searchInput.setText("strength");
        BackendTestRunner.idleUntil(() -> activity.planList.size() == 1);
        activity.planRecycler.getChildAt(0).findViewById(R.id.imgMore).performClick();
        PlansSteps.pickMenu(R.id.copyPlan);
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // The copy is appended as the third plan row.
        BackendTestRunner.idleUntil(() -> TestServer.get().table("WorkoutPlans").size() == 3);
        Map<String, Object> copy = TestServer.get().table("WorkoutPlans").get(2);
        assertEquals("Copy of Strength Basics", copy.get("WorkoutPlanName"));
        // Three exercise rows carry the copy's new plan id, so the source plan's exercises were
        // copied along with the plan.
        assertEquals(3, TestServer.get().table("WorkoutPlanExercises").stream().filter(e -> copy.get("WorkoutPlanId").equals(e.get("WorkoutPlanId"))).count());
    }

    @Test
    public void assignsACompletePlanToAClientOnTheChosenWeekdays() {
        // Client mode lists plans that can be given to client 101.
        TrainerWorkoutPlanListActivity activity = open("screenType", "client", "clientId", "101", "clientName", "Ravi Kumar");
        // an incomplete plan can't be given: its row is labelled so
        android.widget.TextView incomplete = activity.planRecycler.getChildAt(0).findViewById(R.id.txtNotAssigned);
        assertEquals("Incomplete workout plan", incomplete.getText().toString());
        activity.searchInput.setText("strength");
        BackendTestRunner.idleUntil(() -> activity.planList.size() == 1);
        // In client mode this label opens the weekday dialog for assigning the plan.
        activity.planRecycler.getChildAt(0).findViewById(R.id.txtAssignWorkout).performClick();
        AlertDialog days = PlansSteps.dialog();
        ((CheckBox) days.findViewById(R.id.chkThursday)).setChecked(true);
        // With only Thursday checked, the dialog stays open and no assignment row is written.
        days.findViewById(R.id.txtDone).performClick();
        // the plan has two days a week: one day is not enough
        assertTrue(days.isShowing());
        assertTrue(TestServer.get().table("ClientWorkoutPlans").isEmpty());

        ((CheckBox) days.findViewById(R.id.chkMonday)).setChecked(true);
        // Monday plus Thursday makes two days, matching the plan; they are saved as "Mon,Thu" in
        // weekday order even though Thursday was ticked first.
        days.findViewById(R.id.txtDone).performClick();
        BackendTestRunner.idleUntil(() -> !TestServer.get().table("ClientWorkoutPlans").isEmpty());
        Map<String, Object> assigned = TestServer.get().table("ClientWorkoutPlans").get(0);
        assertEquals("101", assigned.get("CustomerUserId"));
        assertEquals("501", assigned.get("WorkoutPlanId"));
        assertEquals("Mon,Thu", assigned.get("Days"));

        // Waits for the next dialog to appear after the day dialog closes and the progress dialog
        // goes; agreeing to it moves on to the client's day plan with clientId 101.
        BackendTestRunner.idleUntil(() -> PlansSteps.dialog() != days && !(PlansSteps.dialog() instanceof ProgressDialog));
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AssignWorkoutDayPlanListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("clientId"));
    }

    @Test
    public void showsTheClientsPlanHistory() {
        // History mode lists the plans already assigned to client 101, with the date each was
        // assigned.
        TrainerWorkoutPlanListActivity activity = open("screenType", "history", "clientId", "101");
        assertEquals(1, activity.planList.size());
        String shown = BackendTestRunner.texts(activity.planRecycler.getChildAt(0));
        assertTrue(shown, shown.contains("Fat Burn Starter") && shown.contains("Assigned on 2026-02-12"));
    }

    @Test
    public void createsACustomPlanForAClientAndGivesItOnTheChosenWeekdays() {
        TrainerWorkoutPlanListActivity activity = open("screenType", "client", "clientId", "101", "clientName", "Ravi Kumar", "clientType", "MPT");
        // goalLevelPlan is null until goals and levels load, and the custom plan form's spinners
        // are filled from it.
        BackendTestRunner.idleUntil(() -> activity.goalLevelPlan != null);
        activity.addPlanButton.performClick();
        CustomWorkoutPlanFragment form = PlansSteps.shown(activity, CustomWorkoutPlanFragment.class);
        form.planNameInput.setText("Ravi Strength");
        form.totalDaysInput.setText("28");
        // the days are picked in the day dialog, which brings the form back
        form.changeDayLabel.performClick();
        AlertDialog days = PlansSteps.dialog();
        ((CheckBox) days.findViewById(R.id.chkMonday)).setChecked(true);
        ((CheckBox) days.findViewById(R.id.chkThursday)).setChecked(true);
        days.findViewById(R.id.txtDone).performClick();
        // The form shown after the day dialog is fetched again, and it must still hold the typed
        // name.
        CustomWorkoutPlanFragment again = PlansSteps.shown(activity, CustomWorkoutPlanFragment.class);
        assertEquals("Ravi Strength", again.planNameInput.getText().toString());
        again.goalSpinner.setSelection(2); // Muscle Gain
        again.levelSpinner.setSelection(1); // Beginner
        again.noteInput.setText("Knees first");
        again.submitButton.performClick();

        BackendTestRunner.idleUntil(() -> !TestServer.get().table("ClientWorkoutPlans").isEmpty());
        // The custom plan is the third plan row; its days-a-week value "2" comes from the two
        // weekdays checked.
        Map<String, Object> plan = TestServer.get().table("WorkoutPlans").get(2);
        assertEquals(List.of("Ravi Strength", "2", "1", "2", "28", "Knees first"), List.of(plan.get("WorkoutPlanName"), plan.get("GoalId"),
                plan.get("LevelId"), plan.get("WorkoutPlanDaysInAWeek"), plan.get("WorkoutPlanTotalDays"), plan.get("Notes")));
        Map<String, Object> assigned = TestServer.get().table("ClientWorkoutPlans").get(0);
        // The assignment links client 101 to the new plan on "Mon,Thu".
        assertEquals(List.of("101", plan.get("WorkoutPlanId"), "Mon,Thu"), List.of(assigned.get("CustomerUserId"), assigned.get("WorkoutPlanId"), assigned.get("Days")));

        // then on to the client's programme
        BackendTestRunner.idleUntil(() -> PlansSteps.dialog() != days && !(PlansSteps.dialog() instanceof ProgressDialog));
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssignWorkoutDayPlanListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void copiesOneDayOfAnotherPlanIntoTheDayBeingBuilt() {
        // as the Copy button of day 1 of Fat Burn Starter opens the list
        TrainerWorkoutPlanListActivity activity = open("screenType", "copyPlan", "copyToWorkoutPlan", "502", "copyToDay", "1");
        activity.searchInput.setText("strength");
        BackendTestRunner.idleUntil(() -> activity.planList.size() == 1);
        // In copyPlan mode this label opens the day picker for the plan in the row, not an
        // assignment.
        activity.planRecycler.getChildAt(0).findViewById(R.id.txtAssignWorkout).performClick();
        DaySelectFragment days = PlansSteps.shown(activity, DaySelectFragment.class);
        android.view.ViewGroup list = days.getView().findViewById(R.id.recyclerview);
        // the plan's days, named by their exercises' body parts
        assertTrue(BackendTestRunner.texts(PlansSteps.row(list, "Day 1")).contains("Chest"));
        assertTrue(BackendTestRunner.texts(PlansSteps.row(list, "Day 2")).contains("Legs"));

        // Copying day 1 of plan 501 adds its two exercises, ids 1 and 2, to plan 502 in that
        // order.
        PlansSteps.row(list, "Day 1").findViewById(R.id.lblCopyDay).performClick();
        BackendTestRunner.idleUntil(() -> TestServer.get().table("WorkoutPlanExercises").stream().filter(e -> "502".equals(e.get("WorkoutPlanId"))).count() == 2);
        assertEquals(List.of("1", "2"), TestServer.get().table("WorkoutPlanExercises").stream().filter(e -> "502".equals(e.get("WorkoutPlanId")))
                .map(e -> e.get("ExerciseId")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void copiesOneRoundOfAnotherPlansDayIntoARoundOfTheDayBeingBuilt() {
        // day 1 of Strength Basics: bench press in its main round, push up in its cool-down
        TestServer.get().table("WorkoutPlanExercises").stream().filter(e -> "602".equals(e.get("ExerciseInfoId"))).findFirst().get().put("RoundName", "Cool Down");
        TrainerWorkoutPlanListActivity activity = open("screenType", "copyPlan", "copyToWorkoutPlan", "502", "copyToDay", "1");
        activity.searchInput.setText("strength");
        // The round lists in weightTimeRoundList must be loaded too, because the round sheet reads
        // its choices from them.
        BackendTestRunner.idleUntil(() -> activity.planList.size() == 1 && activity.weightTimeRoundList != null);
        activity.planRecycler.getChildAt(0).findViewById(R.id.txtAssignWorkout).performClick();
        DaySelectFragment days = PlansSteps.shown(activity, DaySelectFragment.class);
        PlansSteps.row(days.getView().findViewById(R.id.recyclerview), "Day 1").findViewById(R.id.lblCopyDayRound).performClick();
        CopyExerciseFragment sheet = PlansSteps.shown(activity, CopyExerciseFragment.class);
        // Positions are looked up by label, so the test does not depend on the order of the
        // spinner items; planSpinner picks the source round and otherSpinner the target round.
        sheet.planSpinner.setSelection(sheet.roundItems.indexOf("Main"));
        sheet.otherSpinner.setSelection(sheet.otherItems.indexOf("Warm Up"));
        sheet.submitButton.performClick();
        BackendTestRunner.idleUntil(() -> TestServer.get().table("WorkoutPlanExercises").stream().anyMatch(e -> "502".equals(e.get("WorkoutPlanId"))));
        // Only the Main exercise is copied, as exercise 1 on day 1 in the target round "Warm Up";
        // the Cool Down exercise is left out.
        assertEquals(List.of(List.of("1", "1", "Warm Up")), TestServer.get().table("WorkoutPlanExercises").stream().filter(e -> "502".equals(e.get("WorkoutPlanId")))
                .map(e -> List.of(e.get("DayNumber"), e.get("ExerciseId"), e.get("RoundName"))).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void aGoalAddedFromThePlanFormIsAddedOnceWhenTheScreenComesBack() {
        // start returns the controller instead of a finished activity, so the test can pause and
        // resume the screen later.
        ActivityController<TrainerWorkoutPlanListActivity> screen = PlansSteps.start(TrainerWorkoutPlanListActivity.class,
                "screenType", "client", "clientId", "101", "clientName", "Ravi Kumar", "clientType", "MPT");
        TrainerWorkoutPlanListActivity activity = screen.get();
        BackendTestRunner.idleUntil(() -> !activity.planList.isEmpty() && activity.goalLevelPlan != null);
        activity.addPlanButton.performClick();
        PlansSteps.shown(activity, CustomWorkoutPlanFragment.class).goalLabel.performClick();
        PlansSteps.pickOption(activity, "+ Add goal");
        OptionListener editor = PlansSteps.shown(activity, OptionListener.class);
        ((EditText) editor.getView().findViewById(R.id.etOptionValue)).setText("Endurance");
        editor.getView().findViewById(R.id.txtSave).performClick();
        BackendTestRunner.idleUntil(() -> activity.goalLevelPlan.getWorkoutGoals().size() == 3);

        // Pausing and resuming reloads the screen; the goal added from the form must still appear
        // exactly once on the server.
        screen.pause().resume();
        BackendTestRunner.idleUntil(() -> !activity.planList.isEmpty());
        assertEquals(1, TestServer.get().table("WorkoutGoals").stream().filter(g -> "Endurance".equals(g.get("WorkoutGoalName"))).count());
    }
}
