/*
 * Tests FoodItemListActivity opened from meal 721 with an empty customer and date. The tests
 * browse, search and filter the food database, delete a trainer-added food, log a food to the meal
 * and add a trainer's own food through the form sheet. log and addOwnFood drive the dialogs and
 * wait on the server's DietMealItems and Foods tables, whose seeded row counts the waits rely on.
 * The last test also opens the meal day in TrainerDietMealListActivity and edits the logged item
 * there. Several checks compare the calories the server stored against the nutrients that were
 * typed in.
 */
package com.elsaro.trainerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;

@RunWith(BackendTestRunner.class)
public class FoodItemListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        DietSteps.signIn();
    }

    /** Opened as a meal's "add item" link does (AddMealItemListener). */
    private FoodItemListActivity foods() {
        FoodItemListActivity activity = DietSteps.open(FoodItemListActivity.class, "mealId", "721", "customerUserId", "", "recordDate", "");
        // The list, the meal units and the categories all load separately. Logging and the
        // category filter use the last two.
        BackendTestRunner.idleUntil(() -> activity.subList.size() > 0 && activity.mealUnitsData != null && activity.categories != null);
        return activity;
    }

    @Test
    public void browsesTheDatabaseWithTheMealsLoggedFoodsMarked() {
        FoodItemListActivity activity = foods();
        // There are four seeded foods. Oats, in row 0, is already in meal 721 and shows Logged.
        // The food in row 2 shows Log.
        assertEquals(4, activity.subList.size());
        assertEquals("Oats", activity.subList.get(0).getItemName());
        assertEquals("Logged", ((android.widget.TextView) DietSteps.row(activity.rvFoodItems, 0).findViewById(R.id.txtLogFood)).getText().toString());
        assertEquals("Log", ((android.widget.TextView) DietSteps.row(activity.rvFoodItems, 2).findViewById(R.id.txtLogFood)).getText().toString());
        // "rice" narrows the list to Brown Rice alone.
        activity.etFoodSearch.setText("rice");
        BackendTestRunner.idleUntil(() -> activity.subList.size() == 1);
        assertEquals("Brown Rice", activity.subList.get(0).getItemName());
    }

    /** Logs the food of a row to the meal with the quantity; returns the meal item the server then holds. */
    private static Map<String, Object> log(FoodItemListActivity activity, int row, String quantity) {
        DietSteps.row(activity.rvFoodItems, row).findViewById(R.id.txtLogFood).performClick();
        View dialog = DietSteps.dialog(activity);
        ((EditText) dialog.findViewById(R.id.etQuantity)).setText(quantity);
        dialog.findViewById(R.id.btnAddFood).performClick();
        // DietMealItems starts with five rows, so a sixth row means the log reached the server,
        // and index 5 is that new item. Each test logs once.
        BackendTestRunner.idleUntil(() -> TestServer.get().table("DietMealItems").size() == 6);
        return TestServer.get().table("DietMealItems").get(5);
    }

    @Test
    public void logsAFoodToTheMeal() {
        // Row 2 is Brown Rice, master item 803. Logging 200 grams stores 220 calories, which is
        // 110 per 100 grams.
        Map<String, Object> logged = log(foods(), 2, "200");
        assertEquals(logged.toString(), "721", logged.get("MealId"));
        assertEquals("803", logged.get("MasterItemId"));
        assertEquals("Brown Rice", logged.get("ItemName"));
        assertEquals("200", logged.get("Quantity"));
        assertEquals("220", logged.get("Calories"));
        assertEquals("200", logged.get("QuantityInGms"));
    }

    @Test
    public void filtersByCategoryAndDeletesAnOwnFood() {
        FoodItemListActivity activity = foods();
        // Choosing Eggs from the filter leaves Boiled Egg alone and names the category. Reset
        // brings back all four foods.
        DietSteps.choose(activity, R.id.filterImg, "Eggs");
        BackendTestRunner.idleUntil(() -> activity.subList.size() == 1);
        assertEquals("Boiled Egg", activity.subList.get(0).getItemName());
        assertEquals("Selected Category Eggs", activity.categoryLbl.getText().toString());
        activity.findViewById(R.id.resetLbl).performClick();
        BackendTestRunner.idleUntil(() -> activity.subList.size() == 4);
        // Row 0 is a database food and has no delete icon. Row 3, Protein Smoothie (804), is the
        // trainer's own, and deleting it removes its Foods row.
        assertEquals(View.GONE, DietSteps.row(activity.rvFoodItems, 0).findViewById(R.id.imgDelete).getVisibility());
        DietSteps.row(activity.rvFoodItems, 3).findViewById(R.id.imgDelete).performClick();
        BackendTestRunner.idleUntil(() -> activity.subList.size() == 3);
        assertEquals(null, DietSteps.held("Foods", "MasterItemId", "804"));
        assertTrue(activity.subList.stream().noneMatch(f -> "Protein Smoothie".equals(f.getItemName())));
    }

    /** Adds a food of the trainer's own through the form: its quantity in the unit at the position (a counted one's grams of one unit), calories, protein, fats, carbs, fibers; the list's message. */
    private String addOwnFood(FoodItemListActivity activity, String name, String quantity, int unit, String unitGrams, int... values) {
        activity.findViewById(R.id.addFoodImg).performClick();
        DietSteps.dialog(activity);
        // The add-food form is the fragment tagged "FILTER_SHEET".
        androidx.fragment.app.Fragment form = activity.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        View view = form.getView();
        ((EditText) view.findViewById(R.id.etFoodName)).setText(name);
        view.findViewById(R.id.rbVeg).performClick();
        view.findViewById(R.id.rbCooked).performClick();
        ((EditText) view.findViewById(R.id.etQuantity)).setText(quantity);
        ((android.widget.Spinner) view.findViewById(R.id.spQuantityUnit)).setSelection(unit);
        // An empty unitGrams skips the per-unit grams. Otherwise the second unit-quantity option
        // is chosen and the grams of one unit are typed.
        if (!unitGrams.isEmpty()) {
            ((android.widget.Spinner) view.findViewById(R.id.spUnitQty)).setSelection(1);
            ((EditText) view.findViewById(R.id.extUnitQty)).setText(unitGrams);
        }
        view.findViewById(R.id.txtSelectCategory).performClick();
        // Idling lets the category picker fragment attach before its first child fragment is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView options = form.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerviewCustom);
        // Option row 0 is picked, which the server saves as category 1.
        DietSteps.row(options, 0).findViewById(R.id.txtValue).performClick();
        // values map in order onto calories, protein, fats, carbs and fibers, so callers must pass
        // at least five.
        int[] fields = {R.id.etCalories, R.id.etProtein, R.id.etFats, R.id.etCarbs, R.id.etFibers};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) view.findViewById(fields[i])).setText("" + values[i]);
        }
        view.findViewById(R.id.btnSubmit).performClick();
        // The wait ends when the new Foods row exists and the success dialog has a button.
        // Pressing its positive button returns the message.
        BackendTestRunner.idleUntil(() -> DietSteps.held("Foods", "ItemName", name) != null && DietSteps.answer(0) != null);
        String message = DietSteps.answer(android.content.DialogInterface.BUTTON_POSITIVE);
        // The list reloads to five foods: the four seeded ones plus the new one, which lands at
        // row 4.
        BackendTestRunner.idleUntil(() -> activity.subList.size() == 5);
        return message;
    }

    @Test
    public void addsAFoodOfTheTrainersOwnInGramsAndLogsItToTheMeal() {
        FoodItemListActivity activity = foods();
        assertEquals("Food item added successfully.", addOwnFood(activity, "Paneer Tikka", "100", 1, "", 260, 18, 20, 4, 1));
        Map<String, Object> food = DietSteps.held("Foods", "ItemName", "Paneer Tikka");
        assertEquals(food.toString(), "1", food.get("TrainerUserId"));
        // The server stores 268 rather than the 260 typed, which matches 18×4 + 20×9 + 4×4 = 268.
        assertEquals("268.0", food.get("Calories"));
        assertEquals("100", food.get("Quantity"));
        assertEquals("grams", food.get("QuantityUnits"));
        assertEquals("1", food.get("CatergoryId"));
        assertTrue(activity.subList.stream().anyMatch(f -> "Paneer Tikka".equals(f.getItemName()) && "1".equals(f.getIsSelfAdded())));
        // Logging 50 grams of row 4 stores half the values: 134 calories and 9 grams of protein.
        Map<String, Object> logged = log(activity, 4, "50");
        assertEquals(logged.toString(), "Paneer Tikka 50 134 9", logged.get("ItemName") + " " + logged.get("QuantityInGms") + " "
                + logged.get("Calories") + " " + logged.get("ProtiensInGms"));
    }

    @Test
    public void anOwnFoodInPiecesLoggedToAMealScalesByThePieceWhenItsQuantityChanges() {
        FoodItemListActivity activity = foods();
        // The Idli quantity is 2 pieces at 40 grams each. 0 calories are typed, and protein 4 plus
        // carbs 20 match 96 kcal for 2 pieces, which is 48 per piece.
        addOwnFood(activity, "Idli", "2", 3, "40", 0, 4, 0, 20, 2);
        log(activity, 4, "3");
        // the food is deleted from the list once logged: the meal item keeps its piece
        DietSteps.row(activity.rvFoodItems, 4).findViewById(R.id.imgDelete).performClick();
        BackendTestRunner.idleUntil(() -> activity.subList.size() == 4);
        // Diet plan 701, day 711, has meal 0, and index 2 of that meal's items is the Idli that
        // was just logged.
        TrainerDietMealListActivity day = DietSteps.open(TrainerDietMealListActivity.class, "dietPlanId", "701", "dietPlanName", "Lean Start",
                "dayId", "711", "dayName", "Day 1", "screenType", "home");
        BackendTestRunner.idleUntil(() -> day.mealPlan != null);
        View item = DietSteps.bound((androidx.recyclerview.widget.RecyclerView) DietSteps.bound(day.mealRecycler, 0).findViewById(R.id.recyclerMealItems), 2);
        DietSteps.menu(item.findViewById(R.id.moreImg), R.id.edit);
        View dialog = DietSteps.dialog(day);
        ((EditText) dialog.findViewById(R.id.etQuantity)).setText("4");
        // Four pieces at 48 kcal each is 192.
        assertEquals("192 kcal", ((android.widget.TextView) dialog.findViewById(R.id.txtCalories)).getText().toString());
        // mealPlan is nulled so the wait that follows sees the reload after the save, and not the
        // earlier load.
        day.mealPlan = null;
        dialog.findViewById(R.id.btnAddFood).performClick();
        BackendTestRunner.idleUntil(() -> day.mealPlan != null);
        // The edit updates row 5 and does not add a row. Four pieces at 40 grams each is 160
        // grams.
        Map<String, Object> saved = TestServer.get().table("DietMealItems").get(5);
        assertEquals(saved.toString(), "Idli 4 piece 160.0 192", saved.get("ItemName") + " " + saved.get("Quantity") + " " + saved.get("QuantityUnits")
                + " " + saved.get("QuantityInGms") + " " + saved.get("Calories"));
    }
}
