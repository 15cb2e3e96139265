/*
 * Shows a trainer a paged, searchable list of food items, with a category filter and actions to
 * add, edit, log and delete items and recipes. Every network action builds a DietPlanRepository
 * with this activity as its listener, and replies come back through the DietPlanListener
 * callbacks. Those callbacks share mutable fields: subList holds the rows the adapter draws,
 * currentPage and totalCount drive paging, and searchText, categoryId and mealId are the query
 * filters. position, deleteItemId and isEditing carry state from a request to its reply. Each
 * change of search or filter clears subList, resets currentPage to 1 and calls loadFoodItems,
 * while scrolling to the bottom asks for the next page.
 */
package com.elsaro.trainerapp.view.dashboard.diet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;

import app.common.AppConstants;
import app.common.DietActionHandler;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.diet.PermissionCallback;
import app.diet.adapter.FoodItemAdapter;
import app.diet.fooditem.AddFoodDialog;
import app.diet.fooditem.AddFoodItemFragment;
import app.trainer.api.AddMasterMealItemCallback;
import app.trainer.api.DietPlanRepository;
import app.trainer.api.RecipeCallback;
import app.workout.plan.ui.AddCategoryDialog;
import com.gun0912.tedpermission.TedPermission;

/**
 * Acts as the listener for its own clicks, for repository replies and for every dialog it opens:
 * the food form, the log dialog and the category picker. Meal units and categories start loading
 * in onCreate. A button pressed before they arrive starts the fetch again instead of opening
 * anything.
 */
public class FoodItemListActivity extends AppCompatActivity implements View.OnClickListener,
        DietPlanRepository.DietPlanListener, AddFoodItemFragment.FoodSubmitListener, AddFoodDialog.FoodLogListener,
        AddCategoryDialog.OptionSelectListener {
    public ImageButton backBtn;
    public ImageView filterImg;
    public NestedScrollView scrollView;
    public TextView titleLabel;
    public TextInputLayout searchInputLayout;
    public EditText etFoodSearch;
    public RecyclerView rvFoodItems;
    public SpinKitView subMenuProgressBar;
    public TextView noDataLbl;
    public ImageView addFoodImg;
    public RelativeLayout filterLayout;
    public TextView categoryLbl;
    public TextView resetLbl;
    public AddCategoryDialog categoryDialog;
    public DietCategoryDO categories;
    public MealItemUnitsDO mealUnitsData;
    public DietList selectedDietItem;
    /**
     * Row index in subList of the item being logged, deleted or submitted. onMealItemCreated and
     * onPlanDeleted read it to know which row to update.
     */
    public int position;
    public LinearLayoutManager layoutManager;
    public FoodItemAdapter adapter;
    public DietItemListDO foodItemList;
    public LinearLayout mainContainer;
    /**
     * An empty string means no category filter. It is passed as is to loadFoodItems, and the reset
     * label clears it back to empty.
     */
    public String categoryId = "";
    /**
     * Read only in onDietItemsLoaded to pick the filter icon and to show or hide the
     * selected-category row. onOptionSelected sets it and the reset label clears it.
     */
    public boolean isFilterApplied = false;
    // set when the category filter should open as soon as the categories are loaded
    public boolean openFilterOnLoad = false;
    public String mealId = "";
    /**
     * Kept so that the retry action in onMessage can send the same delete again.
     */
    public String deleteItemId = "";
    /**
     * Checked before a recipe opens. While it is false, tapping a recipe starts a permission
     * request instead of opening the form.
     */
    public boolean permissionGranted = false;
    public String searchText = "";
    /**
     * Page numbers start at 1. Page 1 replaces subList and later pages append to it.
     */
    public int currentPage = 1;
    /**
     * Total number of items the server reports for the current query. Paging stops once the
     * adapter holds this many rows.
     */
    public int totalCount = 0;
    /**
     * The same list object is handed to the adapter, so every clear, add or remove must be
     * followed by an adapter notify call.
     */
    public ArrayList<DietList> subList = new ArrayList<>();
    public String customerUserId = "";
    public String parentId = "";
    /**
     * Chosen from whether the submitted itemId is non-empty. onPlanCopied reads it to pick between
     * the "updated" and "added" messages.
     */
    public boolean isEditing = false;

    /**
     * Static entry point for deleting an item, used both by the row delete action and by the retry
     * in onMessage. The reply reaches this activity as the repository listener, where
     * onPlanDeleted removes the row at position.
     */
    public static void deleteFoodItem(FoodItemListActivity foodItemListActivity, String id) {
        if (foodItemListActivity == null) {
            // A null activity throws a NullPointerException here, before any loading indicator is
            // shown.
            throw null;
        }
        UiHelper.showLoading(foodItemListActivity);
        DietPlanRepository repository = new DietPlanRepository(foodItemListActivity, FoodItemListActivity.class.getName());
        repository.listener = foodItemListActivity;
        repository.removeFoodItem(id);
    }

    /**
     * Only two cases build a dialog and break out of the switch to the shared show call at the
     * end. Every other path returns early.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        String tag = "";
        DialogFragment dialog;
        FragmentManager supportFragmentManager;
        switch (id) {
            case R.id.addFoodImg:
                // The add form needs at least one meal unit. Without one, the units are fetched
                // again and nothing opens, so the user has to tap again once they have loaded.
                if (mealUnitsData != null && mealUnitsData.getMealUnits() != null
                        && mealUnitsData.getMealUnits().size() > 0) {
                    ArrayList<MealItemUnitsDO.MealUnit> mealUnits = mealUnitsData.getMealUnits();
                    ArrayList<MealItemUnitsDO.PrimarySource> primarySource = mealUnitsData.getPrimarySource();
                    DietList list = new DietList();
                    DietCategoryDO category = this.categories;
                    // The form gets its inputs through static fields of AddFoodItemFragment set
                    // before it is created. Here that means action "add" and a fresh, empty
                    // DietList.
                    AddFoodItemFragment.mealUnits = mealUnits;
                    AddFoodItemFragment.primarySources = primarySource;
                    AddFoodItemFragment.action = "add";
                    AddFoodItemFragment.itemType = "foodList";
                    AddFoodItemFragment.editingItem = list;
                    AddFoodItemFragment.selectedCategory = category;
                    dialog = new AddFoodItemFragment();
                    dialog.setCancelable(false);
                    supportFragmentManager = getSupportFragmentManager();
                    tag = "FILTER_SHEET";
                    break;
                }
                loadMealUnits();
                return;
            case R.id.backBtn:
                finish();
                return;
            case R.id.filterImg:
                {
                    DietCategoryDO category = this.categories;
                    // Categories already loaded: the picker opens at once with this activity as
                    // its selection listener, using the empty tag set at the top.
                    if (category != null && category.getDietCategory().size() > 0) {
                        openFilterOnLoad = false;
                        AddCategoryDialog newInstance = AddCategoryDialog.newInstance("filterFoodCategory", this.categories);
                        dialog = newInstance;
                        categoryDialog = newInstance;
                        supportFragmentManager = getSupportFragmentManager();
                        break;
                    }
                    // Categories missing: the flag makes onCategoriesLoaded open the picker as
                    // soon as the fetch finishes.
                    openFilterOnLoad = true;
                    loadDietCategories();
                    return;
                }
            case R.id.resetLbl:
                // Reset removes only the category filter. The current searchText stays in the new
                // page-1 query.
                isFilterApplied = false;
                subList.clear();
                adapter.notifyDataSetChanged();
                categoryId = "";
                currentPage = 1;
                loadFoodItems(1, this.searchText, mealId, "");
                return;
            default:
                return;
        }
        // Reached only through the two break statements above, so dialog and
        // supportFragmentManager are always set here.
        dialog.show(supportFragmentManager, tag);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE. It stops screenshots and screen
        // recording of this window, applied only while AppApplication.liveBuild is true.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(8192, 8192);
        }
        setContentView(R.layout.activity_food_item_list);
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backBtn = (ImageButton) findViewById(R.id.backBtn);
            filterImg = (ImageView) findViewById(R.id.filterImg);
            scrollView = (NestedScrollView) findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            titleLabel = (TextView) findViewById(R.id.lblScreenHeading);
            searchInputLayout = (TextInputLayout) findViewById(R.id.foodSearchInputLayout);
            etFoodSearch = (EditText) findViewById(R.id.etFoodSearch);
            rvFoodItems = (RecyclerView) findViewById(R.id.rvFoodItem);
            subMenuProgressBar = (SpinKitView) findViewById(R.id.loadMore);
            noDataLbl = (TextView) findViewById(R.id.noDataLbl);
            addFoodImg = (ImageView) findViewById(R.id.addFoodImg);
            filterLayout = (RelativeLayout) findViewById(R.id.filterLayout);
            categoryLbl = (TextView) findViewById(R.id.categoryLbl);
            resetLbl = (TextView) findViewById(R.id.resetLbl);
            backBtn.setOnClickListener(this);
            addFoodImg.setOnClickListener(this);
            filterImg.setOnClickListener(this);
            resetLbl.setOnClickListener(this);
            UiHelper.applyBoldFont(this, titleLabel, resetLbl);
            UiHelper.applyRegularFont(this, categoryLbl);
            // Everything except the progress views stays hidden until the first list reply.
            // onDietItemsLoaded then shows the title, search box, add button and filter icon.
            UiHelper.hideViews(searchInputLayout, rvFoodItems, subMenuProgressBar, noDataLbl, addFoodImg, filterLayout,
                    filterImg);
            // Units and categories are each requested through their own repository, separately
            // from the list request further down.
            loadMealUnits();
            loadDietCategories();
            // mealId is the intent extra, or an empty string when the extra is missing or empty.
            mealId = getIntent().getStringExtra("mealId") != null
                    && !getIntent().getStringExtra("mealId").equalsIgnoreCase("") ? getIntent().getStringExtra("mealId")
                    : "";
            if (getIntent().getStringExtra("recordDate") != null
                    && !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                getIntent().getStringExtra("recordDate");
            } else {
                UiHelper.formatDate(new Date(), "YYYY/MM/dd");
            }
            // The extra is assigned inside the condition, so a missing extra becomes an empty
            // string rather than null.
            if ((parentId = getIntent().getStringExtra("parentId")) == null) {
                parentId = "";
            }
            if ((customerUserId = getIntent().getStringExtra("customerUserId")) == null) {
                customerUserId = "";
            }
            // The first page is requested with an empty search and no category.
            loadFoodItems(currentPage, this.searchText, mealId, categoryId);
            etFoodSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // search starts from two characters, an empty field shows the full list again
                    if (sequence.length() >= 2 || sequence.length() == 0) {
                        FoodItemListActivity.this.subList.clear();
                        FoodItemListActivity.this.adapter.notifyDataSetChanged();
                        FoodItemListActivity activity = FoodItemListActivity.this;
                        activity.currentPage = 1;
                        activity.searchText = String.valueOf(sequence);
                        FoodItemListActivity activity1 = FoodItemListActivity.this;
                        activity1.loadFoodItems(activity1.currentPage, activity1.searchText, activity1.mealId,
                                activity1.categoryId);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
            });
            // The handler turns row actions into dialogs and requests. showDietPlan edits an item,
            // showFullProfile logs it and showRange deletes it.
            FoodItemAdapter foodItemAdapter = adapter = new FoodItemAdapter(this, mealId, subList, new DietActionHandler() {
                @Override
                public void showDietPlan(Context context, String itemId, DietList item) {
                    FoodItemListActivity.this.selectedDietItem = item;
                    String screenType;
                    // An isRecipe value of "1" (case-insensitive) sends the row down the recipe
                    // path. Any other value, including null, opens the food form.
                    if (item.getIsRecipe() != null && item.getIsRecipe().equalsIgnoreCase("1")) {
                        screenType = "showRecipe";
                    } else {
                        screenType = "foodList";
                    }
                    // Without meal units no form can open. Units are refetched and the row tap has
                    // to be repeated.
                    if (FoodItemListActivity.this.mealUnitsData == null) {
                        FoodItemListActivity.this.loadMealUnits();
                        return;
                    }
                    DialogFragment dialog;
                    // Food items reuse the static-field handoff with action "edit" and the tapped
                    // row as the item being edited.
                    if (screenType.equalsIgnoreCase("foodList")) {
                        ArrayList<MealItemUnitsDO.MealUnit> mealUnits = FoodItemListActivity.this.mealUnitsData.getMealUnits();
                        ArrayList<MealItemUnitsDO.PrimarySource> primarySource = FoodItemListActivity.this.mealUnitsData.getPrimarySource();
                        DietCategoryDO category = FoodItemListActivity.this.categories;
                        AddFoodItemFragment.mealUnits = mealUnits;
                        AddFoodItemFragment.primarySources = primarySource;
                        AddFoodItemFragment.action = "edit";
                        AddFoodItemFragment.itemType = screenType;
                        AddFoodItemFragment.editingItem = item;
                        AddFoodItemFragment.selectedCategory = category;
                        dialog = new AddFoodItemFragment();
                    } else {
                        FoodItemListActivity activity = FoodItemListActivity.this;
                        // Opening a recipe needs storage and camera permissions. Without them a
                        // TedPermission request runs with PermissionCallback, and the recipe does
                        // not open on this tap.
                        if (!activity.permissionGranted) {
                            PermissionCallback callback = new PermissionCallback(activity);
                            TedPermission.Builder builder = TedPermission.with(activity);
                            builder.setPermissionListener(callback);
                            builder.setDeniedTitle("Permission denied");
                            builder.setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]");
                            builder.setRationaleTitle("Permission");
                            builder.setPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"});
                            builder.check();
                            return;
                        }
                        dialog = AddFoodItemFragment.newInstance(activity.mealUnitsData.getMealUnits(),
                                FoodItemListActivity.this.mealUnitsData.getPrimarySource(), screenType,
                                "showRecipe", FoodItemListActivity.this.categories, item);
                        // Only the recipe dialog is made non-cancelable here. The food edit dialog
                        // keeps the DialogFragment default.
                        dialog.setCancelable(false);
                    }
                    dialog.show(FoodItemListActivity.this.getSupportFragmentManager(), "FILTER_SHEET");
                }

                @Override
                public void showFullProfile(Context context, String itemId, String mealId, String unitId, String quantity,
                        String calories, String protein, String carbs, String fat, String foodName, String isLogged,
                        String recordDate, boolean canLog, int listPosition, int itemPosition) {
                    // Rows that cannot be logged ignore this action.
                    if (canLog) {
                        FoodItemListActivity activity = FoodItemListActivity.this;
                        activity.position = listPosition;
                        // The row index is stored so that onMealItemCreated can mark the same row
                        // as logged. The log dialog gets the item and its positions through static
                        // fields of AddFoodDialog.
                        DietList list = activity.subList.get(listPosition);
                        MealItemUnitsDO units = FoodItemListActivity.this.mealUnitsData;
                        AddFoodDialog.foodItem = list;
                        AddFoodDialog.mealType = itemId;
                        AddFoodDialog.sectionId = listPosition;
                        AddFoodDialog.sectionPosition = itemPosition;
                        AddFoodDialog.mode = "food";
                        new AddFoodDialog().show(FoodItemListActivity.this.getSupportFragmentManager(), "FILTER_SHEET");
                    }
                }

                @Override
                public void showMessage(Context context, String itemId) {}

                @Override
                public void showRange(Context context, String itemId, int listPosition, int itemPosition) {
                    FoodItemListActivity activity = FoodItemListActivity.this;
                    // Both values are kept for the reply: position for removing the row in
                    // onPlanDeleted, and the id for a retry after a failure.
                    activity.position = listPosition;
                    activity.deleteItemId = itemId;
                    FoodItemListActivity.deleteFoodItem(activity, itemId);
                }

                @Override
                public void showContactDetails(Context context, String itemId, String quantity, String unitId,
                        String mealId, String recordDate) {}

                @Override
                public void showClientSummary(Context context, String itemId, String unitId, String quantity, String mealId,
                        String recordDate, String isLogged, int listPosition, int itemPosition) {}
            });
            rvFoodItems.setAdapter(foodItemAdapter);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the items are not
            // laid out in reverse order.
            LinearLayoutManager manager = layoutManager = new LinearLayoutManager(FoodItemListActivity.this, 1, false);
            rvFoodItems.setLayoutManager(manager);
            rvFoodItems.setHasFixedSize(true);
            // With nested scrolling off, the outer NestedScrollView scrolls the whole page. That
            // is why paging is detected on the scroll view and not on the RecyclerView.
            rvFoodItems.setNestedScrollingEnabled(false);
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // loads the next page once the list is scrolled down to its end
                    if (view.getChildAt(view.getChildCount() - 1) != null
                            && scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()
                            && scrollY > oldScrollY) {
                        int visibleItemCount = FoodItemListActivity.this.layoutManager.getChildCount();
                        int totalItemCount = FoodItemListActivity.this.layoutManager.getItemCount();
                        int firstVisibleItem = FoodItemListActivity.this.layoutManager.findFirstVisibleItemPosition();
                        FoodItemListActivity activity = FoodItemListActivity.this;
                        // The next page loads only if fewer rows are loaded than totalCount, the
                        // last row is visible and no list request is running. For example, with
                        // totalCount 45 and 20 rows loaded, reaching row 20 requests page 2.
                        if (totalItemCount < activity.totalCount && visibleItemCount + firstVisibleItem >= totalItemCount
                                && DietPlanRepository.itemListCall == null) {
                            // The pre-increment advances currentPage before the request. onMessage
                            // moves it back if that page fails.
                            activity.loadFoodItems(++activity.currentPage, activity.searchText, activity.mealId,
                                    activity.categoryId);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * The fetched categories are stored in onCategoriesLoaded, which may also open the filter
     * picker that a click asked for earlier.
     */
    public final void loadDietCategories() {
        DietPlanRepository repository = new DietPlanRepository(this);
        repository.listener = this;
        repository.fetchCategories();
    }

    /**
     * The reply only stores the units in onMealItemUnitsLoaded. No dialog opens on its own
     * afterwards.
     */
    public final void loadMealUnits() {
        DietPlanRepository repository = new DietPlanRepository(this);
        repository.listener = this;
        repository.fetchMealUnits();
    }

    /**
     * Handles the food form's submit for both adding and editing. An empty itemId means a new
     * item, and isEditing records which case this is for the success message.
     */
    @Override
    public void onFoodSubmitted(String itemId, String foodName, String unitId, String quantity, String calories,
            String protein, String carbs, String fat, String fiber, String primarySourceId, String categoryId,
            String isDairyType, String isRecipe, String recipeIngredients, String servingSize) {
        UiHelper.showLoading(this);
        DietPlanRepository repository = new DietPlanRepository(this);
        repository.listener = this;
        isEditing = !itemId.equals("");
        String customerId = customerUserId;
        // Calls the service directly with the trainer id from preferences (default "0") and fills
        // the remaining form fields with "0" and empty strings. AddMasterMealItemCallback is given
        // the repository so that its outcome reaches this activity as the listener.
        DietPlanRepository.service.addFoodItemAPI(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), customerId, itemId, foodName, unitId,
                quantity, calories, protein, carbs, fat, fiber, primarySourceId, categoryId, isDairyType, isRecipe,
                recipeIngredients, servingSize, "0", "", "", "", "", "", "")
                .enqueue(new AddMasterMealItemCallback(repository));
    }

    @Override
    public void onRecipeSubmitted(String itemId, String dietItemId, String quantity, String calories, String protein,
            String carbs, String fat, String isLogged, String foodName, String recipeIngredients, String isDairyType,
            int position, int dayPosition, String recordDate, String selectedCategory, String addTo,
            String sourceTypeId, String unitId, String unitName, String mealType) {
        // Stores the row index before the request so the reply can update that same row.
        this.position = position;
        UiHelper.showLoading(this);
        DietPlanRepository repository;
        (repository = new DietPlanRepository(this)).listener = this;
        repository.addFoodItem(itemId, isDairyType, quantity, calories, protein, carbs, fat, isLogged, foodName,
                recordDate, selectedCategory, addTo, sourceTypeId, unitId, dietItemId, unitName, mealType, parentId,
                customerUserId);
    }

    /**
     * A recipe opened from the list and saved in its form; the reply arrives in onPlanCopied as
     * for a food item. The values come in the order SubmitClickListener passes them.
     */
    @Override
    public void onRecipeSubmitted(String itemId, String recipeName, String isVeg, String foodSubType,
            String quantity, String quantityUnit, String calories, String protein, String fats, String carbs,
            String fibers, String primarySource, String quantityInGms, String quantityInMl, String categoryId,
            String prepTime, String notes, String videoLink, String pdfLink, String imageData, String imageExtension) {
        UiHelper.showLoading(this);
        DietPlanRepository repository = new DietPlanRepository(this);
        repository.listener = this;
        // An empty itemId marks a new recipe. The request sends a fixed "1" right after
        // categoryId, and RecipeCallback carries the outcome back through the repository.
        isEditing = !itemId.equals("");
        DietPlanRepository.service.addFoodItemAPI(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), customerUserId, itemId, recipeName, isVeg,
                foodSubType, quantity, quantityUnit, calories, protein, fats, carbs, fibers, primarySource, quantityInGms,
                quantityInMl, categoryId, "1", prepTime, notes, videoLink, pdfLink, imageData, imageExtension)
                .enqueue(new RecipeCallback(repository));
    }

    /**
     * Shared by every list load: first load, search, filter, reset, paging, retry and reload after
     * saving. The spinner shows until onDietItemsLoaded or onMessage hides it.
     */
    public final void loadFoodItems(int page, String search, String mealId, String categoryId) {
        UiHelper.hideViews(noDataLbl);
        UiHelper.showViews(subMenuProgressBar);
        DietPlanRepository repository = new DietPlanRepository(this);
        repository.listener = this;
        // a request still running for an earlier page or search is dropped
        Call<BaseResponseDO> call = DietPlanRepository.itemListCall;
        // itemListCall is a static field, shared across all repository instances. The scroll
        // listener's null check depends on it, and both the loaded and failure callbacks clear it.
        if (call != null) {
            call.cancel();
            DietPlanRepository.itemListCall = null;
        }
        repository.showDietItems(customerUserId, page, search, mealId, categoryId, "");
    }

    /**
     * Static wrapper used by the retry action in onMessage to fetch meal units again.
     */
    public static void retryMealUnits(FoodItemListActivity foodItemListActivity) {
        foodItemListActivity.loadMealUnits();
    }

    /**
     * Static wrapper used by the retry action in onMessage to fetch categories again.
     */
    public static void retryDietCategory(FoodItemListActivity foodItemListActivity) {
        foodItemListActivity.loadDietCategories();
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO response) {
        // Cleared first so that the scroll listener may request further pages.
        DietPlanRepository.itemListCall = null;
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(subMenuProgressBar);
        try {
            UiHelper.showViews(titleLabel, searchInputLayout, addFoodImg, filterImg);
            this.foodItemList = response;
            // A total that is not a number throws here. The catch only logs it, leaving subList
            // unchanged for this reply.
            totalCount = Integer.parseInt(response.getTotalCount());
            if (isFilterApplied) {
                filterImg.setImageResource(R.drawable.filter_applied);
                UiHelper.showViews(filterLayout);
            } else {
                filterImg.setImageResource(R.drawable.filter_not_applied);
                UiHelper.hideViews(filterLayout);
            }
            // An empty first page shows the no-data label. An empty later page takes the else
            // branch and appends nothing.
            if (response.getDietList().size() == 0 && currentPage == 1) {
                UiHelper.hideViews(rvFoodItems);
                UiHelper.showViews(noDataLbl);
                noDataLbl.setText("No food item found.");
            } else {
                UiHelper.hideViews(noDataLbl);
                UiHelper.showViews(rvFoodItems);
                // Page 1 replaces the rows and later pages append to them. For example, page 2
                // with 20 rows after a first page of 20 leaves 40 rows.
                if (currentPage == 1) {
                    subList.clear();
                }
                subList.addAll(response.getDietList());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPlanDaysLoaded(DietPlanDaysDO response) {}

    @Override
    public void onMealItemCreated(CreateMealItemDO response) {
        UiHelper.dismissProgress(this);
        try {
            // Marks the remembered row as logged. A position outside subList throws, and the catch
            // only logs it.
            subList.get(position).setIsLogged("1");
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCategoriesLoaded(DietCategoryDO response) {
        UiHelper.dismissProgress(this);
        try {
            // The categories are stored even when no picker was requested, so the next filter
            // click opens the picker at once.
            this.categories = response;
            if (openFilterOnLoad) {
                // A null or empty category list clears openFilterOnLoad and opens nothing.
                if (response != null && response.getDietCategory().size() > 0) {
                    openFilterOnLoad = false;
                    (categoryDialog = AddCategoryDialog.newInstance("filterFoodCategory", this.categories))
                            .show(getSupportFragmentManager(), "");
                } else {
                    openFilterOnLoad = false;
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO response) {
        UiHelper.dismissProgress(this);
        try {
            // The stored units are what the add button and the row edit check before opening a
            // form.
            this.mealUnitsData = response;
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onMessage(String requestFeature) {
        // called when a request fails, offers to retry it
        isEditing = false;
        // Clearing the shared call lets paging and reloads start again after any failure.
        DietPlanRepository.itemListCall = null;
        UiHelper.dismissProgress(this);
        // A failed later page moves the page counter back, so the next scroll asks for it again.
        final boolean pageFailed = requestFeature.equalsIgnoreCase("diet-item-listing/") && currentPage > 1;
        if (pageFailed) {
            currentPage--;
        }
        try {
            // The retry action is chosen by the failed request's feature string. An unknown
            // feature gives a button that does nothing.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (requestFeature.equalsIgnoreCase("meal-units/")) {
                        FoodItemListActivity.retryMealUnits(FoodItemListActivity.this);
                    } else if (requestFeature.equalsIgnoreCase("diet-item-listing/")) {
                        FoodItemListActivity activity = FoodItemListActivity.this;
                        // Retries the failed page, whose number was moved back when it failed.
                        if (pageFailed) {
                            activity.currentPage++;
                        }
                        activity.loadFoodItems(activity.currentPage, activity.searchText, activity.mealId,
                                activity.categoryId);
                    } else if (requestFeature.equalsIgnoreCase("delete-master-meal-items/")) {
                        FoodItemListActivity activity = FoodItemListActivity.this;
                        // Sends the same delete again, using the id stored when the row's delete
                        // action ran.
                        FoodItemListActivity.deleteFoodItem(activity, activity.deleteItemId);
                    } else if (requestFeature.equalsIgnoreCase("fetch-diet-category/")) {
                        FoodItemListActivity.retryDietCategory(FoodItemListActivity.this);
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onMealItemSubmitted(String itemId, String dietItemId, String mealId, String unitId,
            String primarySourceId, String quantity, String calories, String protein, String carbs, String fat,
            String isLogged, String foodName, String recipeIngredients, String isDairyType, String recordDate,
            String selectedCategory, String addTo, String sourceTypeId, String unitName, String isRecipe,
            String recipeId) {}

    @Override
    public void onOptionSelected(String item, String categoryId, String item_id, String subCategoryId, int position) {
        try {
            // A new category restarts the list at page 1 and keeps the current search text.
            this.categoryId = categoryId;
            categoryLbl.setText("Selected Category " + item);
            subList.clear();
            adapter.notifyDataSetChanged();
            currentPage = 1;
            loadFoodItems(1, this.searchText, mealId, this.categoryId);
            // With the flag set, onDietItemsLoaded shows the filled filter icon and the
            // selected-category row.
            isFilterApplied = true;
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDayNoteAdded(BaseResponseDO dayNoteResponse) {}

    @Override
    public void onPlanDeleted(BaseResponseDO response) {
        UiHelper.dismissProgress(this);
        try {
            // Removes the row that was remembered when its delete started and lowers the total by
            // one, both in the field and in the stored response. For example, a total of 45
            // becomes 44.
            subList.remove(position);
            adapter.notifyDataSetChanged();
            int remaining = --totalCount;
            foodItemList.setTotalCount(String.valueOf(remaining));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPlanCopied(BaseResponseDO response) {
        UiHelper.dismissProgress(this);
        // The message is chosen before isEditing is reset, so it matches the request that just
        // succeeded.
        String message = isEditing ? "Food item has been updated successfully" : "Food item added successfully.";
        isEditing = false;
        try {
            UiHelper.showConfirmDialog(this, message, "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    // Confirming the dialog reloads page 1 with the current filters so the new or
                    // edited item appears in the list.
                    FoodItemListActivity.this.subList.clear();
                    FoodItemListActivity.this.adapter.notifyDataSetChanged();
                    FoodItemListActivity activity = FoodItemListActivity.this;
                    activity.currentPage = 1;
                    activity.loadFoodItems(1, activity.searchText, activity.mealId, activity.categoryId);
                }
            });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
