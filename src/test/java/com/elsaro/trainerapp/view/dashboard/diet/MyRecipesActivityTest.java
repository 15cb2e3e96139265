package com.elsaro.trainerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;

@RunWith(BackendTestRunner.class)
public class MyRecipesActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        DietSteps.signIn();
    }

    @Test
    public void listsTheTrainersRecipesAndOpensOnesDetails() {
        MyRecipesActivity activity = DietSteps.open(MyRecipesActivity.class);
        BackendTestRunner.idleUntil(() -> activity.recipeList.size() > 0);
        assertEquals(1, activity.recipeList.size());
        View row = DietSteps.row(activity.recipeRecyclerView, 0);
        assertEquals("Protein Smoothie 1 cup | 210 kcal | 5", BackendTestRunner.texts(row));
        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        RecipeDetailsActivity recipe = Robolectric.buildActivity(RecipeDetailsActivity.class, details).create().start().postCreate(null).resume().get();
        BackendTestRunner.idleUntil(() -> recipe.nameText.getText().length() > 0);
        assertEquals("Protein Smoothie", recipe.nameText.getText().toString());
        assertEquals("Blend banana, milk and whey", recipe.notesText.getText().toString());
    }

    @Test
    public void aSearchThatMatchesNoRecipeSaysSo() {
        MyRecipesActivity activity = DietSteps.open(MyRecipesActivity.class);
        BackendTestRunner.idleUntil(() -> activity.recipeList.size() > 0);
        activity.searchEditText.setText("pasta");
        BackendTestRunner.idleUntil(() -> activity.noDataLabel.getVisibility() == View.VISIBLE);
        assertEquals("No recipes found", activity.noDataLabel.getText().toString());
    }
}
