/*
 * Checks the diet plan form in add and edit modes: filling name, goal, level and days, saving, and
 * the screen it opens next. save clicks the add button, waits until an activity start is recorded
 * and returns that intent, so each saving test learns the plan's id from the extra handed on.
 * Validation and adding a trainer's own goal are checked without leaving the form.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;

@RunWith(BackendTestRunner.class)
public class TrainerAddDietPlanActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        DietSteps.signIn();
    }

    private TrainerAddDietPlanActivity form(String... extras) {
        TrainerAddDietPlanActivity activity = DietSteps.open(TrainerAddDietPlanActivity.class, extras);
        // The form is touched only after levelAdapter is set.
        BackendTestRunner.idleUntil(() -> activity.levelAdapter != null);
        return activity;
    }

    private Intent save(TrainerAddDietPlanActivity activity) {
        activity.findViewById(R.id.btnAddDietPlan).performClick();
        // peek leaves the intent in place for getNextStartedActivity to take; polling with get
        // would consume it and return null afterwards.
        BackendTestRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void createsAPlanWithGoalLevelAndDaysAndOpensItsDays() {
        TrainerAddDietPlanActivity activity = form("mode", "add");
        activity.planNameInput.setText("Veg Power");
        DietSteps.choose(activity, R.id.txtSelectGoal, "Muscle Gain");
        DietSteps.choose(activity, R.id.txtSelectLevel, "Advanced");
        activity.totalDaysInput.setText("14");
        // Ticking the checkbox is what stores IsDeleteAfterTotalDays as 1.
        activity.deletePlanCheckBox.performClick();
        Intent days = save(activity);
        assertNotNull(days);
        assertEquals(DietPlanDaysActivity.class.getName(), days.getComponent().getClassName());
        // The plan is looked up by the id carried in the days intent, tying the stored row to the
        // screen that opens.
        Map<String, Object> plan = DietSteps.held("DietPlans", "DietPlanId", days.getStringExtra("dietPlanId"));
        assertEquals("Veg Power", plan.get("DietPlanName"));
        assertEquals(plan.toString(), "Muscle Gain", plan.get("DietPlanGoal"));
        assertEquals("Advanced", plan.get("DietPlanLevel"));
        assertEquals("14", plan.get("DietPlanTotalDays"));
        assertEquals("1", plan.get("IsDeleteAfterTotalDays"));
        // 14 total days leads to 7 DietDays rows for the new plan, so the count of day rows is not
        // the typed total.
        assertEquals(7, TestServer.get().table("DietDays").stream().filter(d -> plan.get("DietPlanId").equals(d.get("DietPlanId"))).count());
    }

    @Test
    public void editsThePlanTheListHandsOn() {
        // An empty dietPlanTotalDays extra is passed, and the goal text must show the handed-on
        // goal before any change.
        TrainerAddDietPlanActivity activity = form("mode", "edit", "dietPlanId", "701", "dietPlanTitle", "Lean Start",
                "dietPlanGoal", "Weight Loss", "dietPlanLevel", "Beginner", "dietPlanTotalDays", "", "isDeleteAfterTotalDays", "0", "notes", "Drink water");
        assertEquals("Weight Loss", activity.goalText.getText().toString());
        activity.planNameInput.setText("Lean Start Plus");
        save(activity);
        assertEquals("Lean Start Plus", DietSteps.held("DietPlans", "DietPlanId", "701").get("DietPlanName"));
        assertEquals("Drink water", DietSteps.held("DietPlans", "DietPlanId", "701").get("Notes"));
        // DietDays stays at 4, so editing adds no day rows, and the note survives because only the
        // name changed.
        assertEquals(4, TestServer.get().table("DietDays").size());
    }

    @Test
    public void aShortNameAndNoGoalOrLevelAreRefusedBeforeAnyRequest() {
        TrainerAddDietPlanActivity activity = form("mode", "add");
        // " ab " is four characters with its spaces but is still refused, so the length rule
        // counts the trimmed text, 2 characters.
        activity.planNameInput.setText(" ab ");
        activity.findViewById(R.id.btnAddDietPlan).performClick();
        assertEquals("Enter Minimum 3 Characters", String.valueOf(activity.planNameInput.getError()));
        BackendTestRunner.idleUntil(() -> BackendTestRunner.toastText() != null);
        // Only the level toast is asserted, though no goal was chosen either; the name error and
        // the toast both come from one click.
        assertEquals("Select Level", BackendTestRunner.toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The DietPlans count is unchanged, so the refused form created no plan.
        assertEquals(2, TestServer.get().table("DietPlans").size());
    }

    @Test
    public void addsAGoalOfTheTrainersOwnAndOffersIt() {
        TrainerAddDietPlanActivity activity = form("mode", "add");
        // Choosing "+ Add goal" opens a text dialog; DietSteps.note types the new goal name into
        // it.
        DietSteps.choose(activity, R.id.txtSelectGoal, "+ Add goal");
        DietSteps.note(activity, "Keto");
        // The wait covers both the server row and the form's goal list growing to three, so the
        // new goal can be picked straight after.
        BackendTestRunner.idleUntil(() -> DietSteps.held("WorkoutGoals", "WorkoutGoalName", "Keto") != null
                && activity.workoutPlan.getWorkoutGoals().size() == 3);
        assertEquals("1", DietSteps.held("WorkoutGoals", "WorkoutGoalName", "Keto").get("TrainerUserId"));
        DietSteps.choose(activity, R.id.txtSelectGoal, "Keto");
        assertEquals("Keto", activity.goalText.getText().toString());
    }
}
