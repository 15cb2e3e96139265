/*
 * Exercises the trainer's recipe screen against a freshly reset test server after signing in. The
 * tests list the seeded recipe and open its details, run a search that matches nothing, and fill
 * the add-recipe form. For the form, they check that every entered value is stored in its own
 * column of the server's Foods table. Each test opens the activity and waits for the list to load
 * before it touches any view. It then checks both what the screen shows and what the server holds.
 */
package com.elsaro.trainerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;

@RunWith(BackendTestRunner.class)
public class MyRecipesActivityTest {

    @Before
    public void setUp() {
        // Resetting before signing in gives every test the same seeded data, so the list starts
        // with exactly one recipe.
        TestServer.get().reset();
        DietSteps.signIn();
    }

    @Test
    public void listsTheTrainersRecipesAndOpensOnesDetails() {
        MyRecipesActivity activity = DietSteps.open(MyRecipesActivity.class);
        // The list is filled only after the server answers, so checking its size before this wait
        // could see an empty list.
        BackendTestRunner.idleUntil(() -> activity.recipeList.size() > 0);
        assertEquals(1, activity.recipeList.size());
        View row = DietSteps.row(activity.recipeRecyclerView, 0);
        assertEquals("Protein Smoothie 1 cup | 210 kcal | 5", BackendTestRunner.texts(row));
        row.performClick();
        // The row click starts the details screen through an intent; capturing it lets the test
        // build that screen itself with the same extras.
        Intent details = shadowOf(activity).getNextStartedActivity();
        // Robolectric does not launch the started activity, so the details screen is driven
        // through create, start, postCreate and resume by hand, then waited on until its name
        // field is filled.
        RecipeDetailsActivity recipe = Robolectric.buildActivity(RecipeDetailsActivity.class, details).create().start().postCreate(null).resume().get();
        BackendTestRunner.idleUntil(() -> recipe.nameText.getText().length() > 0);
        assertEquals("Protein Smoothie", recipe.nameText.getText().toString());
        assertEquals("Blend banana, milk and whey", recipe.notesText.getText().toString());
    }

    @Test
    public void aSearchThatMatchesNoRecipeSaysSo() {
        MyRecipesActivity activity = DietSteps.open(MyRecipesActivity.class);
        BackendTestRunner.idleUntil(() -> activity.recipeList.size() > 0);
        // No seeded recipe matches this text, so the filtered list is empty and the empty label
        // must become visible.
        activity.searchEditText.setText("pasta");
        BackendTestRunner.idleUntil(() -> activity.noDataLabel.getVisibility() == View.VISIBLE);
        assertEquals("No recipes found", activity.noDataLabel.getText().toString());
    }

    @Test
    public void addsARecipeWithEachValueUnderItsOwnField() {
        // Storage and camera permissions are granted before the screen opens, so no permission
        // check in the add flow stops the form.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MyRecipesActivity activity = DietSteps.open(MyRecipesActivity.class);
        // The form's unit spinners and category picker are built from data the server sends, so
        // the test waits for units, categories and the one seeded recipe before opening it.
        BackendTestRunner.idleUntil(() -> activity.mealItemUnits != null && activity.dietCategory != null && activity.recipeList.size() == 1);
        activity.addRecipeButton.performClick();
        View view = DietSteps.dialog(activity);
        // The add form is found under the tag FILTER_SHEET; its child fragment manager later holds
        // the category picker opened from the form.
        androidx.fragment.app.Fragment form = activity.getSupportFragmentManager().findFragmentByTag("FILTER_SHEET");
        ((EditText) view.findViewById(R.id.etFoodName)).setText("overnight oats");
        view.findViewById(R.id.rbVeg).performClick();
        view.findViewById(R.id.rbRaw).performClick();
        ((EditText) view.findViewById(R.id.etQuantity)).setText("1");
        ((Spinner) view.findViewById(R.id.spQuantityUnit)).setSelection(4);
        // Idling here delivers the quantity-unit selection before the next spinner is set, so the
        // two picks are handled in order.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((Spinner) view.findViewById(R.id.spUnitQty)).setSelection(2);
        ((EditText) view.findViewById(R.id.extUnitQty)).setText("300");
        ((Spinner) view.findViewById(R.id.spPrimarySource)).setSelection(1);
        view.findViewById(R.id.txtSelectCategory).performClick();
        // Idling lets the category picker attach as a child fragment of the form before its list
        // is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView options = form.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerviewCustom);
        // Picking the first option is what the expected CatergoryId of 1 below relies on.
        DietSteps.row(options, 0).findViewById(R.id.txtValue).performClick();
        for (int[] field : new int[][]{{R.id.etProtein, 12}, {R.id.etFats, 8}, {R.id.etCarbs, 45}, {R.id.etFibers, 6}}) {
            ((EditText) view.findViewById(field[0])).setText("" + field[1]);
        }
        ((EditText) view.findViewById(R.id.etTime)).setText("10");
        ((EditText) view.findViewById(R.id.etAddNote)).setText("Soak oats in milk overnight");
        ((EditText) view.findViewById(R.id.etVideoLink)).setText("https://youtu.be/oats123");
        ((EditText) view.findViewById(R.id.etPdfLink)).setText("https://example.com/oats.pdf");
        view.findViewById(R.id.btnSubmit).performClick();
        // Both the stored row and the refreshed list of two recipes are awaited, since the save
        // and the reload finish at different times.
        BackendTestRunner.idleUntil(() -> DietSteps.held("Foods", "ItemName", "Overnight oats") != null && activity.recipeList.size() == 2);
        Map<String, Object> recipe = DietSteps.held("Foods", "ItemName", "Overnight oats");
        // The name typed as lowercase is looked up with a capital first letter, so the stored name
        // is capitalised. The expected 300.0 calories equal 4 x 12 + 9 x 8 + 4 x 45 from the
        // protein, fat and carbs typed, with fibre left out. QuantityInGms stays empty because a
        // value in ml was given.
        String[][] expected = {{"TrainerUserId", "1"}, {"IsRecipe", "1"}, {"IsVeg", "1"}, {"FoodSubType", "RAW"}, {"Quantity", "1"},
                {"QuantityUnits", "cup"}, {"QuantityInMl", "300"}, {"QuantityInGms", ""}, {"Calories", "300.0"}, {"ProtiensInGms", "12"},
                {"FatsInGms", "8"}, {"CarbsInGms", "45"}, {"FibersInGms", "6"}, {"PrimarySource", "Carbs"}, {"CatergoryId", "1"},
                {"PrepTime", "10"}, {"Notes", "Soak oats in milk overnight"}, {"VideoLink", "https://youtu.be/oats123"},
                {"PDFLink", "https://example.com/oats.pdf"}};
        // The column name is passed as the assert message, so a failure names the field that was
        // stored wrongly.
        for (String[] field : expected) assertEquals(field[0], field[1], recipe.get(field[0]));
        assertEquals("Recipe added successfully", BackendTestRunner.toastText());
        // The new list entry is matched to the stored row by the server's MasterItemId, which must
        // equal the entry's item id.
        assertEquals("Overnight oats", activity.recipeList.stream().filter(r -> recipe.get("MasterItemId").equals(r.getItemId())).findFirst().get().getItemName());
    }
}
