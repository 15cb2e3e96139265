/*
 * Tests the form that creates or edits a workout plan. setUp resets the server and signs in.
 * open() starts the screen with extras given as key and value pairs, then waits for the goals
 * fetch, because the goal picker is built from that list. plan() looks a WorkoutPlans row up by
 * name so each test can check what reached the server. The tests cover creating a plan and moving
 * on to its days, editing without adding a row, form checks that stop sending, and adding and
 * deleting the trainer's own goal.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;

import app.workout.plan.ui.OptionListener;
import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class TrainerAddWorkoutPlanActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    /**
     * Extras alternate key and value, as in "mode", "add".
     */
    private TrainerAddWorkoutPlanActivity open(String... extras) {
        TrainerAddWorkoutPlanActivity activity = PlansSteps.open(TrainerAddWorkoutPlanActivity.class, extras);
        // getWorkoutGoals is null until the fetch returns, hence the null check before isEmpty.
        BackendTestRunner.idleUntil(() -> activity.goalLevelPlan.getWorkoutGoals() != null && !activity.goalLevelPlan.getWorkoutGoals().isEmpty());
        return activity;
    }

    private static Map<String, Object> plan(String name) {
        // Returns null rather than throwing when no row has that name, so callers can poll with it
        // until a save lands.
        return TestServer.get().table("WorkoutPlans").stream().filter(p -> name.equals(p.get("WorkoutPlanName"))).findFirst().orElse(null);
    }

    @Test
    public void createsAPlanAndOpensItsDays() {
        TrainerAddWorkoutPlanActivity activity = open("mode", "add");
        activity.planNameInput.setText("Core Blast");
        activity.goalText.performClick();
        PlansSteps.pickOption(activity, "Muscle Gain");
        activity.levelText.performClick();
        PlansSteps.pickOption(activity, "Advanced");
        activity.daysSelectText.performClick();
        // The third day label is picked; the assertion below expects the plan to be saved with the
        // value at the same index of dayNumberList, so the two lists run in step.
        PlansSteps.pickOption(activity, activity.dayLabelList.get(2));
        activity.totalDaysInput.setText("28");
        activity.addPlanButton.performClick();

        // peek leaves the started intent in place, so getNextStartedActivity further down still
        // returns it.
        BackendTestRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Map<String, Object> saved = plan("Core Blast");
        assertNotNull(saved);
        // Picking "Muscle Gain" and "Advanced" saves GoalId "2" and LevelId "2".
        assertEquals("2", saved.get("GoalId"));
        assertEquals("2", saved.get("LevelId"));
        assertEquals(activity.dayNumberList.get(2), saved.get("WorkoutPlanDaysInAWeek"));
        assertEquals("28", saved.get("WorkoutPlanTotalDays"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutDaysPlanListActivity.class.getName(), next.getComponent().getClassName());
        // The new plan's server id is passed on as the workoutPlanId extra, so the day list opens
        // that plan.
        assertEquals(saved.get("WorkoutPlanId"), next.getStringExtra("workoutPlanId"));
    }

    @Test
    public void editsAPlanKeepingItsDays() {
        // In edit mode the form is filled from these extras, and the test checks that the name
        // field shows the passed name.
        TrainerAddWorkoutPlanActivity activity = open("mode", "edit", "workoutPlanId", "501", "workoutPlanName", "Strength Basics",
                "workoutPlanGoal", "Muscle Gain", "workoutPlanLevel", "Beginner", "daysInWeek", "2", "totalDays", "30");
        assertEquals("Strength Basics", activity.planNameInput.getText().toString());
        activity.planNameInput.setText("Strength Plus");
        activity.addPlanButton.performClick();
        BackendTestRunner.idleUntil(() -> plan("Strength Plus") != null);
        Map<String, Object> saved = plan("Strength Plus");
        assertEquals("501", saved.get("WorkoutPlanId"));
        assertEquals("2", saved.get("WorkoutPlanDaysInAWeek"));
        // The table still holds two rows, so the edit updated plan 501 in place instead of adding
        // one.
        assertEquals(2, TestServer.get().table("WorkoutPlans").size());
    }

    @Test
    public void checksTheFormBeforeSending() {
        TrainerAddWorkoutPlanActivity activity = open("mode", "add");
        activity.planNameInput.setText("Ab");
        activity.addPlanButton.performClick();
        // "Ab" has two characters, below the minimum of three, so the error is set on the name
        // field and nothing is sent.
        assertEquals("Enter Minimum 3 Character", String.valueOf(activity.planNameInput.getError()));
        activity.planNameInput.setText("Abs Daily");
        activity.addPlanButton.performClick();
        // A valid name with no goal picked stops at a toast; the table keeping two rows shows no
        // plan was sent.
        assertEquals("Select Goal", BackendTestRunner.toastText());
        assertEquals(2, TestServer.get().table("WorkoutPlans").size());
    }

    @Test
    public void addsAndDeletesAGoalOfTheTrainersOwn() {
        TrainerAddWorkoutPlanActivity activity = open("mode", "add");
        activity.goalText.performClick();
        // The "+ Add goal" entry opens the OptionListener sheet used to type a new goal.
        PlansSteps.pickOption(activity, "+ Add goal");
        OptionListener editor = PlansSteps.shown(activity, OptionListener.class);
        ((EditText) editor.getView().findViewById(R.id.etOptionValue)).setText("Endurance");
        editor.getView().findViewById(R.id.txtSave).performClick();
        // Three goals means the two from the reset plus the new one.
        BackendTestRunner.idleUntil(() -> activity.goalLevelPlan.getWorkoutGoals().size() == 3);
        List<Map<String, Object>> goals = TestServer.get().table("WorkoutGoals");
        // The new goal is appended as the third row and is owned by trainer user 1.
        assertEquals("Endurance", goals.get(2).get("WorkoutGoalName"));
        assertEquals("1", goals.get(2).get("TrainerUserId"));

        // the reopened sheet has the new goal, with its menu
        android.view.ViewGroup list = PlansSteps.shown(activity, app.workout.plan.ui.AddCategoryDialog.class).getView().findViewById(R.id.recyclerviewCustom);
        PlansSteps.row(list, "Endurance").findViewById(R.id.moreImg).performClick();
        PlansSteps.pickMenu(R.id.delete);
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // The wait and the table size both return to two once the delete is confirmed.
        BackendTestRunner.idleUntil(() -> activity.goalLevelPlan.getWorkoutGoals().size() == 2);
        assertEquals(2, TestServer.get().table("WorkoutGoals").size());
    }
}
