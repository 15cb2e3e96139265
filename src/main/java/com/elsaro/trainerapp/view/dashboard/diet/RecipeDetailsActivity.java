/*
 * Finds one recipe by its id by requesting pages of diet items from DietPlanRepository and
 * scanning each page in onDietItemsLoaded. loadPage starts a request with this activity as the
 * listener; each result either shows the match through showRecipe, requests the next page, or
 * shows a not-found or error message. pageNumber and loadedCount carry the paging state from one
 * callback to the next. Only onDietItemsLoaded and onMessage act; the other listener methods are
 * empty.
 */
package com.elsaro.trainerapp.view.dashboard.diet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.api.DietPlanRepository;

/**
 * Shows one recipe (extra recipeId): serving, nutrition, preparation time and ingredients. It
 * pages through the recipe list until it finds the recipe.
 */
public class RecipeDetailsActivity extends AppCompatActivity implements View.OnClickListener, DietPlanRepository.DietPlanListener {

    public ImageButton backButton;
    public TextView navBarTitle, nameText, servingText, macrosText, prepTimeText, notesText, noDataText;
    public ProgressBar loader;
    /**
     * Keeps its empty default when the intent has no "recipeId" extra.
     */
    public String recipeId = "";
    /**
     * pageNumber is the page last requested, starting at 1; loadedCount totals the items scanned
     * so far and is compared with the server's total to decide when to stop.
     */
    public int pageNumber = 1, loadedCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_recipe_details);
        backButton = findViewById(R.id.backBtn);
        navBarTitle = findViewById(R.id.navBarTitle);
        nameText = findViewById(R.id.txtRecipeName);
        servingText = findViewById(R.id.txtRecipeServing);
        macrosText = findViewById(R.id.txtRecipeMacros);
        prepTimeText = findViewById(R.id.txtPrepTime);
        notesText = findViewById(R.id.txtRecipeNotes);
        noDataText = findViewById(R.id.lblNoData);
        loader = findViewById(R.id.loader);
        backButton.setOnClickListener(this);
        navBarTitle.setText("Recipe");
        UiHelper.applyBoldFont(this, navBarTitle, nameText);
        UiHelper.applyRegularFont(this, servingText, macrosText, prepTimeText, notesText, noDataText);
        UiHelper.hideViews(noDataText);
        if (getIntent().getStringExtra("recipeId") != null) {
            recipeId = getIntent().getStringExtra("recipeId");
        }
        loadPage(pageNumber);
    }

    public final void loadPage(int page) {
        UiHelper.showViews(loader);
        // A new repository is made for each page, and its listener is set before the request
        // because the result comes back through the callback.
        DietPlanRepository repository = new DietPlanRepository(this);
        repository.listener = this;
        repository.showDietItems("", page, "", "", "", "1");
    }

    public final void showRecipe(DietList recipe) {
        nameText.setText(recipe.getItemName());
        // For example quantity 2 with unit "cups" reads "Serving: 2 cups".
        servingText.setText("Serving: " + recipe.getQuantity() + " " + recipe.getQuantityUnits());
        macrosText.setText(recipe.getCalories() + " kcal | Protein " + recipe.getProtiensInGms() + " g | Carbs " + recipe.getCarbsInGms()
                + " g | Fats " + recipe.getFatsInGms() + " g | Fibre " + recipe.getFibersInGms() + " g");
        if (recipe.getPrepTime() != null && !recipe.getPrepTime().equals("")) {
            prepTimeText.setText("Preparation time: " + recipe.getPrepTime());
        } else {
            // The row is hidden rather than left blank when there is no preparation time.
            UiHelper.hideViews(prepTimeText);
        }
        notesText.setText(recipe.getNotes() == null || recipe.getNotes().equals("") ? "No ingredients added." : recipe.getNotes());
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO dietItemListDO) {
        // The static itemListCall is reset to null on every result, before the page is examined.
        DietPlanRepository.itemListCall = null;
        UiHelper.hideViews(loader);
        try {
            // The first recipe with a matching id is shown and ends the search before the page is
            // counted.
            for (DietList recipe : dietItemListDO.getDietList()) {
                if (recipeId.equals(recipe.getItemId())) {
                    showRecipe(recipe);
                    return;
                }
            }
            loadedCount += dietItemListDO.getDietList().size();
            // With a total of "25" and pages of 10, loadedCount goes 10, 20, 25, so pages 2 and 3
            // are requested and the third ends in "Recipe not found."; an empty page also stops
            // the search even when the total is not reached.
            if (dietItemListDO.getDietList().size() > 0 && loadedCount < Integer.parseInt(dietItemListDO.getTotalCount())) {
                loadPage(++pageNumber);
            } else {
                UiHelper.showViews(noDataText);
                noDataText.setText("Recipe not found.");
            }
        } catch (Exception e) {
            // A null list or a non-numeric total ends up here too, showing the load error instead
            // of paging further.
            Logger.log(e.getLocalizedMessage());
            UiHelper.showViews(noDataText);
            noDataText.setText("Unable to load data");
        }
    }

    @Override
    public void onMessage(String message) {
        // An error ends the search with no retry, and the static call reference is cleared as on
        // success.
        DietPlanRepository.itemListCall = null;
        UiHelper.hideViews(loader);
        UiHelper.showViews(noDataText);
        noDataText.setText("Unable to load data");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backBtn) {
            finish();
        }
    }

    @Override
    public void onPlanDaysLoaded(DietPlanDaysDO daysDO) { }

    @Override
    public void onPlanDeleted(BaseResponseDO baseResponseDO) { }

    @Override
    public void onMealItemCreated(CreateMealItemDO createMealItemDO) { }

    @Override
    public void onCategoriesLoaded(DietCategoryDO dietCategoryDO) { }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO mealItemUnitsDO) { }

    @Override
    public void onDayNoteAdded(BaseResponseDO dayNoteAdded) { }

    @Override
    public void onPlanCopied(BaseResponseDO copiedPlan) { }
}
