/*
 * Checks one day of a diet plan: its meals, the items inside each meal, the totals, and the edit,
 * delete, public-request, note and add actions. Each action that reloads the day is timed the same
 * way: the test sets mealPlan to null, acts, then waits until the screen sets mealPlan again, so
 * assertions read refreshed totals. The quantity tests trace how calories and protein scale from
 * an item's stored values, by grams or by pieces.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;

@RunWith(BackendTestRunner.class)
public class TrainerDietMealListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        DietSteps.signIn();
    }

    private TrainerDietMealListActivity day() {
        TrainerDietMealListActivity activity = DietSteps.open(TrainerDietMealListActivity.class, "dietPlanId", "701", "dietPlanName", "Lean Start",
                "dayId", "711", "dayName", "Day 1", "screenType", "home");
        BackendTestRunner.idleUntil(() -> activity.mealPlan != null);
        return activity;
    }

    private View item(TrainerDietMealListActivity activity, int position) {
        // Items sit in a nested RecyclerView inside the first meal row; both levels are bound
        // before the item at the given position is returned.
        return DietSteps.bound((RecyclerView) DietSteps.bound(activity.mealRecycler, 0).findViewById(R.id.recyclerMealItems), position);
    }

    private void reloaded(TrainerDietMealListActivity activity) {
        activity.mealPlan = null;
        BackendTestRunner.idleUntil(() -> activity.mealPlan != null);
    }

    @Test
    public void showsTheDaysMealsWithTheTotalsOfTheirItems() {
        TrainerDietMealListActivity activity = day();
        assertTrue(BackendTestRunner.texts(DietSteps.bound(activity.mealRecycler, 0)).startsWith("Breakfast"));
        assertTrue(BackendTestRunner.texts(item(activity, 0)).startsWith("Oats\nQuantity: 50 grams"));
        // The day's 330 kcal is the sum of its two items, 190 and 140, as the edit dialogs below
        // show.
        assertEquals("330 kcal", activity.earnedCaloriesText.getText().toString());
        assertEquals("18.5 gm", activity.proteinText.getText().toString());
    }

    @Test
    public void changingAnItemsQuantityStartsFromItsValuesAndScalesThem() {
        TrainerDietMealListActivity activity = day();
        DietSteps.menu(item(activity, 1).findViewById(R.id.moreImg), R.id.edit);
        // Item 1's dialog is opened only to read its 140 kcal, then closed before item 0 is
        // edited.
        assertEquals("140 kcal", ((android.widget.TextView) DietSteps.dialog(activity).findViewById(R.id.txtCalories)).getText().toString());
        DietSteps.dialog(activity).findViewById(R.id.imgClose).performClick();
        DietSteps.menu(item(activity, 0).findViewById(R.id.moreImg), R.id.edit);
        View dialog = DietSteps.dialog(activity);
        assertEquals("190 kcal", ((android.widget.TextView) dialog.findViewById(R.id.txtCalories)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etQuantity)).setText("100");
        // Clearing mealPlan before the click lets the wait below tell the reload apart from the
        // data already shown.
        activity.mealPlan = null;
        dialog.findViewById(R.id.btnAddFood).performClick();
        BackendTestRunner.idleUntil(() -> activity.mealPlan != null);
        java.util.Map<String, Object> saved = DietSteps.held("DietMealItems", "ItemId", "741");
        // Oats at 50 grams gave 190 kcal, so 100 grams doubles it to 380; QuantityInGms equals
        // Quantity for a gram item, and MasterItemId is kept.
        assertEquals(saved.toString(), "100 100 380 13 801", saved.get("Quantity") + " " + saved.get("QuantityInGms") + " " + saved.get("Calories")
                + " " + saved.get("ProtiensInGms") + " " + saved.get("MasterItemId"));
        // The day total moves by the item's change: 330 - 190 + 380 = 520.
        assertEquals("520 kcal", activity.earnedCaloriesText.getText().toString());
    }

    @Test
    public void changingTheQuantityOfAnItemInPiecesScalesFromOnePiece() {
        TrainerDietMealListActivity activity = day();
        DietSteps.menu(item(activity, 1).findViewById(R.id.moreImg), R.id.edit);
        View dialog = DietSteps.dialog(activity);
        ((EditText) dialog.findViewById(R.id.etQuantity)).setText("3");
        // Item 1 showed 140 kcal, and 3 pieces give 210, that is 70 kcal per piece; the dialog
        // updates this as soon as the quantity text changes.
        assertEquals("210 kcal", ((android.widget.TextView) dialog.findViewById(R.id.txtCalories)).getText().toString());
        activity.mealPlan = null;
        dialog.findViewById(R.id.btnAddFood).performClick();
        BackendTestRunner.idleUntil(() -> activity.mealPlan != null);
        java.util.Map<String, Object> saved = DietSteps.held("DietMealItems", "ItemId", "742");
        // QuantityInGms of 150.0 for 3 pieces puts one piece at 50 grams, and the unit stays
        // "piece".
        assertEquals(saved.toString(), "3 piece 150.0 210 18", saved.get("Quantity") + " " + saved.get("QuantityUnits") + " "
                + saved.get("QuantityInGms") + " " + saved.get("Calories") + " " + saved.get("ProtiensInGms"));
        // 330 - 140 + 210 = 400.
        assertEquals("400 kcal", activity.earnedCaloriesText.getText().toString());
    }

    @Test
    public void deletesAnItemWithItsAlternatesThenTheMeal() {
        TrainerDietMealListActivity activity = day();
        // Deleting item 0 must remove item 741 and row 743 with it.
        DietSteps.menu(item(activity, 0).findViewById(R.id.moreImg), R.id.delete);
        activity.mealPlan = null;
        DietSteps.answer(DialogInterface.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> activity.mealPlan != null);
        assertNull(DietSteps.held("DietMealItems", "ItemId", "741"));
        assertNull(DietSteps.held("DietMealItems", "ItemId", "743"));
        // Only item 1's 140 kcal remains after the delete.
        assertEquals("140 kcal", activity.earnedCaloriesText.getText().toString());
        // Deleting the meal itself leaves the day with no meals, so the empty text shows.
        DietSteps.bound(activity.mealRecycler, 0).findViewById(R.id.imgDelete).performClick();
        activity.mealPlan = null;
        DietSteps.answer(DialogInterface.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> activity.mealPlan != null);
        assertNull(DietSteps.held("DietMeals", "MealId", "721"));
        assertEquals("No Meal List Found", activity.errorText.getText().toString());
    }

    @Test
    public void requestsThePlanBePublicAndEditsTheDayNote() {
        TrainerDietMealListActivity activity = day();
        activity.publicSwitch.setChecked(true);
        // The label changes only after the request returns, so the wait keys on it before
        // RequestedPublic is read.
        BackendTestRunner.idleUntil(() -> activity.dietLabel.getText().toString().startsWith("Requested"));
        assertEquals("Requested Diet Plan as Public", activity.dietLabel.getText().toString());
        assertEquals("1", DietSteps.held("DietPlans", "DietPlanId", "701").get("RequestedPublic"));
        activity.findViewById(R.id.imgEditNote).performClick();
        DietSteps.note(activity, "No sugar");
        BackendTestRunner.idleUntil(() -> activity.noteText.getText().toString().equals("No sugar"));
        assertEquals("No sugar", DietSteps.held("DietDays", "DayId", "711").get("DayNotes"));
    }

    @Test
    public void addMealOpensTheMealForm() {
        TrainerDietMealListActivity activity = day();
        activity.findViewById(R.id.txtAddNewDietPlanMeal).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainerAddMealPlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("711", next.getStringExtra("dayId"));
    }

    @Test
    public void aDayTheServerRefusesOffersToRetry() {
        TrainerDietMealListActivity activity = DietSteps.open(TrainerDietMealListActivity.class, "dietPlanId", "999", "dayId", "711", "screenType", "home");
        // Plan 999 with day 711 must fail to load; the wait reads the whole window's text for the
        // retry message, and mealPlan stays null.
        BackendTestRunner.idleUntil(() -> BackendTestRunner.texts(activity.getWindow().getDecorView()).contains("Unable to load data"));
        assertTrue(BackendTestRunner.texts(activity.getWindow().getDecorView()).contains("Unable to load data RETRY"));
        assertNull(activity.mealPlan);
    }
}
