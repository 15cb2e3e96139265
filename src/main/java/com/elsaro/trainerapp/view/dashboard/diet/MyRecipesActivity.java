/*
 * Shows a paged, searchable list of the trainer's recipes and lets the user add one through a
 * food-item sheet. onCreate wires the views and starts three requests: the first recipe page, the
 * meal units and the categories. After that, scrolling and typing in search feed back into
 * loadRecipes, and results come back through the DietPlanRepository.DietPlanListener callbacks,
 * which update recipeList, totalCount and the empty label. The static
 * DietPlanRepository.itemListCall is shared paging state: loadRecipes cancels it,
 * onDietItemsLoaded and onMessage clear it, and the scroll listener only asks for more while it is
 * null. The add sheet needs both mealItemUnits and dietCategory, and pendingFilterSheet defers it
 * to whichever load callback fills the gap.
 */
package com.elsaro.trainerapp.view.dashboard.diet;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import app.trainer.api.DietPlanRepository;
import app.trainer.api.RecipeCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.main.view.dashboard.diet.RecipeItemListener;
import app.trainer.main.view.dashboard.diet.adapter.RecipeAdapter;
import app.diet.fooditem.AddFoodItemFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyRecipesActivity extends AppCompatActivity implements View.OnClickListener, DietPlanRepository.DietPlanListener, AddFoodItemFragment.FoodSubmitListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView navBarTitle;
    public Button addRecipeButton;
    public EditText searchEditText;
    public NestedScrollView nestedScrollView;
    public RecyclerView recipeRecyclerView;
    public TextView noDataLabel;
    public SpinKitView loadMoreSpinner;

    /**
     * Sent as the category of every recipe posted by onRecipeSubmitted; nothing here changes it
     * from "1".
     */
    public String categoryId = "1";
    /**
     * The add button sets this to "add"; any other value makes the permission path open the sheet
     * with dietList instead of an empty DietList.
     */
    public String mode = "";
    /**
     * Despite its name, this becomes true only when the permission check succeeds, so until then
     * every add tap goes through the permission request first.
     */
    public boolean mealUnitsLoaded = false;
    public MealItemUnitsDO mealItemUnits;
    public DietCategoryDO dietCategory;
    public AddFoodItemFragment addFoodItemFragment;
    /**
     * Recomputed from itemName on each submit, read by onPlanCopied to pick the toast text, then
     * reset to false.
     */
    public boolean isEditMode = false;
    public DietList dietList;

    public String searchQuery = "";
    public String filterType = "", filterValue = "";
    /**
     * selectedPosition is the row onPlanDeleted removes, pageNumber is the 1-based page last
     * requested, and totalCount is the server's total, which gates paging.
     */
    public int selectedPosition = 0, pageNumber = 1, totalCount = 0;
    /**
     * The adapter receives this same list object, so every change is an in-place clear, addAll or
     * remove followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    public ArrayList<DietList> recipeList = new ArrayList<>();
    public RecipeAdapter recipeAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Last page response; onPlanDeleted writes the decremented total back into it.
     */
    public DietItemListDO dietItemList;
    // Set when the add sheet must open once the missing units or categories arrive
    public boolean pendingFilterSheet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds FLAG_SECURE keeps the window out of screenshots and hides its content in
        // the recent-apps view.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }

        setContentView(R.layout.activity_show_my_recipe);

        // All setup runs in one try, so an exception anywhere is only logged and every later step
        // is skipped, leaving the screen partly wired.
        try {
            mainContainer = findViewById(R.id.mainContainer);

            backButton = findViewById(R.id.backBtn);
            navBarTitle = findViewById(R.id.navBarTitle);
            addRecipeButton = findViewById(R.id.btnAddRecipe);
            searchEditText = findViewById(R.id.etSearchRecipe);
            nestedScrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            recipeRecyclerView = findViewById(R.id.rvRecipe);
            noDataLabel = findViewById(R.id.lblNoData);
            loadMoreSpinner = findViewById(R.id.loadMore);

            backButton.setOnClickListener(this);
            addRecipeButton.setOnClickListener(this);

            navBarTitle.setText("Recipes");
            navBarTitle.setGravity(Gravity.CENTER);

            UiHelper.applyBoldFont(this, navBarTitle, addRecipeButton);
            UiHelper.applyRegularFont(this, noDataLabel);

            // These three requests finish in no fixed order, and each result arrives through its
            // own listener callback.
            loadRecipes(pageNumber, searchQuery, filterValue, filterType);
            loadMealUnits();
            loadCategories();

            // The adapter reads recipeList directly, and its item listener has no overrides.
            recipeAdapter = new RecipeAdapter(this, recipeList, new RecipeItemListener() {
            });
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recipeRecyclerView.setLayoutManager(layoutManager);
            // Scrolling belongs to the outer NestedScrollView, whose listener below drives paging
            // instead of the RecyclerView's own scroll events.
            recipeRecyclerView.setNestedScrollingEnabled(false);
            recipeRecyclerView.setHasFixedSize(true);
            recipeRecyclerView.setAdapter(recipeAdapter);

            // Load the next page when scrolling down to the bottom of the list
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // The last child's height minus the viewport height is the largest scrollY.
                    // For example, with a 3000 px child and a 1000 px viewport this passes once
                    // scrollY reaches 2000.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // Only downward movement counts, so scrolling back up at the bottom does
                        // not start a request.
                        if (scrollY > oldScrollY) {
                            final int targetPosition = layoutManager.getChildCount();
                            final int t_pos = layoutManager.getItemCount();
                            final int val = layoutManager.findFirstVisibleItemPosition();

                            // Another page is requested only while fewer than totalCount items
                            // are loaded and no list request is still running. With totalCount 25,
                            // 24 loaded items fetch the next page and 25 loaded items do not.
                            if (t_pos < totalCount) {
                                // Visible child count plus the first visible position reaching the
                                // item count means the end is laid out. For example, 10 children
                                // starting at position 0 with 10 items passes.
                                if (DietPlanRepository.itemListCall == null && targetPosition + val >= t_pos) {
                                    pageNumber = pageNumber + 1;

                                    loadRecipes(pageNumber, searchQuery, filterValue, filterType);
                                }
                            }
                        }
                    }
                }
            });

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A search runs only at two or more characters, and clearing the box reloads
                    // the unfiltered list. For example, typing "c" sends nothing, while "ch"
                    // requests page 1 with query "ch".
                    if (s.length() >= 2) {
                        // The old rows are cleared before the request so page-1 results are not
                        // appended to them.
                        recipeList.clear();
                        recipeAdapter.notifyDataSetChanged();

                        pageNumber = 1;
                        searchQuery = String.valueOf(s);

                        loadRecipes(pageNumber, searchQuery, filterValue, filterType);
                    } else {
                        // A single remaining character changes nothing: the list and the previous
                        // query stay as they were.
                        if (s.length() == 0) {
                            recipeList.clear();
                            recipeAdapter.notifyDataSetChanged();

                            pageNumber = 1;
                            searchQuery = "";

                            loadRecipes(pageNumber, searchQuery, filterValue, filterType);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) { }
            });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDayNoteAdded(BaseResponseDO baseResponseDO) { }

    @Override
    public void onPlanDeleted(BaseResponseDO baseResponseDO) {
        // Removes the row at selectedPosition, decrements totalCount so the paging check stays
        // consistent with the list, and switches between the list and the empty label.
        UiHelper.dismissProgress(this);

        try {
            // An out-of-range selectedPosition throws here; the exception is caught and logged,
            // and the count stays unchanged.
            recipeList.remove(selectedPosition);
            recipeAdapter.notifyDataSetChanged();
            --totalCount;
            dietItemList.setTotalCount(String.valueOf(totalCount));

            if (recipeList.size() > 0) {
                UiHelper.showViews(recipeRecyclerView);
                UiHelper.hideViews(noDataLabel);
            } else {
                UiHelper.hideViews(recipeRecyclerView);
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No recipe found.");
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * EventBus subscriber; it receives events only between onStart and onStop, when this activity
     * is registered.
     */
    @Subscribe
    public void onError(ErrorResponse er) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onPlanCopied(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);

        try {
            UiHelper.showSuccessToast(this, isEditMode ? "Recipe has been updated successfully" : "Recipe added successfully");
            // Reloads from page 1 with an empty query but keeps filterValue and filterType, so the
            // list rebuilds under the current filters.
            recipeList.clear();
            recipeAdapter.notifyDataSetChanged();
            pageNumber = 1;
            searchQuery = "";
            loadRecipes(pageNumber, searchQuery, filterValue, filterType);
            // Reset after the toast so the next submit decides the mode afresh.
            isEditMode = false;
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }

            // There are three paths: before permission, the permission check runs; after it, the
            // sheet opens when both lookups are loaded; otherwise the sheet is marked pending and
            // the missing lookup is fetched again. When both are missing, only the units are
            // fetched.
            case R.id.btnAddRecipe: {
                mode = "add";
                if (mealUnitsLoaded) {
                    if (mealItemUnits != null && dietCategory != null) {
                        pendingFilterSheet = false;
                        // An empty DietList gives the sheet no existing item to edit.
                        addFoodItemFragment = AddFoodItemFragment.newInstance(mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource(), mode, "showRecipe", dietCategory, new DietList());
                        addFoodItemFragment.setCancelable(false);
                        addFoodItemFragment.show(getSupportFragmentManager(), "FILTER_SHEET");
                    } else {
                        pendingFilterSheet = true;
                        if (mealItemUnits == null) {
                            loadMealUnits();
                        } else {
                            loadCategories();
                        }
                    }
                } else {
                    showFilterSheetWithPermission();
                }
                break;
            }
        }
    }

    /**
     * Uses a fresh repository with this activity as listener; the result arrives in
     * onCategoriesLoaded.
     */
    public final void loadCategories() {
        DietPlanRepository dietPlanRepository = new DietPlanRepository(this);
        dietPlanRepository.listener = this;
        dietPlanRepository.fetchCategories();
    }

    /**
     * Asks for storage and camera permissions. If they are granted, the sheet opens now or waits
     * for the units. If they are denied, a toast shows and mealUnitsLoaded stays false, so the
     * next add tap asks again.
     */
    public final void showFilterSheetWithPermission() {
        PermissionListener permissionListener = new PermissionListener() {

            @Override
            public void onPermissionGranted() {
                mealUnitsLoaded = true;

                // With units still missing, opening the sheet is handed to onMealItemUnitsLoaded
                // through pendingFilterSheet.
                if (mealItemUnits == null) {
                    pendingFilterSheet = true;
                    loadMealUnits();
                    return;
                }

                if (mode.equalsIgnoreCase("add")) {
                    addFoodItemFragment = AddFoodItemFragment.newInstance(mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource(), mode, "showRecipe", dietCategory, new DietList());
                } else {
                    addFoodItemFragment = AddFoodItemFragment.newInstance(mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource(), mode, "showRecipe", dietCategory, dietList);
                }

                addFoodItemFragment.setCancelable(false);
                addFoodItemFragment.show(getSupportFragmentManager(), "FILTER_SHEET");
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Toast.makeText(MyRecipesActivity.this, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
            }
        };

        // setPermissions names the three permissions that must all be granted before
        // onPermissionGranted runs.
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setDeniedTitle("Permission denied")
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setRationaleTitle("Permission")
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .check();
    }

    /**
     * Uses a fresh repository with this activity as listener; the result arrives in
     * onMealItemUnitsLoaded.
     */
    public final void loadMealUnits() {
        DietPlanRepository dietPlanRepository = new DietPlanRepository(this);
        dietPlanRepository.listener = this;
        dietPlanRepository.fetchMealUnits();
    }

    /**
     * Shows the load-more spinner and requests one page. Success lands in onDietItemsLoaded and
     * failure in onMessage. The parameters shadow the fields of the same names, and every caller
     * passes those fields.
     */
    public final void loadRecipes(int page, String searchQuery, String filterValue, String filterType) {
        UiHelper.showViews(loadMoreSpinner);
        DietPlanRepository dietPlanRepository = new DietPlanRepository(this);
        dietPlanRepository.listener = this;
        // Drop a still running list request before starting a new one
        if (DietPlanRepository.itemListCall != null) {
            DietPlanRepository.itemListCall.cancel();
            DietPlanRepository.itemListCall = null;
        }
        dietPlanRepository.showDietItems("", page, searchQuery, filterValue, filterType, "1");
    }

    @Override
    public void onPlanDaysLoaded(DietPlanDaysDO dpddo) { }

    @Override
    public void onCategoriesLoaded(DietCategoryDO dpddo) {
        UiHelper.dismissProgress(this);
        try {
            // Stores the categories; a pending sheet opens with the units already held in
            // mealItemUnits.
            dietCategory = dpddo;
            if (pendingFilterSheet) {
                addFoodItemFragment = AddFoodItemFragment.newInstance(mealItemUnits.getMealUnits(), mealItemUnits.getPrimarySource(), mode, "showRecipe", dietCategory, new DietList());
                addFoodItemFragment.setCancelable(false);
                addFoodItemFragment.show(getSupportFragmentManager(), "FILTER_SHEET");
                pendingFilterSheet = false;
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO dietItemListDO) {
        // Clearing the shared call first lets the scroll listener request the next page.
        DietPlanRepository.itemListCall = null;
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loadMoreSpinner);

        try {
            dietItemList = dietItemListDO;
            // The total arrives as a string; a non-numeric value throws, is logged, and leaves the
            // list as it was.
            totalCount = Integer.parseInt(dietItemListDO.getTotalCount());
            // Only an empty first page shows the label; an empty later page falls through and
            // appends nothing.
            if (dietItemListDO.getDietList().size() == 0 && pageNumber == 1) {
                UiHelper.hideViews(recipeRecyclerView);
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No recipes found");
            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(recipeRecyclerView);
                // Page 1 replaces the rows and later pages append, so the list grows page by page
                // until it reaches totalCount.
                if (pageNumber == 1) {
                    recipeList.clear();
                }
                recipeList.addAll(dietItemListDO.getDietList());
                recipeAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO miudo) {
        UiHelper.dismissProgress(this);

        try {
            // Stores the units; a pending sheet opens with whatever dietCategory is held at that
            // moment.
            mealItemUnits = miudo;
            if (pendingFilterSheet) {
                addFoodItemFragment = AddFoodItemFragment.newInstance(miudo.getMealUnits(), mealItemUnits.getPrimarySource(), mode, "showRecipe", dietCategory, new DietList());
                addFoodItemFragment.setCancelable(false);
                addFoodItemFragment.show(getSupportFragmentManager(), "FILTER_SHEET");
                pendingFilterSheet = false;
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onMealItemCreated(CreateMealItemDO miudo) { }

    @Override
    public void onMessage(String message) {
        // A failed page releases the list request, so paging goes on, and moves the page number
        // back, so the next scroll asks for that page again.
        if (message.equalsIgnoreCase("diet-item-listing/")) {
            DietPlanRepository.itemListCall = null;
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    }

    /**
     * Dismisses any progress dialog still showing when the activity goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    /**
     * Shows loading, then posts every form field through the repository's static service. The
     * trainer id comes from prefs and is "0" when unset. The callback wraps a repository whose
     * listener is this activity, so its outcome comes back through these callbacks.
     */
    @Override
    public void onRecipeSubmitted(String itemName, String itemType, String mealUnitId, String mealUnitValue, String calories, String protein, String carbohydrate, String fat, String fibre, String sodium, String cholesterol, String potassium, String vitaminA, String vitaminC, String calcium, String imageName, String recipeDescription, String servings, String primarySource, String primarySourceLink, String notes) {
        UiHelper.showLoading(this);
        DietPlanRepository dietPlanRepository = new DietPlanRepository(this);
        dietPlanRepository.listener = this;
        // A non-empty itemName counts as an edit, and the flag only affects the toast text in
        // onPlanCopied.
        isEditMode = !itemName.equals("");
        String category = categoryId;
        DietPlanRepository.service.addFoodItemAPI(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), "", itemName, itemType, mealUnitId, mealUnitValue, calories, protein, carbohydrate, fat, fibre, sodium, cholesterol, potassium, vitaminA, vitaminC, calcium, category, imageName, recipeDescription, servings, primarySource, primarySourceLink, notes)
                .enqueue(new RecipeCallback(dietPlanRepository));
    }

    /**
     * Plain food submissions are ignored on this screen; only onRecipeSubmitted sends anything.
     */
    @Override
    public void onFoodSubmitted(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10, String s11, String s12, String s13, String s14) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onStart, so the subscriber methods receive events only while
        // the activity is visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onSuccessEvent(MealItemUnitsDO mealItemUnitsDO) {
        UiHelper.dismissProgress(this);
    }
}
