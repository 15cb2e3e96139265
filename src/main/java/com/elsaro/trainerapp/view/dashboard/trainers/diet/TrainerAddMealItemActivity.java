/*
 * Lets a trainer add a meal item to a meal or edit an existing one. On creation the screen reads
 * the meal details from the intent and requests the unit and primary-source lists. When those
 * lists arrive over EventBus, they fill both spinners and the headings, and in edit mode they also
 * fill the form from the passed item list. The record button validates the form, maps the chosen
 * spinner labels back to their values and sends the create request, whose success event closes the
 * screen. Events reach the screen only between onStart and onStop, and an error event naming this
 * class offers a retry.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;
import app.common.UiHelper;
import app.common.Logger;
import app.trainer.api.CreateMealItemCallback;
import app.trainer.api.DietPlanRepository;

public class TrainerAddMealItemActivity extends AppCompatActivity implements View.OnClickListener, DietPlanRepository.DietPlanListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView screenHeading, dietNameText, mealNameText, recordText, mealTimeText;
    public EditText itemNameInput, itemQuantityInput, itemQuantityUnitsInput, proteinInput,
            fatsInput, carbsInput, fibersInput, caloriesInput;
    public Spinner mealUnitSpinner, sourceMealSpinner;
    public ArrayAdapter mealUnitAdapter, sourceAdapter;
    /**
     * Read from the intent in onCreate and shown in the headings only once the units arrive.
     */
    public String mealName = "", mealTime = "", dietPlanName = "";
    /**
     * mealId comes from the intent; itemId is set only in edit mode when the units arrive, so an
     * add request sends it empty.
     */
    public String mealId = "", itemId = "";
    /**
     * Kept so the units handler can read the itemId and itemData extras later.
     */
    public Intent intent = null;
    /**
     * Screen mode from the intent, checked against "add" and "edit" once the units arrive; it is
     * separate from the mode argument of submitMealItem.
     */
    public String mode = "";
    /**
     * Values sent for the chosen unit and source; preset from the item in edit mode and reset from
     * the spinner labels on record.
     */
    public String selectedUnitValue = "", selectedSourceValue = "";
    public ArrayList<DietPlanMealListDO.DietPlanList.MealItem> itemList = new ArrayList<>();
    /**
     * unitNames and unitValues, like sourceNames and sourceValues, are index-aligned with the
     * spinner positions, with a placeholder at index 0 whose value is empty.
     */
    public ArrayList<String> unitNames = new ArrayList<>();
    public ArrayList<String> unitValues = new ArrayList<>();
    public ArrayList<String> sourceNames = new ArrayList<>();
    public ArrayList<String> sourceValues = new ArrayList<>();
    /**
     * Replaced by the loaded units; the record click looks up spinner labels in it.
     */
    public MealItemUnitsDO mealItemUnits = new MealItemUnitsDO();

    /**
     * Sets up the views, reads the meal info from the intent and loads the meal item units
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds the window is marked secure, so Android keeps it out of screenshots and
        // off non-secure displays.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_trainer_add_meal_item);
        // Any exception here is only logged, so it leaves the rest of the setup undone and the
        // units request unsent.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            screenHeading = findViewById(R.id.txtScreenHeading);
            dietNameText = findViewById(R.id.txtDietName);
            mealNameText = findViewById(R.id.txtMealName);
            mealTimeText = findViewById(R.id.txtMealTime);
            itemNameInput = findViewById(R.id.etItemName);
            itemNameInput = findViewById(R.id.etItemName);
            itemQuantityInput = findViewById(R.id.etItemQuantity);
            itemQuantityUnitsInput = findViewById(R.id.etItemQuantityUnits);
            proteinInput = findViewById(R.id.etProtiens);
            fatsInput = findViewById(R.id.etFats);
            carbsInput = findViewById(R.id.etCarbs);
            fibersInput = findViewById(R.id.etFibers);
            caloriesInput = findViewById(R.id.etCalories);
            recordText = findViewById(R.id.txtMealItemRecord);
            mealUnitSpinner = findViewById(R.id.spinnerMealUnit);
            sourceMealSpinner = findViewById(R.id.spinnerSourceMeal);

            // Apply Click Listener
            backButton.setOnClickListener(this);
            recordText.setOnClickListener(this);

            // get intent
            intent = getIntent();
            // A missing extra leaves its field null; a null mode makes the units handler throw
            // after the spinners are filled, which is caught and logged.
            mode = intent.getStringExtra("mode");
            mealId = intent.getStringExtra("mealId");
            mealName = intent.getStringExtra("mealName");
            mealTime = intent.getStringExtra("mealTime");
            dietPlanName = intent.getStringExtra("dietPlanName");

            // Apply Font
            UiHelper.applyBoldFont(this, screenHeading, dietNameText, recordText, mealNameText, mealTimeText);

            // make API Call to get meal item units
            submitMealItem("", "", "", "", "", "", "",
                    "", "", "", "mealUnits", selectedSourceValue);

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Creates meal Item API Call, or loads the meal units when mode is "mealUnits"
     *
     * @param mealID
     * @param itemId
     * @param itemName
     * @param quantity
     * @param quantityUnits
     * @param protiens
     * @param fats
     * @param carbs
     * @param fibers
     * @param calories
     * @param mode
     * @param primarySource
     */
    public final void submitMealItem(String mealID, String itemId, String itemName,
                                String quantity, String quantityUnits, String protiens, String fats,
                                String carbs, String fibers, String calories, String mode, String primarySource) {
        try {
            // The dialog stays up until a success event, onMessage, a matching error event or
            // onDestroy dismisses it.
            UiHelper.showProgressDialog(this, "Please wait...", true);
            DietPlanRepository dietPlanRepository = new DietPlanRepository(this);
            // Only the word mealUnits, ignoring case, loads units; any other value, such as the
            // modeUnits that callers pass, sends the create request.
            if (mode.equalsIgnoreCase("mealUnits")) {
                // The listener is set only for the units request, so onMessage can end the wait;
                // the units themselves come back as an event.
                dietPlanRepository.listener = this;
                dietPlanRepository.fetchMealUnits();
            } else
                DietPlanRepository.service.addAddDietMealItem(AppConstants.apiKey,
                        "application/x-www-form-urlencoded", mealID, itemId, itemName,
                        quantity, quantityUnits, protiens, fats, carbs, fibers, calories, primarySource)
                        .enqueue(new CreateMealItemCallback(dietPlanRepository));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Handles the back and record button clicks.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtMealItemRecord:
                try {
                    // Validate item name, quantity and meal unit
                    if (!itemNameInput.getText().toString().trim().equalsIgnoreCase("") && itemNameInput.getText().toString().trim().length() >= 3) {

                        // Quantity only has to be non-empty after trimming; its format is not
                        // checked.
                        if (!itemQuantityInput.getText().toString().trim().equalsIgnoreCase("")) {

                            // The placeholder at position 0 counts as no unit chosen.
                            if (!mealUnitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Meal Units")) {

                                // get selected units value
                                for (int i = 0; i < mealItemUnits.getMealUnits().size(); i++) {
                                    if (mealUnitSpinner.getSelectedItem().toString().equalsIgnoreCase(mealItemUnits.getMealUnits().get(i).getDisplayName()))
                                        selectedUnitValue = mealItemUnits.getMealUnits().get(i).getValue();
                                }

                                // get selected Primary Source value
                                for (int i = 0; i < mealItemUnits.getPrimarySource().size(); i++) {
                                    if (sourceMealSpinner.getSelectedItem().toString().equalsIgnoreCase(mealItemUnits.getPrimarySource().get(i).getDisplayName()))
                                        selectedSourceValue = mealItemUnits.getPrimarySource().get(i).getValue();
                                }

                                // Macro and calorie fields are sent untrimmed and may be empty;
                                // the unit value comes from the spinner, not from the
                                // quantity-units text field.
                                submitMealItem(mealId, itemId, itemNameInput.getText().toString().trim(),
                                        itemQuantityInput.getText().toString().trim(), selectedUnitValue,
                                        proteinInput.getText().toString(), fatsInput.getText().toString(),
                                        carbsInput.getText().toString(), fibersInput.getText().toString(),
                                        caloriesInput.getText().toString(), "modeUnits", selectedSourceValue);

                            } else {
                                // Show Snackbar
                                UiHelper.showSnackbar(mainContainer, "Select Meal Units", -1);
                            }
                        } else {
                            itemQuantityInput.setError("Enter Item Quantity");
                        }
                    } else {
                        itemNameInput.setError("Enter minimum 3 characters");
                    }
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                break;
        }
    }

    /**
     * Dismiss any visible progress dialog
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the screen if it closes during a
        // request.
        UiHelper.dismissProgress(this);
    }

    /**
     * Handle EventBus Failure Event
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Every ErrorResponse subscriber receives each error, so only errors naming this class are
        // handled here.
        if (errorResponse.getClassName().equals(TrainerAddMealItemActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data",
                    0, "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Until the units have loaded, retry reloads them. After that it sends
                            // the create request with the current field values, untrimmed and
                            // without repeating the validation.
                            if (mealUnitAdapter == null) {
                                submitMealItem("", "", "", "", "", "", "",
                                        "", "", "", "mealUnits", selectedSourceValue);
                                return;
                            }
                            submitMealItem(mealId, itemId, itemNameInput.getText().toString(),
                                    itemQuantityInput.getText().toString(), selectedUnitValue,
                                    proteinInput.getText().toString(), fatsInput.getText().toString(),
                                    carbsInput.getText().toString(), fibersInput.getText().toString(),
                                    caloriesInput.getText().toString(), "modeUnits", selectedSourceValue);
                        }
                    }
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // register event bus
    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means results posted while the screen
        // is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    // Unregister event bus
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handle EventBus Success Event of the meal item creation
     */
    @Subscribe
    public void onSuccessEvent(CreateMealItemDO mealItem) {
        UiHelper.dismissProgress(this);
        try {
            // Returns to the previous screen once the item is saved; no result is passed back.
            finish();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Handle EventBus Success Event of the meal item units, fills the spinners and the edit form
     */
    @Subscribe
    public void onSuccessEvent(MealItemUnitsDO itemUNits) {
        UiHelper.dismissProgress(this);
        try {
            // Kept so the record click can map spinner labels to values.
            mealItemUnits = itemUNits;
            // With no meal units nothing is filled and mealUnitAdapter stays null, so a retry
            // reloads the units instead of sending a create request.
            if (itemUNits.getMealUnits().size() != 0) {
                // get units and values
                unitNames.add("Select Meal Units");
                unitValues.add("");
                for (int i = 0; i < itemUNits.getMealUnits().size(); i++) {
                    unitNames.add(itemUNits.getMealUnits().get(i).getDisplayName());
                    unitValues.add(itemUNits.getMealUnits().get(i).getValue());
                }
                // The adapter is created only here, so a non-null mealUnitAdapter is what the
                // retry handler takes as units loaded.
                mealUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, unitNames);
                mealUnitSpinner.setAdapter(mealUnitAdapter);

                // get primary food sources
                sourceNames.add("Select Primary Source of Food");
                sourceValues.add("");
                for (int i = 0; i < itemUNits.getPrimarySource().size(); i++) {
                    sourceNames.add(itemUNits.getPrimarySource().get(i).getDisplayName());
                    sourceValues.add(itemUNits.getPrimarySource().get(i).getValue());
                }

                sourceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, sourceNames);
                sourceMealSpinner.setAdapter(sourceAdapter);

                // Modes other than add and edit leave the headings and the form as laid out.
                if (mode.equalsIgnoreCase("add")) {
                    screenHeading.setText("Add Meal");
                    dietNameText.setText("Plan Name : " + dietPlanName);
                    mealNameText.setText("Meal Name : " + mealName);
                    // An absent or empty meal time hides its line instead of showing an empty
                    // label.
                    if (mealTime != null && !mealTime.equalsIgnoreCase("")) {
                        mealTimeText.setText("Meal Time : " + mealTime);
                    } else {
                        UiHelper.hideViews(mealTimeText);
                    }
                    recordText.setText("ADD NEW MEAL");
                } else if (mode.equalsIgnoreCase("edit")) {
                    screenHeading.setText("Edit New Meal");
                    dietNameText.setText("Plan Name : " + dietPlanName);
                    mealNameText.setText("Meal Name : " + mealName);
                    if (mealTime != null && !mealTime.equalsIgnoreCase("")) {
                        mealTimeText.setText("Meal Time : " + mealTime);
                    } else {
                        UiHelper.hideViews(mealTimeText);
                    }
                    recordText.setText("EDIT NEW MEAL");

                    // The item to edit is read only now, because its spinner selections need the
                    // loaded units.
                    itemId = intent.getStringExtra("itemId");
                    itemList = (ArrayList<DietPlanMealListDO.DietPlanList.MealItem>) intent.getSerializableExtra("itemData");
                    // Items are matched by id ignoring case; every match fills the form, so the
                    // last one stays.
                    for (int i = 0; i < itemList.size(); i++) {
                        if (itemList.get(i).getItemId().equalsIgnoreCase(itemId)) {
                            itemNameInput.setText(itemList.get(i).getItemName());
                            itemQuantityInput.setText(itemList.get(i).getQuantity());
                            itemQuantityUnitsInput.setText(itemList.get(i).getQuantityUnits());

                            // Empty macro values leave their fields unchanged.
                            if (!itemList.get(i).getProtiensInGms().equalsIgnoreCase(""))
                                proteinInput.setText(itemList.get(i).getProtiensInGms());
                            if (!itemList.get(i).getFatsInGms().equalsIgnoreCase(""))
                                fatsInput.setText(itemList.get(i).getFatsInGms());
                            if (!itemList.get(i).getCarbsInGms().equalsIgnoreCase(""))
                                carbsInput.setText(itemList.get(i).getCarbsInGms());
                            if (!itemList.get(i).getFibersInGms().equalsIgnoreCase(""))
                                fibersInput.setText(itemList.get(i).getFibersInGms());
                            if (!itemList.get(i).getCalories().equalsIgnoreCase(""))
                                caloriesInput.setText(itemList.get(i).getCalories());

                            // The saved unit is preset as the value, and its position in
                            // unitValues, equal to the spinner position, is selected: with values
                            // ["", g, ml], a saved ml selects position 2.
                            if (!itemList.get(i).getQuantityUnits().equalsIgnoreCase("")) {
                                selectedUnitValue = itemList.get(i).getQuantityUnits();
                                for (int j = 0; j < unitValues.size(); j++) {
                                    if (unitValues.get(j).equalsIgnoreCase(itemList.get(i).getQuantityUnits())) {
                                        int index = unitValues.indexOf(itemList.get(i).getQuantityUnits());
                                        mealUnitSpinner.setSelection(index);
                                    }
                                }
                            }

                            // The saved source is handled the same way; sourceNames and
                            // sourceValues grow together, so the loop bound fits either list.
                            if (!itemList.get(i).getPrimarySource().equalsIgnoreCase("")) {
                                selectedSourceValue = itemList.get(i).getPrimarySource();
                                for (int j = 0; j < sourceNames.size(); j++) {
                                    if (sourceValues.get(j).equalsIgnoreCase(itemList.get(i).getPrimarySource())) {
                                        int index = sourceValues.indexOf(itemList.get(i).getPrimarySource());
                                        sourceMealSpinner.setSelection(index);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Handle EventBus Success Event.
     */

    @Subscribe
    public void onSuccessEvent(List<Object> objectList) {
        // Only ends the wait; the list itself is not used.
        UiHelper.dismissProgress(this);
    }

    // The units request reports to a listener as well as by event; the event fills the form.
    @Override public void onMealItemUnitsLoaded(MealItemUnitsDO mealItemUnitsDO) { }
    /**
     * A repository message only ends the wait; the other callbacks are left empty.
     */
    @Override public void onMessage(String message) { UiHelper.dismissProgress(this); }
    @Override public void onPlanDaysLoaded(com.elsaro.trainerapp.model.diet.DietPlanDaysDO daysDO) { }
    @Override public void onPlanDeleted(com.elsaro.trainerapp.network.response.BaseResponseDO baseResponseDO) { }
    @Override public void onDietItemsLoaded(com.elsaro.trainerapp.model.diet.DietItemListDO dietItemListDO) { }
    @Override public void onMealItemCreated(CreateMealItemDO createMealItemDO) { }
    @Override public void onCategoriesLoaded(com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO dietCategoryDO) { }
    @Override public void onDayNoteAdded(com.elsaro.trainerapp.network.response.BaseResponseDO dayNoteAdded) { }
    @Override public void onPlanCopied(com.elsaro.trainerapp.network.response.BaseResponseDO copiedPlan) { }
}
