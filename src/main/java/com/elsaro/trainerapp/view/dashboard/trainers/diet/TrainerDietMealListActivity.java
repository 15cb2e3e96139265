/*
 * Shows one day of a diet plan as a list of meals, with nutrition totals, a day note and a
 * public/private switch. When a client id arrives in the launch intent, it shows that client's
 * current plan instead. onCreate copies the intent extras into fields and starts the category and
 * unit fetches. onResume then calls requestPlanAction with an empty action, which reloads the meal
 * list. Results come back through the DietPlanListener callbacks or as EventBus events, which are
 * received only between onStart and onStop. The DietPlanMealListDO event stores the plan and calls
 * showMealPlan, which binds the adapter and calls updateNutritionTotals. Edits (food items,
 * deletes, notes, the public request) go through DietPlanRepository, and most success paths end in
 * another reload.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.model.trainer.workout.RequestPlanPublicDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.AssignPlanClientListActivity;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.network.callback.ClientRepository;
import app.trainer.api.DietPlanRepository;
import app.trainer.api.RequestPlanPublicHandlerCallback;
import app.diet.fooditem.AddFoodDialog;
import app.trainer.diet.callback.MealDeleteDialogListener;
import app.trainer.diet.callback.MealItemDeleteDialogListener;
import app.trainer.diet.adapter.DietMealListAdapter;
import app.workout.plan.ui.OptionListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * Implements the repository, AddFoodDialog and OptionListener callback interfaces, so a
 * DietPlanRepository whose listener is set to this instance, the food dialog and the note sheet
 * all report back to this instance.
 */
public class TrainerDietMealListActivity extends AppCompatActivity implements View.OnClickListener, DietPlanRepository.DietPlanListener, AddFoodDialog.OnFoodAddedListener, OptionListener.OptionCallback {
    public RelativeLayout mainContainer, bottomLayout, changeDietPlanLayout, analysisLayout;
    public ImageButton backButton;
    public ImageView analysisButton, editNoteImage;
    public TextView headingText, dietNameText, errorText;
    public TextView addMealText, copyMealText, dietLabel, dietStatus, noteTitleText, noteText;
    public SwitchCompat publicSwitch;
    public TextView assignDietText, changeDietPlanText, assignListText, viewHistoryText, viewAnalysisText, dietAnalysisText, createdByText, notifyText;
    public RecyclerView mealRecycler;
    public LinearLayout publicLayout, addMealLayout, earnedLayout;
    public LinearLayout noteLayout;
    public RelativeLayout assignDietLayout;
    /**
     * Plan and day context copied from the launch intent in onCreate. Each field is replaced only
     * by a non-empty extra, so "" means "not supplied". isPublic, isRequested, statusText and
     * planStatus stay null until an extra, a response or the switch sets them.
     */
    public String planId = "", planName = "", isPublic, selectedMealId = "", statusText, planStatus, screenType = "", isRequested;
    public TextView caloriesLabel, earnedCaloriesText, proteinText, carbsText, fatsText, fibersText;
    public TextView proteinLabel, carbsLabel, fatsLabel, fibersLabel;
    public ProgressBar caloriesMeter;
    /**
     * totalClients is copied from the last loaded plan. pendingAction names the action that the
     * snackbar's RETRY repeats: "" reloads the meals and "planPublic" resends the public request.
     */
    public String totalClients, pendingAction = "";
    /**
     * Holds the calling intent during onCreate. onClick then reuses the field for the screen it is
     * about to start.
     */
    public Intent launchIntent = null;
    public DietMealListAdapter mealAdapter;
    /**
     * Prints at most two decimals and drops trailing zeros. For example, 40.0 prints as "40", 12.5
     * as "12.5" and 3.14159 as "3.14".
     */
    public DecimalFormat formatter = new DecimalFormat("#.##");
    /**
     * recordDate uses the yyyy-MM-dd pattern and is sent with each meal-list reload and to the
     * add-meal screen.
     */
    public String clientType = "", recordDate = "", filterQuery = "", filterValue = "", extraInfo = "";
    public String dayId = "", dayNote = "", dayName = "", clientId = "", pendingItemName = "";
    /**
     * Running totals that updateNutritionTotals resets and rebuilds on every plan load.
     */
    public double calories = 0.0, protein = 0.0, carbs = 0.0, fats = 0.0, fibers = 0.0;
    /**
     * True only when every meal in the last loaded plan has at least one item. It gates the
     * notify-client action.
     */
    public boolean allMealsFilled = false;
    /**
     * Units delivered by onMealItemUnitsLoaded after the fetch started in onCreate.
     */
    public MealItemUnitsDO selectedUnits;
    /**
     * The plan from the latest DietPlanMealListDO event. The adapter's edit callback indexes into
     * it by meal and item position.
     */
    public DietPlanMealListDO mealPlan;
    /**
     * selectedMealItemId is filled by deleteMealItem before its confirm dialog opens.
     */
    public String selectedMealName, selectedMealItemId = "";
    /**
     * One-shot flag. While it is true, the next BaseResponseDO event closes the screen instead of
     * reloading, and the flag is cleared. Any error event also clears it.
     */
    public boolean closeOnSuccess = false;
    /**
     * Set while showMealPlan sets the switch from loaded data, so the checked-change listener does
     * not treat that as a user toggle.
     */
    public boolean bindingSwitch = false;

    /**
     * Called by AddFoodDialog when the trainer saves a food item. Each call builds a new
     * repository with this screen as its listener, so the result arrives in onMealItemCreated,
     * which reloads the list. A null clientId is sent as "".
     */
    @Override
    public void addFoodItem(String category, String subcategory, String servingSize, String unitName, String calories, String protein, String fats, String carbs, String fiber, String position, String mealName, int quantity, int unitGrams, String mealType, String gms, String servings, String itemTypes, String mealItemId, String itemName, String itemId) {
        UiHelper.showLoading(this);
        DietPlanRepository dietRepository = new DietPlanRepository(this);
        dietRepository.listener = this;
        // The second argument is the item's master item id (mealName here); the subcategory is passed further along.
        // pendingItemName rides along with the request. onMealItemCreated, onMessage and the base
        // success event clear it once the request finishes.
        dietRepository.addFoodItem(category, mealName, servingSize, unitName, calories, protein, fats, carbs, fiber, mealType, gms, servings, itemTypes, mealItemId, subcategory, itemName, itemId, pendingItemName, clientId == null ? "" : clientId);
    }

    /**
     * Receives the text from the note sheet opened by the edit-note icon. The note is stored
     * before the request, so onDayNoteAdded can show it once the server confirms.
     */
    @Override
    public void onNoteSaved(String dayNote) {
        this.dayNote = dayNote;
        UiHelper.showLoading(this);
        DietPlanRepository dietRepository = new DietPlanRepository(this);
        dietRepository.listener = this;
        dietRepository.addDayNote(this.dayId, this.dayNote, planId, clientId);
    }

    /**
     * Leaves the screen at once; the back button in the toolbar does the same.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Cases that open a dialog or act in place return early. Cases that set launchIntent break
        // out to the single startActivity call at the end. The public switch is registered here
        // too, but its id has no case, so its clicks fall to default; the checked-change listener
        // does its real work.
        switch (v.getId()) {
            //On BackButton Click
            case R.id.backBtn:
                finish();
                return;
            case R.id.txtAddNewDietPlanMeal:
                // Check if Public Plan
                openAddMealPlan();
                return;
            case R.id.txtCopyMeal:
                // The label picks the mode. Plan mode keeps the layout's "Copy From" text, while
                // client mode relabels this view "Change Diet Plan" in onCreate and uses the else
                // branch.
                if (copyMealText.getText().toString().equals("Copy From")) {
                    // The check is called on the literal, so a null planStatus counts as not
                    // public and the copy is allowed.
                    if ("Public".equalsIgnoreCase(planStatus)) {
                        UiHelper.showOptionsConfirmDialog(this, "Your Diet Plan is now Public. \n\nYou will require permission from gym management to copy diet schedule from another diet plan.", "Notice", "Ok", "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            dialog.dismiss();
                                        }
                                    }
                                }, false, true);
                        return;
                    } else {
                        // Opens the plan list in copy mode and tells it which plan and day will
                        // receive the copied schedule.
                        launchIntent = new Intent(v.getContext(), TrainerDietPlanListActivity.class);
                        launchIntent.putExtra("screenType", "copyDiet");
                        launchIntent.putExtra("copyToDietPlanId", planId);
                        launchIntent.putExtra("copyToDayId", dayId);
                    }
                } else {
                    // Client mode: opens the plan list for this client, passing through the client
                    // details from the launch intent.
                    launchIntent = new Intent(TrainerDietMealListActivity.this, TrainerDietPlanListActivity.class);
                    launchIntent.putExtra("screenType", "client");
                    launchIntent.putExtra("clientId", clientId);
                    launchIntent.putExtra("clientName", getIntent().getStringExtra("clientName"));
                    launchIntent.putExtra("clientAge", getIntent().getStringExtra("clientAge"));
                    launchIntent.putExtra("clientGender", getIntent().getStringExtra("clientGender"));
                    launchIntent.putExtra("clientLevel", getIntent().getStringExtra("clientLevel"));
                    launchIntent.putExtra("clientType", clientType);
                    launchIntent.putExtra("recommendedCal", getIntent().getStringExtra("recommendedCal"));
                }
                break;
            case R.id.txtAssignDietList:
                // A client's plan adds a meal directly. Otherwise the client list to assign from
                // depends on AppApplication.gymMemberSubscriptionAllowed.
                if (clientId != null && !clientId.equals("")) {
                    openAddMealPlan();
                    return;
                } else {
                    if (AppApplication.gymMemberSubscriptionAllowed)
                        launchIntent = new Intent(this, GymClientsActivity.class);
                    else
                        launchIntent = new Intent(this, ClientsListActivity.class);
                    launchIntent.putExtra("screenType", "assignDiet");
                    launchIntent.putExtra("planId", planId);
                }
                break;
            // Opens the analysis for this client with an empty recordDate, unlike the analysis
            // link below, which sends no date extra.
            case R.id.btnMore:
                launchIntent = new Intent(this, DietAnalysisActivity.class);
                launchIntent.putExtra("customerUserId", clientId);
                launchIntent.putExtra("recordDate", "");
                break;
            case R.id.assignDiet:
            case R.id.txtAssignDiet:
            case R.id.txtView:
                // In client mode this opens the client's plan history. In plan mode it opens the
                // list of clients assigned to the plan, unless totalClients is "0", in which case
                // the tap does nothing.
                if (clientId != null && !clientId.equals("")) {
                    launchIntent = new Intent(v.getContext(), TrainerDietPlanListActivity.class);
                    launchIntent.putExtra("screenType", "history");
                    launchIntent.putExtra("clientId", clientId);
                } else if (!totalClients.equalsIgnoreCase("0")) {
                    launchIntent = new Intent(this, AssignPlanClientListActivity.class);
                    launchIntent.putExtra("screenType", "Diet");
                    launchIntent.putExtra("planId", planId);
                    launchIntent.putExtra("planName", planName == null ? "" : planName);
                } else {
                    return;
                }
                break;
            // Analysis link for the client, sent without a record date.
            case R.id.txtDietAnalysis:
                launchIntent = new Intent(this, DietAnalysisActivity.class);
                launchIntent.putExtra("customerUserId", clientId);
                break;
            case R.id.txtNotify:
                // allMealsFilled was set by the last showMealPlan call. With an empty meal or no
                // loaded plan it is false, and only a toast appears.
                if (allMealsFilled)
                    UiHelper.showConfirmDialog(this,
                            "We will send a notification to your client about the plan. Click on OK button to send a notification now.",
                            "Notify Client", "Ok", "cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        ClientRepository clientRepository = new ClientRepository(TrainerDietMealListActivity.this);
                                        // The notify request is queued first and the loading
                                        // indicator is shown right after, so it covers the call
                                        // while it runs.
                                        clientRepository.notifyClient(TrainerDietMealListActivity.this, "DIET", clientId);
                                        UiHelper.showLoading(TrainerDietMealListActivity.this);
                                    }
                                }
                            });
                else
                    UiHelper.showCustomToast(this, "Please complete your plan before trying to notify your client", 1, getResources().getColor(R.color.closeColor));
                return;
            case R.id.relativeChange:
                // Same client extras as the "Change Diet Plan" label, plus previousAssigned so the
                // plan list knows this client already has a plan.
                launchIntent = new Intent(TrainerDietMealListActivity.this, TrainerDietPlanListActivity.class);
                launchIntent.putExtra("screenType", "client");
                launchIntent.putExtra("clientId", clientId);
                launchIntent.putExtra("clientName", getIntent().getStringExtra("clientName"));
                launchIntent.putExtra("clientAge", getIntent().getStringExtra("clientAge"));
                launchIntent.putExtra("clientGender", getIntent().getStringExtra("clientGender"));
                launchIntent.putExtra("clientLevel", getIntent().getStringExtra("clientLevel"));
                launchIntent.putExtra("clientType", clientType);
                launchIntent.putExtra("recommendedCal", getIntent().getStringExtra("recommendedCal"));
                launchIntent.putExtra("previousAssigned", true);
                break;
            case R.id.imgEditNote:
                // The "dayPlanNote" sheet opens in "edit" mode with the current note, or "" when
                // it is null. The saved text comes back through onNoteSaved.
                OptionListener optionListener = OptionListener.newInstance("dayPlanNote", "", dayNote == null ? "" : dayNote, "edit", 0);
                optionListener.show(getSupportFragmentManager(), "");
                return;
            default:
                return;
        }
        // Only reached by cases that break, each of which has just built launchIntent.
        startActivity(launchIntent);
    }

    /**
     * On Activity Create
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays. It is set
        // before setContentView and only when AppApplication.liveBuild is set.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_trainer_diet_meal_list);
        // All view lookup and setup runs in one try. An exception logs its message and skips the
        // rest of the setup, including the fetches at the end.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            dietNameText = findViewById(R.id.txtDietName);
            errorText = findViewById(R.id.txtError);
            mealRecycler = findViewById(R.id.recyclerMyDietPlan);
            addMealLayout = findViewById(R.id.linearAddDietPlanMeal);
            addMealText = findViewById(R.id.txtAddNewDietPlanMeal);
            copyMealText = findViewById(R.id.txtCopyMeal);
            publicLayout = findViewById(R.id.linearPublic);
            dietLabel = findViewById(R.id.txtDietLabel);
            publicSwitch = findViewById(R.id.chkPublic);
            dietStatus = findViewById(R.id.txtDietStatus);
            assignDietLayout = findViewById(R.id.assignDiet);
            assignDietText = findViewById(R.id.txtAssignDiet);
            viewHistoryText = findViewById(R.id.txtView);
            assignListText = findViewById(R.id.txtAssignDietList);
            changeDietPlanLayout = findViewById(R.id.relativeChange);
            changeDietPlanText = findViewById(R.id.txtChangeDietPlan);
            bottomLayout = findViewById(R.id.relativeBottom);
            analysisButton = findViewById(R.id.btnMore);
            earnedLayout = findViewById(R.id.earnedLinear);

            caloriesLabel = findViewById(R.id.lblCalories);
            earnedCaloriesText = findViewById(R.id.lblEarnedCalories);
            caloriesMeter = findViewById(R.id.caloriesMeter);

            proteinText = findViewById(R.id.txtProtein);
            proteinLabel = findViewById(R.id.lblProtein);
            carbsText = findViewById(R.id.txtCarbs);
            carbsLabel = findViewById(R.id.lblCarbs);
            fatsText = findViewById(R.id.txtFats);
            fatsLabel = findViewById(R.id.lblFats);
            fibersText = findViewById(R.id.txtFibers);
            fibersLabel = findViewById(R.id.lblFibers);
            notifyText = findViewById(R.id.txtNotify);
            analysisLayout = findViewById(R.id.viewAnalysisLayout);
            viewAnalysisText = findViewById(R.id.txtViewAnalysis);
            dietAnalysisText = findViewById(R.id.txtDietAnalysis);

            createdByText = findViewById(R.id.txtCreatedBy);
            noteLayout = findViewById(R.id.noteLayout);
            editNoteImage = findViewById(R.id.imgEditNote);
            noteTitleText = findViewById(R.id.lblNoteTitle);
            noteText = findViewById(R.id.lblNote);
            // Underlines the diet-analysis text so it reads as a link.
            dietAnalysisText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Set on Click Listeners
            backButton.setOnClickListener(this);
            addMealText.setOnClickListener(this);
            copyMealText.setOnClickListener(this);
            publicSwitch.setOnClickListener(this);
            assignDietLayout.setOnClickListener(this);
            assignDietText.setOnClickListener(this);
            viewHistoryText.setOnClickListener(this);
            assignListText.setOnClickListener(this);
            analysisButton.setOnClickListener(this);
            changeDietPlanLayout.setOnClickListener(this);
            notifyText.setOnClickListener(this);
            dietAnalysisText.setOnClickListener(this);
            editNoteImage.setOnClickListener(this);

            // getCallingIntent Data
            launchIntent = getIntent();
            if (launchIntent.getStringExtra("screenType") != null && !launchIntent.getStringExtra("screenType").equalsIgnoreCase("")) {
                screenType = launchIntent.getStringExtra("screenType");
            }
            if (launchIntent.getStringExtra("dietPlanId") != null && !launchIntent.getStringExtra("dietPlanId").equalsIgnoreCase("")) {
                planId = launchIntent.getStringExtra("dietPlanId");
            }
            if (launchIntent.getStringExtra("dietPlanName") != null && !launchIntent.getStringExtra("dietPlanName").equalsIgnoreCase("")) {
                planName = launchIntent.getStringExtra("dietPlanName");
            }
            if (launchIntent.getStringExtra("isPublic") != null && !launchIntent.getStringExtra("isPublic").equalsIgnoreCase("")) {
                isPublic = launchIntent.getStringExtra("isPublic");
            }
            if (launchIntent.getStringExtra("isRequested") != null && !launchIntent.getStringExtra("isRequested").equalsIgnoreCase("")) {
                isRequested = launchIntent.getStringExtra("isRequested");
            }
            if (launchIntent.getStringExtra("statusText") != null && !launchIntent.getStringExtra("statusText").equalsIgnoreCase("")) {
                statusText = launchIntent.getStringExtra("statusText");
            }
            if (launchIntent.getStringExtra("planStatus") != null && !launchIntent.getStringExtra("planStatus").equalsIgnoreCase("")) {
                planStatus = launchIntent.getStringExtra("planStatus");
            }
            if (launchIntent.getStringExtra("clientType") != null && !launchIntent.getStringExtra("clientType").equalsIgnoreCase("")) {
                clientType = launchIntent.getStringExtra("clientType");
            }
            if (launchIntent.getStringExtra("dayId") != null && !launchIntent.getStringExtra("dayId").equalsIgnoreCase("")) {
                dayId = launchIntent.getStringExtra("dayId");
            }
            if (launchIntent.getStringExtra("dayCount") != null && !launchIntent.getStringExtra("dayCount").equalsIgnoreCase("")) {
                launchIntent.getStringExtra("dayCount");
            }
            if (launchIntent.getStringExtra("dayName") != null && !launchIntent.getStringExtra("dayName").equalsIgnoreCase("")) {
                dayName = launchIntent.getStringExtra("dayName");
            }
            if (launchIntent.getStringExtra("dayNote") != null && !launchIntent.getStringExtra("dayNote").equalsIgnoreCase("")) {
                dayNote = launchIntent.getStringExtra("dayNote");
            }
            if (launchIntent.getStringExtra("clientId") != null && !launchIntent.getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = launchIntent.getStringExtra("clientId");
            }
            launchIntent.getBooleanExtra("multipleDay", false);
            // Viewing a client's plan
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                UiHelper.hideViews(analysisButton);
                UiHelper.hideViews(assignListText, changeDietPlanLayout);
                assignListText.setText("Add meal");
                UiHelper.showViews(copyMealText, addMealText);
                copyMealText.setText("Change Diet Plan");
            }
            // check if date is set
            if (getIntent().getStringExtra("recordDate") != null && !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                String date = getIntent().getStringExtra("recordDate");
                recordDate = date;
                try {
                    UiHelper.parseDate(date, "yyyy-MM-dd");
                } catch (Exception ex) {
                }
            } else {
                recordDate = UiHelper.formatDate(new Date(), "yyyy-MM-dd");
            }
            Logger.logError("Data " + recordDate);

            // set on Checked Change Listener
            publicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (bindingSwitch) return;

                    if (isChecked) {
                        isRequested = "1";
                        pendingAction = "planPublic";
                        requestPlanAction(planId, selectedMealId, "planPublic", "1", filterQuery, filterValue, extraInfo, recordDate);
                    } else {
                        isRequested = "0";
                        pendingAction = "planPublic";
                        requestPlanAction(planId, selectedMealId, "planPublic", "0", filterQuery, filterValue, extraInfo, recordDate);
                    }
                }
            });
            // Hide earned layout
            UiHelper.hideViews(earnedLayout);
            // check Client
            if (clientId == null || clientId.equalsIgnoreCase(""))
                if (!planName.equals("")) {
                    headingText.setText(planName);
                    UiHelper.hideViews(dietNameText);
                }
            // Two separate repositories fetch categories and meal units. Each callback,
            // onCategoriesLoaded and onMealItemUnitsLoaded, dismisses the progress shown here.
            DietPlanRepository dietRepository = new DietPlanRepository(this);
            dietRepository.listener = this;
            dietRepository.fetchCategories();
            UiHelper.showLoading(this);
            dietRepository = new DietPlanRepository(this);
            dietRepository.listener = this;
            dietRepository.fetchMealUnits();
            applyTextStyles();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Delete Meal
     */
    public static void deleteMeal(final TrainerDietMealListActivity view, final String Id) {
        view.selectedMealId = Id;
        UiHelper.showOptionsConfirmDialog(view, "Are you sure you want to delete this diet schedule?", "Delete", "Yes", "No",
                new MealDeleteDialogListener(view), true, false);
    }

    /**
     * Delete Meal Item
     */
    public static void deleteMealItem(final TrainerDietMealListActivity mainView, final String Id) {
        try {
            mainView.selectedMealItemId = Id;
            UiHelper.showOptionsConfirmDialog(mainView, "Are you sure you want to delete this meal item?", "Delete", "Yes", "No", new MealItemDeleteDialogListener(mainView), true, false);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Runs the given plan action; any unknown action reloads the meal list.
     */
    public final void requestPlanAction(final String planId, String mealName, String action, final String isRequested, final String filterQuery, final String filterValue, final String extraInfo, String recordDate) {
        try {
            UiHelper.showProgressDialog(this, "Please wait...", true);
            DietPlanRepository dietRepository = new DietPlanRepository(this);
            if (action.equalsIgnoreCase("delete")) {
                dietRepository.deletePlanOrMeal(mealName, "Meal", clientId);
            } else if (action.equalsIgnoreCase("planPublic")) {
                // The public request bypasses the repository's helper methods. It calls the shared
                // service with the trainer's user id and trainer id from preferences, "0" when
                // missing, plus the plan id and the requested flag, and queues the call
                // asynchronously with a handler that wraps the repository.
                RequestPlanPublicHandlerCallback planHandler = new RequestPlanPublicHandlerCallback(dietRepository);
                DietPlanRepository.service.requestDietPlan(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                        TrainerPrefs.getInstance().getString("TRAINER_ID", "0"),
                        planId,
                        isRequested).enqueue(planHandler);
            } else if (action.equalsIgnoreCase("getDietPlan")) {
                // Loads the first page of the plan list, with extraInfo as the filter argument.
                dietRepository.fetchDietPlanList(extraInfo, 1);
            } else if (action.equalsIgnoreCase("copyPlan")) {
                // Copies into this plan's current day. filterValue and filterQuery are passed in
                // that order as the repository's second and third arguments.
                dietRepository.copyPlan(planId, filterValue, filterQuery, dayId, "");
            } else {
                dietRepository.showMealList(planId, clientId, dayId, recordDate);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onCategoriesLoaded(DietCategoryDO dietCategories) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO dietItems) {

    }

    @Override
    public void onMealItemCreated(CreateMealItemDO mealList) {
        UiHelper.dismissProgress(this);
        try {
            pendingItemName = "";
            requestPlanAction(planId, selectedMealId, "", isRequested, filterQuery, filterValue, extraInfo, recordDate);
        } catch (Exception e) {
            pendingItemName = "";
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPlanDaysLoaded(DietPlanDaysDO planDayList) {

    }

    /**
     * Sums the nutrition values of all meal items and shows the totals.
     */
    public final void updateNutritionTotals(DietPlanMealListDO mealPlan) {
        try {
            calories = 0.0;
            protein = 0.0;
            carbs = 0.0;
            fats = 0.0;
            fibers = 0.0;
            for (int i = 0; i < mealPlan.getDietPlanList().size(); i++) {
                // Meals with no items are skipped before the inner loop runs.
                if (mealPlan.getDietPlanList().get(i).getMealItems().size() > 0) {
                    for (int c = 0; c < mealPlan.getDietPlanList().get(i).getMealItems().size(); c++) {
                        if (mealPlan.getDietPlanList().get(i).getMealItems().get(c).getCalories() != null && !mealPlan.getDietPlanList().get(i).getMealItems().get(c).getCalories().equalsIgnoreCase("")) {
                            calories += Double.parseDouble(mealPlan.getDietPlanList().get(i).getMealItems().get(c).getCalories());
                        }
                        if (mealPlan.getDietPlanList().get(i).getMealItems().get(c).getProtiensInGms() != null && !mealPlan.getDietPlanList().get(i).getMealItems().get(c).getProtiensInGms().equalsIgnoreCase("")) {
                            protein += Double.parseDouble(mealPlan.getDietPlanList().get(i).getMealItems().get(c).getProtiensInGms());
                        }
                        if (mealPlan.getDietPlanList().get(i).getMealItems().get(c).getCarbsInGms() != null && !mealPlan.getDietPlanList().get(i).getMealItems().get(c).getCarbsInGms().equalsIgnoreCase("")) {
                            carbs += Double.parseDouble(mealPlan.getDietPlanList().get(i).getMealItems().get(c).getCarbsInGms());
                        }
                        if (mealPlan.getDietPlanList().get(i).getMealItems().get(c).getFatsInGms() != null && !mealPlan.getDietPlanList().get(i).getMealItems().get(c).getFatsInGms().equalsIgnoreCase("")) {
                            fats += Double.parseDouble(mealPlan.getDietPlanList().get(i).getMealItems().get(c).getFatsInGms());
                        }
                        if (mealPlan.getDietPlanList().get(i).getMealItems().get(c).getFibersInGms() != null && !mealPlan.getDietPlanList().get(i).getMealItems().get(c).getFibersInGms().equalsIgnoreCase("")) {
                            fibers += Double.parseDouble(mealPlan.getDietPlanList().get(i).getMealItems().get(c).getFibersInGms());
                        }
                    }
                }
            }
            earnedCaloriesText.setText(formatter.format(calories) + " kcal");
            proteinText.setText(formatter.format(protein) + " gm");
            carbsText.setText(formatter.format(carbs) + " gm");
            fatsText.setText(formatter.format(fats) + " gm");
            fibersText.setText(formatter.format(fibers) + " gm");
            // The meter is hidden after every successful total, so only the text figures are
            // shown.
            UiHelper.hideViews(caloriesMeter);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO mealUnits) {
        UiHelper.dismissProgress(this);
        try {
            selectedUnits = mealUnits;
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onMessage(String s) {
        pendingItemName = "";
    }

    @Override
    public void onAddOptionResult(String msg, String nextAction, String msg2, String msg3, int i) {

    }

    @Override
    public void onPlanDeleted(BaseResponseDO planId) {

    }

    @Override
    public void onPlanCopied(BaseResponseDO message) {

    }

    @Override
    public void onDayNoteAdded(BaseResponseDO dayMessage) {
        UiHelper.dismissProgress(this);
        try {
            // Shows the note saved in onNoteSaved. An empty note shows the placeholder and the add
            // icon instead of the edit icon.
            if (!dayNote.equalsIgnoreCase("")) {
                noteText.setText(dayNote);
                editNoteImage.setImageResource(R.drawable.new_edit_icon);
            } else {
                noteText.setText("No note found");
                editNoteImage.setImageResource(R.drawable.new_add_circular_blue_icon);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO message) {
        UiHelper.dismissProgress(this);
        if (closeOnSuccess) {
            closeOnSuccess = false;
            finish();
        } else {
            try {
                pendingItemName = "";
                requestPlanAction(planId, selectedMealId, "", isRequested, filterQuery, filterValue, extraInfo, recordDate);
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }
    }

    @Subscribe
    public void onSuccessEvent(DietPlanMealListDO meals) {
        UiHelper.dismissProgress(this);
        try {
            mealPlan = meals;
            showMealPlan(meals);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(DietPlanListDO planList) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(List<Object> items) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(RequestPlanPublicDO response) {
        UiHelper.dismissProgress(this);
        try {
            isPublic = response.getIsPublic();
            isRequested = response.getRequestedPublic();
            statusText = response.getPublicText();
            // set Values
            if (isPublic == null && isRequested == null) {
                publicSwitch.setChecked(false);
                planStatus = "Private";
                dietLabel.setText("Mark this Diet Plan as Public");
            } else if (isPublic.equalsIgnoreCase("0") && isRequested.equalsIgnoreCase("0")) {
                publicSwitch.setChecked(false);
                planStatus = "Private";
                dietLabel.setText("Mark this Diet Plan as Public");
            } else {
                if (isPublic.equalsIgnoreCase("0") && isRequested.equalsIgnoreCase("1")) {
                    publicSwitch.setClickable(false);
                    publicSwitch.setChecked(true);
                    planStatus = "Requested";
                    dietLabel.setText("Requested Diet Plan as Public");
                } else {
                    if (isPublic.equalsIgnoreCase("1") && isRequested.equalsIgnoreCase("1")) {
                        publicSwitch.setChecked(true);
                        publicSwitch.setClickable(false);
                        planStatus = "Public";
                        dietLabel.setText("Your Diet Plan is now Public");
                    } else {
                        publicSwitch.setChecked(false);
                        planStatus = "Private";
                        dietLabel.setText("Mark this Diet Plan as Public");
                    }
                }
            }
            dietStatus.setText(statusText);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(final ErrorResponse err) {
        closeOnSuccess = false;
        if (err.getClassName().equals(TrainerDietMealListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data",
                    0,
                    "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestPlanAction(planId, selectedMealId, pendingAction, isRequested, filterQuery, filterValue, extraInfo, recordDate);
                        }
                    });
        }
    }

    /**
     * Reloads the meal list whenever the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        pendingAction = "";
        requestPlanAction(planId, selectedMealId, "", isRequested, filterQuery, filterValue, extraInfo, recordDate);
    }

    /**
     * On Activity Start
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * On Activity Stop
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the loaded meals and sets up the views for plan or client mode.
     */
    public final void showMealPlan(final DietPlanMealListDO dietPlan) {
        try {
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                headingText.setText("Current diet plan");
                UiHelper.showViews(notifyText);
                // Show who created the plan, if known
                if (dietPlan.getCreatedBy() == null || dietPlan.getCreatedBy().equalsIgnoreCase(""))
                    UiHelper.hideViews(createdByText);
                else {
                    UiHelper.showViews(createdByText);
                    createdByText.setText("Plan Created by: " + dietPlan.getCreatedBy());
                }
            } else headingText.setText("Diet plan");
            if (dayName != null && !dayName.equalsIgnoreCase("")) {
                UiHelper.showViews(headingText);
                headingText.setText(dayName);
            }
            // The plan id and name from the response are used only when the launch intent did not
            // supply them.
            if (planId == null || planId.equals("")) planId = dietPlan.getPlanId();
            if (planName == null || planName.equals("")) {
                planName = dietPlan.getPlanName();
                if ((planName == null || planName.equals("")) && clientId != null && !clientId.equals("")) {
                    planName = "";
                }
            }

            // check if plan name is available
            if (!planName.equalsIgnoreCase("")) {
                dietNameText.setText("Plan Name: " + planName);
                UiHelper.showViews(dietNameText);
            } else UiHelper.hideViews(dietNameText);
            // set Values
            bindingSwitch = true;
            // Same flag-to-state mapping as onSuccessEvent(RequestPlanPublicDO). With no flags at
            // all, a fixed "Visible only to Assigned Member" status replaces statusText.
            if (isPublic == null && isRequested == null) {
                planStatus = "Private";
                // setChecked notifies the checked-change listener from onCreate whenever the state
                // actually changes; bindingSwitch makes that listener skip the planPublic request
                // here.
                publicSwitch.setChecked(false);
                dietLabel.setText("Mark this Diet Plan as Public");
                dietStatus.setText("Visible only to Assigned Member");
            } else if (isPublic.equalsIgnoreCase("0") && isRequested.equalsIgnoreCase("0")) {
                publicSwitch.setChecked(false);
                planStatus = "Private";
                dietLabel.setText("Mark this Diet Plan as Public");
                dietStatus.setText(statusText);

            } else {
                if (isPublic.equalsIgnoreCase("0") && isRequested.equalsIgnoreCase("1")) {
                    publicSwitch.setClickable(false);
                    publicSwitch.setChecked(true);
                    planStatus = "Requested";
                    dietLabel.setText("Requested Diet Plan as Public");
                    dietStatus.setText(statusText);
                } else {
                    if (isPublic.equalsIgnoreCase("1") && isRequested.equalsIgnoreCase("1")) {
                        publicSwitch.setChecked(true);
                        publicSwitch.setClickable(false);
                        planStatus = "Public";
                        dietLabel.setText("Your Diet Plan is now Public");
                        dietStatus.setText(statusText);
                    } else {
                        planStatus = "Private";
                        publicSwitch.setChecked(false);
                        dietLabel.setText("Mark this Diet Plan as Public");
                        dietStatus.setText(statusText);
                    }
                }
            }
            bindingSwitch = false;
            // Check If Meal available or not
            if (dietPlan.getDietPlanList().size() != 0) {
                if (planName == null) {
                    UiHelper.hideViews(dietNameText);
                } else {
                    UiHelper.showViews(dietNameText);
                }
                UiHelper.showViews(mealRecycler);
                UiHelper.hideViews(errorText);
                mealAdapter = new DietMealListAdapter(this, dietPlan.getDietPlanList(), planId, planName == null ? "" : planName, planStatus, clientId == null ? "" : clientId, screenType, dayId,
                        new ActionCallback() {
                            @Override
                            public void onItemAction(View view, String mealId, String mealItemId, String mealName, String mealStartAt, String extraValue, String dayName,
                                                      String planName, String body, int pos, String sortOrder) {
                            }

                            @Override
                            public void onItemAction(View pos, String itemid, String itemName, boolean isChecked) {
                            }

                            // Delete request from a row: "Meal" and "MealItem" go to their
                            // confirm-dialog helpers, and other types are ignored.
                            @Override
                            public void onItemAction(View v, String name, String type) {
                                if (type.equalsIgnoreCase("Meal")) {
                                    deleteMeal(TrainerDietMealListActivity.this, name);
                                } else if (type.equalsIgnoreCase("MealItem")) {
                                    TrainerDietMealListActivity.deleteMealItem(TrainerDietMealListActivity.this, name);
                                }
                            }

                            // Edit request for one food item. The positions index into mealPlan,
                            // the field set just before this method ran. The dialog reads its
                            // inputs from static fields, so they must all be set before show. The
                            // saved item comes back through addFoodItem.
                            @Override
                            public void onItemAction(View view, int mealPos, String mealName, int mealItemPos) {
                                selectedMealName = mealName;
                                DietPlanMealListDO.DietPlanList.MealItem mealItem = mealPlan.getDietPlanList().get(mealPos).getMealItems().get(mealItemPos);
                                // The dialog reads its input from static fields
                                AddFoodDialog.dietPlanItem = mealItem;
                                AddFoodDialog.mealType = mealName;
                                AddFoodDialog.sectionId = mealPos;
                                AddFoodDialog.sectionPosition = mealItemPos;
                                AddFoodDialog.mode = "dietPlan";
                                new AddFoodDialog().show(getSupportFragmentManager(), "FILTER_SHEET");
                            }
                        }, new MealListener(TrainerDietMealListActivity.this) {
                });
                mealRecycler.setLayoutManager(new LinearLayoutManager(this));
                mealRecycler.setHasFixedSize(true);
                mealRecycler.setAdapter(mealAdapter);
                // Stops at the first meal with no items, hiding the assignment views and clearing
                // allMealsFilled. For example, with three meals where the second is empty, the
                // loop ends at index 1 with allMealsFilled false. Otherwise each pass shows the
                // views and sets the flag true, and assignListText is hidden again when
                // AppApplication.gymMemberAllowed is false.
                for (int i = 0; i < dietPlan.getDietPlanList().size(); i++) {
                    // Check if Child Available or not
                    if (dietPlan.getDietPlanList().get(i).getMealItems().size() == 0) {
                        UiHelper.hideViews(assignDietText, assignListText, publicLayout, assignDietLayout);
                        allMealsFilled = false;
                        break;
                    } else {
                        allMealsFilled = true;
                        UiHelper.showViews(assignDietText, assignListText, publicLayout, assignDietLayout);
                        if (!AppApplication.gymMemberAllowed)
                            UiHelper.hideViews(assignListText);
                    }
                }
                // Assigned View
                totalClients = dietPlan.getTotalClient();
                if (dietPlan.totalClient.equalsIgnoreCase("0")) {
                    UiHelper.hideViews(viewHistoryText);
                    assignDietText.setText("");
                } else {
                    if (dietPlan.totalClient.equalsIgnoreCase("1")) {
                        UiHelper.showViews(viewHistoryText);
                        assignDietText.setText("Assigned to: " + dietPlan.getTotalClient() + " customer  ");
                    } else {
                        UiHelper.showViews(viewHistoryText);
                        assignDietText.setText("Assigned to: " + dietPlan.getTotalClient() + " customers  ");
                    }
                }
                UiHelper.showViews(earnedLayout);
                updateNutritionTotals(dietPlan);
            } else {
                if (planName == null) {
                    UiHelper.hideViews(dietNameText);
                } else {
                    UiHelper.showViews(dietNameText);
                }
                UiHelper.showViews(errorText);
                UiHelper.hideViews(mealRecycler, publicLayout, assignDietLayout, assignListText, earnedLayout);
                errorText.setText("No Meal List Found");
            }

            // Hide Public Assign
            UiHelper.hideViews(publicLayout);
            // Client plan: show assignment info
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                UiHelper.hideViews(assignListText, analysisLayout);
                UiHelper.showViews(assignDietLayout, assignDietText, viewHistoryText, analysisButton);
                if (dietPlan.getAssignedDate() == null || dietPlan.getAssignedDate().equalsIgnoreCase("")) {
                    UiHelper.hideViews(assignDietText);
                } else {
                    UiHelper.showViews(assignDietText);
                    assignDietText.setText("Assigned on: " + dietPlan.getAssignedDate());
                }
                viewHistoryText.setText("View diet plan history");
            }
            // The history screen is read-only, so the editing, assignment and note-edit controls
            // are hidden.
            if (screenType.equalsIgnoreCase("history"))
                UiHelper.hideViews(changeDietPlanLayout, bottomLayout, assignListText, assignDietLayout, publicLayout, analysisButton, editNoteImage);
            // Copy
            if (clientId != null && !clientId.equalsIgnoreCase(""))
                UiHelper.hideViews(copyMealText);
            else UiHelper.showViews(copyMealText);
            // The note panel always appears. An empty note shows a placeholder and the add icon;
            // otherwise the note and the edit icon are shown.
            UiHelper.showViews(noteLayout);
            if (!dayNote.equalsIgnoreCase("")) {
                noteText.setText(dayNote);
                editNoteImage.setImageResource(R.drawable.new_edit_icon);
            } else {
                noteText.setText("No note found");
                editNoteImage.setImageResource(R.drawable.new_add_circular_blue_icon);
            }
            UiHelper.hideViews(assignDietLayout, dietNameText);
            UiHelper.hideViews(assignListText, assignDietLayout, analysisButton, analysisLayout, createdByText, publicLayout, notifyText);
        } catch (Exception ex) {
            // Clears the flag on failure as well, so later user toggles still send the public
            // request.
            bindingSwitch = false;
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Opens the add-meal screen unless the plan is public.
     */
    public final void openAddMealPlan() {
        // A public plan cannot get new meals from this screen. A null planStatus is treated as
        // not public.
        if ("Public".equalsIgnoreCase(planStatus)) {
            UiHelper.showOptionsConfirmDialog(this, "Your Diet Plan is now Public. \n\nYou will require permission from gym management to add new diet schedule.", "Notice", "Ok", "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dialog.dismiss();
                            }
                        }
                    }, false, true);
        } else {
            // Passes the plan, client, date and day to the add-meal screen, with "" for any null
            // except dayId. The list refreshes through onResume when that screen returns.
            Intent mealAddIntent = new Intent(this, TrainerAddMealPlanActivity.class);
            mealAddIntent.putExtra("mode", "add");
            mealAddIntent.putExtra("dietPlanId", planId);
            mealAddIntent.putExtra("dietPlanName", planName == null ? "" : planName);
            mealAddIntent.putExtra("clientId", clientId == null ? "" : clientId);
            mealAddIntent.putExtra("recordDate", recordDate == null ? "" : recordDate);
            mealAddIntent.putExtra("dayId", dayId);
            startActivity(mealAddIntent);
        }
    }

    /**
     * Sets the fonts for the heading, actions, labels and totals; it is called once at the end of
     * onCreate.
     */
    public final void applyTextStyles() {
        UiHelper.applyBoldFont(this, headingText, changeDietPlanText, addMealText, copyMealText,noteTitleText);
        UiHelper.applySemiboldFont(this, assignListText, viewHistoryText,dietAnalysisText);
        UiHelper.applyLightFont(this, assignDietText, createdByText);
        UiHelper.applyRegularFont(this, dietNameText);
        UiHelper.applyRegularFont(this, proteinText, carbsText, fatsText, fibersText,caloriesLabel, earnedCaloriesText,viewAnalysisText);
        UiHelper.applyLightFont(this, proteinLabel, carbsLabel, fatsLabel, fibersLabel,noteText);
    }

    /**
     * Declares no methods. It is the type of the last argument to the DietMealListAdapter
     * constructor, which MealListener fills.
     */
    public interface MealPlanCallback {
    }

    /**
     * The adapter's host: the meal list screen that the alternate-food actions return to.
     */
    public static class MealListener implements MealPlanCallback {
        /**
         * The meal-list screen this listener was built for, passed in by showMealPlan.
         */
        public final TrainerDietMealListActivity activity;

        public MealListener(TrainerDietMealListActivity activity) {
            this.activity = activity;
        }
    }

}
