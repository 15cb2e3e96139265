/*
 * Checks the diet plan list in the modes chosen by the screenType extra: home for the trainer's
 * own plans, client for assigning or creating a client's plan, history for a client's past plans,
 * and copyDiet for copying meals into a given plan day. Tests drive the row buttons and the row
 * popup menu, answer confirm and result dialogs through DietSteps.answer, then check the server
 * tables. Copy and assign are also checked through the DietMealItems count, so the item rows must
 * be duplicated along with the plan. The last test drives the lifecycle by hand so that a pause
 * and resume must not repeat a copy.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.network.RetrofitClient;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;

@RunWith(BackendTestRunner.class)
public class TrainerDietPlanListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        DietSteps.signIn();
    }

    private TrainerDietPlanListActivity list(String... extras) {
        TrainerDietPlanListActivity activity = DietSteps.open(TrainerDietPlanListActivity.class, extras);
        // Waits for either rows or the error view, so the helper also returns for a list that
        // loads empty.
        BackendTestRunner.idleUntil(() -> activity.dietPlanItems.size() > 0 || activity.errorView.getVisibility() == View.VISIBLE);
        return activity;
    }

    private void menu(TrainerDietPlanListActivity activity, int item) {
        // Opens the popup of row 0 only, so every menu test acts on the first plan.
        DietSteps.row(activity.planRecyclerView, 0).findViewById(R.id.imgMore).performClick();
        ShadowPopupMenu popup = org.robolectric.Shadows.shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // The listener is called with the item found by id, which runs the screen's menu handling
        // without clicking inside the popup.
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(item));
    }

    @Test
    public void listsAndSearchesTheTrainersPlans() {
        TrainerDietPlanListActivity activity = list("screenType", "home");
        View row = DietSteps.row(activity.planRecyclerView, 0);
        assertEquals("Lean Start", BackendTestRunner.texts(row.findViewById(R.id.txtDietTitle)));
        // Goal, level and assigned count are joined by " | " in one label.
        assertEquals("Weight Loss | Beginner | Assigned to 1", BackendTestRunner.texts(row.findViewById(R.id.txtDietDetails)));
        // "keto" matches no plan, so the wait ends on the error view.
        activity.searchEditText.setText("keto");
        BackendTestRunner.idleUntil(() -> activity.errorView.getVisibility() == View.VISIBLE);
        assertEquals("No Diet Plan Found", activity.errorView.getText().toString());
    }

    @Test
    public void deletingAPlanWarnsOfItsClientsAndRemovesIt() {
        TrainerDietPlanListActivity activity = list("screenType", "home");
        menu(activity, R.id.delete);
        // The confirm text names how many clients hold the plan before the positive button deletes
        // it.
        String warning = DietSteps.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(warning, warning.contains("assigned to 1 client."));
        BackendTestRunner.idleUntil(() -> activity.errorView.getVisibility() == View.VISIBLE);
        assertNull(DietSteps.held("DietPlans", "DietPlanId", "701"));
        // Item 741 must go with plan 701, so deleting a plan also removes its meal items.
        assertNull(DietSteps.held("DietMealItems", "ItemId", "741"));
        assertEquals("No Diet Plan Found", activity.errorView.getText().toString());
    }

    @Test
    public void copyingAPlanMakesANewOneWithItsMeals() {
        TrainerDietPlanListActivity activity = list("screenType", "home");
        menu(activity, R.id.copyPlan);
        DietSteps.answer(DialogInterface.BUTTON_POSITIVE);
        // BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL are -1, -2 and -3, so answer(0)
        // names no button; it is polled here to read the showing message, and a null result keeps
        // the wait going.
        BackendTestRunner.idleUntil(() -> DietSteps.answer(0) != null && DietSteps.answer(0).startsWith("Plan has been"));
        DietSteps.answer(DialogInterface.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> activity.dietPlanItems.size() == 2);
        // The copy is listed first and named with " (Copy)" after its source.
        assertEquals("Lean Start (Copy)", activity.dietPlanItems.get(0).getDietPlanName());
        String copyId = activity.dietPlanItems.get(0).getDietPlanId();
        assertNotNull(DietSteps.held("DietDays", "DietPlanId", copyId));
        // Eight item rows after the copy, the same count the assign test expects, so both
        // duplicate the source plan's items.
        assertEquals(8, TestServer.get().table("DietMealItems").size());
    }

    @Test
    public void assignsAPlanToAClientAndOpensTheClientsPlan() {
        TrainerDietPlanListActivity activity = list("screenType", "client", "clientId", "102", "clientName", "Meera Iyer", "clientType", "MPT");
        // In client mode the first dialog awaited is already the success message, with no confirm
        // answered before it.
        DietSteps.row(activity.planRecyclerView, 0).findViewById(R.id.txtAssignPlan).performClick();
        BackendTestRunner.idleUntil(() -> DietSteps.answer(0) != null && DietSteps.answer(0).startsWith("Diet Plan"));
        assertEquals("Diet Plan assigned successfully.", DietSteps.answer(DialogInterface.BUTTON_POSITIVE));
        BackendTestRunner.idleUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        android.content.Intent days = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DietPlanDaysActivity.class.getName(), days.getComponent().getClassName());
        assertEquals("102", days.getStringExtra("clientId"));
        // The client's new plan points back to plan 701 through SourcePlanId and is marked
        // current.
        java.util.Map<String, Object> plan = DietSteps.held("DietPlans", "CustomerUserId", "102");
        assertEquals("701", plan.get("SourcePlanId"));
        assertEquals("1", plan.get("IsCurrent"));
        assertEquals(8, TestServer.get().table("DietMealItems").size());
    }

    @Test
    public void showsAClientsPlanHistory() {
        // History mode for client 101 lists plan 702 only, and its rows hide the more menu.
        TrainerDietPlanListActivity activity = list("screenType", "history", "clientId", "101");
        assertEquals("Diet Plan History", activity.navBarTitleView.getText().toString());
        assertEquals(1, activity.dietPlanItems.size());
        assertEquals("702", activity.dietPlanItems.get(0).getDietPlanId());
        assertEquals(View.GONE, DietSteps.row(activity.planRecyclerView, 0).findViewById(R.id.imgMore).getVisibility());
    }

    /** A copied breakfast stands on day 712, with its three item rows. */
    private static void assertBreakfastCopiedToDay712() {
        // Finds the copied meal by day 712 and counts the item rows carrying its new MealId; 3
        // rows, against the "2 items" label in the one-meal copy test.
        java.util.Map<String, Object> copied = DietSteps.held("DietMeals", "DayId", "712");
        assertEquals("Breakfast", copied.get("MealName"));
        assertEquals(3, TestServer.get().table("DietMealItems").stream().filter(i -> copied.get("MealId").equals(i.get("MealId"))).count());
    }

    @Test
    public void copiesAPlansMealsIntoTheDayItWasOpenedFor() {
        // copyDiet mode carries the target plan and day, and the row button then asks what to copy
        // from the chosen plan.
        TrainerDietPlanListActivity activity = list("screenType", "copyDiet", "copyToDietPlanId", "701", "copyToDayId", "712");
        DietSteps.row(activity.planRecyclerView, 0).findViewById(R.id.txtAssignPlan).performClick();
        androidx.recyclerview.widget.RecyclerView options = DietSteps.dialog(activity).findViewById(R.id.recyclerview);
        // Option 0 copies every day's meals; the one-meal test picks option 1 and then a single
        // meal.
        assertEquals("All days", BackendTestRunner.texts(DietSteps.row(options, 0)));
        DietSteps.row(options, 0).performClick();
        BackendTestRunner.idleUntil(() -> DietSteps.answer(0) != null);
        assertEquals("Meals have been copied", DietSteps.answer(DialogInterface.BUTTON_POSITIVE));
        assertBreakfastCopiedToDay712();
        // After the result dialog is answered the screen finishes itself.
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copiesOneMealOfADayIntoTheDayTheMealListWasOpenedFor() {
        TrainerDietMealListActivity day2 = DietSteps.open(TrainerDietMealListActivity.class, "dietPlanId", "701", "dietPlanName", "Lean Start",
                "dayId", "712", "dayName", "Day 2", "screenType", "home");
        BackendTestRunner.idleUntil(() -> day2.mealPlan != null);
        day2.findViewById(R.id.txtCopyMeal).performClick();
        // Day 712's copy button starts the plan list, and the test builds that intent as a real
        // activity, so the extras come from the day screen.
        android.content.Intent copy = org.robolectric.Shadows.shadowOf(day2).getNextStartedActivity();
        TrainerDietPlanListActivity activity = org.robolectric.Robolectric.buildActivity(TrainerDietPlanListActivity.class, copy)
                .create().start().postCreate(null).resume().get();
        BackendTestRunner.idleUntil(() -> activity.dietPlanItems.size() > 0);
        DietSteps.row(activity.planRecyclerView, 0).findViewById(R.id.txtAssignPlan).performClick();
        // Choosing row 1 of the first dialog must lead to a second dialog listing meals, fetched
        // again on the next line.
        DietSteps.row(DietSteps.dialog(activity).findViewById(R.id.recyclerview), 1).performClick();
        androidx.recyclerview.widget.RecyclerView meals = DietSteps.dialog(activity).findViewById(R.id.recyclerview);
        // Each meal option shows its name, time and item count.
        assertEquals("Breakfast (08:00 AM), 2 items", BackendTestRunner.texts(DietSteps.row(meals, 0)));
        DietSteps.row(meals, 0).performClick();
        BackendTestRunner.idleUntil(() -> DietSteps.answer(0) != null);
        assertEquals("Meals have been copied", DietSteps.answer(DialogInterface.BUTTON_POSITIVE));
        assertBreakfastCopiedToDay712();
    }

    @Test
    public void createsACustomPlanForAClient() {
        TrainerDietPlanListActivity activity = list("screenType", "client", "clientId", "101", "clientName", "Ravi Kumar", "clientType", "MPT");
        // Waits for workoutPlan as well as the rows before opening the form.
        BackendTestRunner.idleUntil(() -> activity.workoutPlan != null);
        activity.findViewById(R.id.linearAddDietPlan).performClick();
        View form = DietSteps.dialog(activity);
        ((android.widget.EditText) form.findViewById(R.id.etPlanName)).setText("Ravi Custom");
        ((android.widget.EditText) form.findViewById(R.id.etTotalDays)).setText("21");
        // choose is given the dialog's view directly, since the form's fields sit in the dialog,
        // not in the activity layout.
        DietSteps.choose(activity, form.findViewById(R.id.txtSelectGoal), "Weight Loss");
        // The dialog is fetched again after the goal choice, before the level is chosen.
        DietSteps.choose(activity, DietSteps.dialog(activity).findViewById(R.id.txtSelectLevel), "Beginner");
        DietSteps.dialog(activity).findViewById(R.id.btnSubmit).performClick();
        BackendTestRunner.idleUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DietPlanDaysActivity.class.getName(), org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        java.util.Map<String, Object> plan = DietSteps.held("DietPlans", "DietPlanName", "Ravi Custom");
        assertEquals(plan.toString(), "101", plan.get("CustomerUserId"));
        assertEquals("Weight Loss", plan.get("DietPlanGoal"));
        assertEquals("Beginner", plan.get("DietPlanLevel"));
        assertEquals("21", plan.get("DietPlanTotalDays"));
        // Making the new plan current drops the client's earlier plan 702 to IsCurrent 0.
        assertEquals("1", plan.get("IsCurrent"));
        assertEquals("0", DietSteps.held("DietPlans", "DietPlanId", "702").get("IsCurrent"));
    }

    @Test
    public void aPlanCopiedBeforeTheScreenWasLeftIsCopiedOnceWhenItComesBack() {
        // The controller is kept so the same activity can be paused and resumed later; the intent
        // sets only the mode, with no component.
        ActivityController<TrainerDietPlanListActivity> screen = Robolectric.buildActivity(TrainerDietPlanListActivity.class,
                new Intent().putExtra("screenType", "home")).create().start().postCreate(null).resume();
        TrainerDietPlanListActivity activity = screen.get();
        BackendTestRunner.idleUntil(() -> activity.dietPlanItems.size() > 0);
        menu(activity, R.id.copyPlan);
        DietSteps.answer(DialogInterface.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> DietSteps.answer(0) != null && DietSteps.answer(0).startsWith("Plan has been"));
        // the trainer leaves the app with the success message showing, then comes back
        screen.pause().resume();
        // Waits until the HTTP client has no calls running, so any copy request a resume might
        // send has finished before counting.
        BackendTestRunner.idleUntil(() -> RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        // Exactly one copy must exist: resuming with the success message still showing must not
        // send the copy again.
        assertEquals(1, TestServer.get().table("DietPlans").stream().filter(p -> "Lean Start (Copy)".equals(p.get("DietPlanName"))).count());
    }
}
