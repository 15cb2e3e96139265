/*
 * Checks the screen listing a diet plan's days, in home mode for a trainer's plan and in client
 * mode keyed by clientId. Tests read the totals, note and day rows, open a day, edit the note,
 * back out of an incomplete plan and notify a client. The two notify tests share one seed and
 * differ only by the meal and item added first, which turns the plan from incomplete to complete.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;

@RunWith(BackendTestRunner.class)
public class DietPlanDaysActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        DietSteps.signIn();
    }

    /**
     * Labels are read only after planData is set by the load.
     */
    private DietPlanDaysActivity days(String... extras) {
        DietPlanDaysActivity activity = DietSteps.open(DietPlanDaysActivity.class, extras);
        BackendTestRunner.idleUntil(() -> activity.planData != null);
        return activity;
    }

    @Test
    public void showsThePlansDaysWithTotalsOfItsItemsAndOpensADay() {
        DietPlanDaysActivity activity = days("dietPlanId", "701", "dietPlanName", "Lean Start", "screenType", "home");
        assertEquals("330 kcal", activity.earnedCaloriesText.getText().toString());
        assertEquals("18.5 gm", activity.proteinText.getText().toString());
        assertEquals("Drink water", activity.noteText.getText().toString());
        // The expected text ends in two spaces and must match exactly.
        assertEquals("Assigned to: 1 customer  ", activity.assignDietText.getText().toString());
        View day = DietSteps.row(activity.daysRecyclerView, 0);
        assertEquals("Day 1 1 meal", BackendTestRunner.texts(day));
        day.performClick();
        // Tapping a day only records a started intent; the test reads its target class and the day
        // id it carries.
        Intent meals = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainerDietMealListActivity.class.getName(), meals.getComponent().getClassName());
        assertEquals("711", meals.getStringExtra("dayId"));
    }

    @Test
    public void editsThePlanNote() {
        DietPlanDaysActivity activity = days("dietPlanId", "701", "screenType", "home");
        activity.findViewById(R.id.imgEditNote).performClick();
        DietSteps.note(activity, "Two litres of water");
        // Polls on the prefix so the wait ends once the update has reached the label, then checks
        // both the label and the stored Notes.
        BackendTestRunner.idleUntil(() -> activity.noteText.getText().toString().startsWith("Two"));
        assertEquals("Two litres of water", activity.noteText.getText().toString());
        assertEquals("Two litres of water", DietSteps.held("DietPlans", "DietPlanId", "701").get("Notes"));
    }

    @Test
    public void goingBackFromAnIncompletePlanDeletesIt() {
        DietPlanDaysActivity activity = days("dietPlanId", "701", "screenType", "home");
        // The answer is the dialog's message; after the negative button the activity must finish
        // and plan 701 must be gone from the server.
        activity.onBackPressed();
        assertTrue(DietSteps.answer(DialogInterface.BUTTON_NEGATIVE).startsWith("Plan is incomplete"));
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertNull(DietSteps.held("DietPlans", "DietPlanId", "701"));
    }

    @Test
    public void aClientsCompletePlanShowsItsAssignmentAndIsNotified() {
        // Copies meal 761 as meal 762 under day 752 and item 771 as item 773 under that meal, so
        // day 752 gains a meal with an item; without these rows the same plan is refused in the
        // last test.
        java.util.Map<String, Object> dinner = new java.util.HashMap<>(DietSteps.held("DietMeals", "MealId", "761"));
        dinner.put("MealId", "762");
        dinner.put("DayId", "752");
        TestServer.get().table("DietMeals").add(dinner);
        java.util.Map<String, Object> rice = new java.util.HashMap<>(DietSteps.held("DietMealItems", "ItemId", "771"));
        rice.put("ItemId", "773");
        rice.put("MealId", "762");
        TestServer.get().table("DietMealItems").add(rice);
        DietPlanDaysActivity activity = days("clientId", "101", "clientType", "MPT");
        assertEquals("Lean Start", activity.screenHeading.getText().toString());
        assertEquals("Assigned on: 2026-01-06", activity.assignDietText.getText().toString());
        assertEquals(View.VISIBLE, activity.notifyButton.getVisibility());
        activity.notifyButton.performClick();
        DietSteps.answer(DialogInterface.BUTTON_POSITIVE);
        // Waits for the notification row that follows the positive answer to the confirm dialog.
        BackendTestRunner.idleUntil(() -> !TestServer.get().table("ClientNotifications").isEmpty());
        assertEquals("DIET", DietSteps.held("ClientNotifications", "CustomerUserId", "101").get("PlanType"));
    }

    @Test
    public void anIncompleteClientPlanIsNotNotified() {
        DietPlanDaysActivity activity = days("clientId", "101", "clientType", "MPT");
        activity.notifyButton.performClick();
        // The toast is read straight after the click, with no wait.
        assertEquals("Please complete your plan before trying to notify your client", BackendTestRunner.toastText());
    }
}
