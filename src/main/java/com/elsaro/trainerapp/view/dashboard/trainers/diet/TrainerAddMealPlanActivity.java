/*
 * Lets a trainer add a meal to a diet plan or edit one, with a name, a time picked on a 12-hour
 * dialog and a note. onCreate reads the plan and optional client, day, note and date from the
 * intent, and pre-fills the form when the mode is not add. The record button checks the name and
 * sends either a client's custom meal schedule or a plan meal request. The success event then
 * shows a toast and closes the screen. EventBus delivers results only between onStart and onStop,
 * and a matching error event offers a retry with the current fields.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealPlanDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;
import app.common.UiHelper;
import app.common.Logger;
import app.trainer.api.CreateMealPlanCallback;
import app.trainer.api.DietPlanRepository;

public class TrainerAddMealPlanActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView screenHeading, dietNameText, recordText;
    /**
     * dayId and mealNote stay null unless their extras are non-empty; an absent clientId becomes
     * an empty string, which selects the plan request in submitMealPlan.
     */
    public String dietPlanName, mealName, mealTime, dietPlanId, mealId = "", clientId, successMessage, dayId, mealNote;
    public EditText mealNameInput, timeInput, noteInput;
    public Intent intent = null;
    /**
     * recordDate is the extra when non-empty, else today's date as yyyy-MM-dd; only the client
     * request sends it.
     */
    public String mode = "", recordDate = "";

    /**
     * Sets up the views and fills them from the plan info in the intent
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds the window is marked secure, keeping it out of screenshots and off
        // non-secure displays.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_trainer_add_meal_plan);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            screenHeading = findViewById(R.id.txtScreenHeading);
            dietNameText = findViewById(R.id.txtDietName);
            mealNameInput = findViewById(R.id.etMealName);
            timeInput = findViewById(R.id.etTime);
            recordText = findViewById(R.id.txtMealRecord);
            noteInput = findViewById(R.id.etAddNote);

            // Apply Click Listener
            backButton.setOnClickListener(this);
            timeInput.setOnClickListener(this);
            recordText.setOnClickListener(this);

            // Get Plan Info from Intent
            intent = getIntent();
            mode = intent.getStringExtra("mode");
            dietPlanId = intent.getStringExtra("dietPlanId");
            dietPlanName = intent.getStringExtra("dietPlanName");
            clientId = intent.getStringExtra("clientId");
            // Empty extras are skipped, so these fields stay null and are passed on as null.
            if (intent.getStringExtra("dayId") != null && !intent.getStringExtra("dayId").equalsIgnoreCase("")) {
                dayId = intent.getStringExtra("dayId");
            }
            if (intent.getStringExtra("mealNote") != null && !intent.getStringExtra("mealNote").equalsIgnoreCase("")) {
                mealNote = intent.getStringExtra("mealNote");
            }

            if (clientId == null)
                clientId = "";

            if (getIntent().getStringExtra("recordDate") != null && !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                recordDate = getIntent().getStringExtra("recordDate");
                try {
                    UiHelper.parseDate(recordDate, "yyyy-MM-dd");
                } catch (Exception e) {
                }
            } else {
                recordDate = UiHelper.formatDate(new Date(), "yyyy-MM-dd");
            }

            // Any mode but add is treated as edit and pre-fills the form; a null mode throws here,
            // and the catch skips the rest of the setup.
            if (mode.equalsIgnoreCase("add")) {
                screenHeading.setText("Add Meal");
                dietNameText.setText("Plan Name : " + dietPlanName);
            } else {
                mealId = intent.getStringExtra("mealId");
                mealName = intent.getStringExtra("mealName");
                mealTime = intent.getStringExtra("mealTime");
                screenHeading.setText("Edit Meal");
                dietNameText.setText("Plan Name : " + dietPlanName);
                mealNameInput.setText(mealName);
                timeInput.setText(mealTime);
                noteInput.setText(mealNote);
            }

            // The plan name line is hidden in every mode, although its text is set above.
            UiHelper.hideViews(dietNameText);

            // Apply Font
            UiHelper.applyBoldFont(this, screenHeading, dietNameText, recordText);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Creates Meal Plan API Call, as a client's custom meal schedule when a client id is set
     *
     * @param mealName
     * @param mealTime
     * @param dietPlanID
     */
    public final void submitMealPlan(String mealName, String mealTime, String dietPlanID, String mealId, String dayId, String note) {
        try {
            // The dialog is dismissed by a success event, a matching error event or onDestroy.
            UiHelper.showProgressDialog(this, "Please wait...", true);
            DietPlanRepository dietPlanRepository = new DietPlanRepository(this);
            // A client id selects the client schedule request, which also carries clientId and
            // recordDate; otherwise the plan meal request is sent.
            if (clientId != null && !clientId.equals(""))
                DietPlanRepository.service.addEditCustomMealSchedule(AppConstants.apiKey,
                        "application/x-www-form-urlencoded", dietPlanID, mealName,
                        mealTime, mealId, clientId, recordDate, dayId, note)
                        .enqueue(new CreateMealPlanCallback(dietPlanRepository));
            else
                DietPlanRepository.service.addMealPlan(AppConstants.apiKey,
                        "application/x-www-form-urlencoded", dietPlanID, mealName, mealTime, mealId, dayId, note)
                        .enqueue(new CreateMealPlanCallback(dietPlanRepository));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Handles the back, record and time field clicks.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }
            case R.id.txtMealRecord: {
                UiHelper.hideKeyboard(this, mainContainer);
                // The name is checked untrimmed, so three spaces pass while "ab" gets an error.
                if (!mealNameInput.getText().toString().equals("") && mealNameInput.getText().toString().length() >= 3) {
                    // mealName is kept for the success message.
                    mealName = mealNameInput.getText().toString();
                    mealTime = timeInput.getText().toString();
                    submitMealPlan(mealNameInput.getText().toString(),
                            timeInput.getText().toString(), dietPlanId, mealId, dayId, noteInput.getText().toString());

                } else {
                    mealNameInput.setError("Enter Minimum 3 Characters");
                }
                break;
            }
            case R.id.etTime: {
                // Get Current Time
                final Calendar c = Calendar.getInstance();
                // The picker opens at the current time, and the false argument shows it in 12-hour
                // view.
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String AM_PM;
                        // Turns the 24-hour picker values into 12-hour text. For example, 15:05
                        // becomes "03:05 PM", 12:30 becomes "12:30 PM", and 0:10 becomes "12:10
                        // AM".
                        if (selectedHour < 12) {
                            AM_PM = "AM";
                        } else {
                            AM_PM = "PM";
                        }
                        if (selectedHour > 12) {
                            timeInput.setText(String.format("%02d:%02d", (selectedHour - 12), selectedMinute) + " " + AM_PM);
                        } else {
                            timeInput.setText(String.format("%02d:%02d", selectedHour == 0 ? 12 : selectedHour, selectedMinute) + " " + AM_PM);
                        }
                    }
                }, mHour, mMinute, false);
                mTimePicker.show();
                break;
            }
        }
    }

    /**
     * Dismiss any visible progress dialog
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    /**
     * Handle EventBus Failure Event
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Every ErrorResponse subscriber receives each error, so only errors naming this class are
        // handled.
        if (errorResponse.getClassName().equals(TrainerAddMealPlanActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data",
                    0, "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry resends the current fields without the name check, so the
                            // toast still uses mealName from the last record click.
                            submitMealPlan(mealNameInput.getText().toString(),
                                    timeInput.getText().toString(), dietPlanId, mealId, dayId, noteInput.getText().toString());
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
     * Handle EventBus Success Event of the meal plan creation or update
     */
    @Subscribe
    public void onSuccessEvent(CreateMealPlanDO mealPlanDO) {
        UiHelper.dismissProgress(this);
        try {
            // The response's meal id overwrites dietPlanId just before the screen closes.
            dietPlanId = mealPlanDO.getMealId();
            // Show Success Message
            if (mode.equalsIgnoreCase("add")) {
                successMessage = mealName + " has been created.";
            } else if (mode.equalsIgnoreCase("edit")) {
                successMessage = mealName + " has been updated.";
            } else {
                successMessage = mealName + " has been created.";
            }
            UiHelper.showSuccessToast(this, successMessage);
            // Closes after the toast; nothing is returned to the caller.
            finish();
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
}
