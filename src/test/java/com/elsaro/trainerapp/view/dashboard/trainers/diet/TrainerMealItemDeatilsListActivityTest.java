/*
 * Checks the screen that lists a meal's items against the test server. Each test resets the
 * server, signs in, and opens the list with the extras a meal's link passes. It then waits for the
 * adapter before touching any row. One test reads the first row, follows its click into the item
 * form, changes quantity and calories, and checks what item 741 holds once the form closes. The
 * other test deletes the second row and checks that item 742 is gone and one row is left.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;

@RunWith(BackendTestRunner.class)
public class TrainerMealItemDeatilsListActivityTest {

    @Before
    public void setUp() {
        // Reset comes before sign-in, so every test starts from the same seeded tables and signs
        // in against them.
        TestServer.get().reset();
        DietSteps.signIn();
    }

    /** Opened as a meal's "View" link does (MealViewClickListener). */
    private TrainerMealItemDeatilsListActivity items() {
        TrainerMealItemDeatilsListActivity activity = DietSteps.open(TrainerMealItemDeatilsListActivity.class, "mealId", "721",
                "mealName", "Breakfast", "mealTime", "08:00 AM", "dietPlanId", "701", "dietPlanName", "Lean Start", "planStatus", "Private",
                "screenType", "display");
        // The adapter is only set once the items have loaded, so rows exist after this wait.
        BackendTestRunner.idleUntil(() -> activity.mealItemAdapter != null);
        return activity;
    }

    @Test
    public void listsAMealsItemsAndEditsOneByTheForm() {
        TrainerMealItemDeatilsListActivity activity = items();
        View row = DietSteps.row(activity.mealItemsRecycler, 0);
        // All of the row's texts are compared as one string, so a change to any value, unit or
        // order fails here.
        assertEquals("Oats Quantity: 50 grams 190 kcal | P 6.5 g | C 33 g | F 3.5 g | Fibre 5 g", BackendTestRunner.texts(row));
        row.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // The form is built from the intent the row click started and driven to resume, which lets
        // it load the item named in that intent.
        TrainerAddMealItemActivity form = Robolectric.buildActivity(TrainerAddMealItemActivity.class, edit).create().start().postCreate(null).resume().get();
        // The spinner gets its adapter once the units have loaded, so its selection is only read
        // after that.
        BackendTestRunner.idleUntil(() -> form.mealUnitSpinner.getAdapter() != null);
        assertEquals("Oats", form.itemNameInput.getText().toString());
        assertEquals("Gram", form.mealUnitSpinner.getSelectedItem().toString());
        form.itemQuantityInput.setText("80");
        form.caloriesInput.setText("304");
        form.findViewById(R.id.txtMealItemRecord).performClick();
        // The form finishes after a save, so once it is finishing the server already has the
        // update.
        BackendTestRunner.idleUntil(form::isFinishing);
        assertEquals("80", DietSteps.held("DietMealItems", "ItemId", "741").get("Quantity"));
        assertEquals("304", DietSteps.held("DietMealItems", "ItemId", "741").get("Calories"));
        // Primary source is not touched in the form, so the saved item must keep the "Carbs" it
        // had.
        assertEquals("Carbs", DietSteps.held("DietMealItems", "ItemId", "741").get("PrimarySource"));
    }

    @Test
    public void deletesAnItem() {
        TrainerMealItemDeatilsListActivity activity = items();
        DietSteps.row(activity.mealItemsRecycler, 1).findViewById(R.id.imgDelete).performClick();
        // Clearing the adapter makes the wait below pass only after the list is rebuilt following
        // the delete, not on the old adapter.
        activity.mealItemAdapter = null;
        DietSteps.answer(DialogInterface.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> activity.mealItemAdapter != null);
        assertNull(DietSteps.held("DietMealItems", "ItemId", "742"));
        // Two rows before the delete leave one after it.
        assertEquals(1, activity.mealItemAdapter.getItemCount());
    }
}
