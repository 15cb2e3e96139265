/*
 * Lets a trainer create a new class batch or edit an existing one, then sends the form to the
 * trainer API. Setup in onCreate binds the views and starts a service-list request, and the result
 * arrives through EventBus subscribers that are registered only between onStart and onStop. In
 * edit mode, the form is filled from the "batchData" extra only after the service list arrives,
 * because filling it marks matching services as selected. The service picker, the day picker and
 * the time pickers write into shared fields and views, and the submit click validates all of them
 * before enqueueing the add-batch call.
 */
package com.elsaro.trainerapp.view.dashboard.batches;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.fitnesscenter.FitnessCenterServiceDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.EditTextHelper;
import app.common.UiHelper;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.AppConstants;
import app.listeners.batch.BatchDay0ToggleListener;
import app.listeners.batch.BatchDay1ToggleListener;
import app.listeners.batch.BatchDay2ToggleListener;
import app.listeners.batch.BatchDay3ToggleListener;
import app.listeners.batch.BatchDay4ToggleListener;
import app.listeners.batch.BatchDay5ToggleListener;
import app.listeners.batch.BatchDay6ToggleListener;
import app.listeners.batch.BatchDaysConfirmListener;
import app.listeners.batch.BatchDaysCancelListener;
import app.listeners.batch.dialog.ServiceSelectDialog;
import com.fitness.trainer.network.trainer.checkin.CheckinRepository;
import app.fitnesscenter.api.MembershipCategoryCallback;
import app.trainer.api.AddBatchCallback;

public class AddBatchActivity extends AppCompatActivity implements View.OnClickListener, ServiceSelectDialog.Listener, TrainerBO.TrainerListener {

    /**
     * Views are public fields so that the separate day-toggle and dialog listener classes, which
     * receive this activity, can reach them.
     */
    public LinearLayout navBarLayout, mainContainer;
    public TextView txtDays, txtService, navBarTitle;
    public ImageButton backBtn;
    public NestedScrollView scrollView;
    public EditText etBatchName, etRoomName, etStartTime, etEndTime, etBatchCapacity, etBatchInfo;
    public RadioButton rbUnisex, rbMale, rbFemale;
    public RadioGroup rgGender;
    public Button btnSubmit;
    /**
     * Stays null until onSuccessEvent stores the fetched list, and the service click reloads the
     * list instead of opening the picker while it is null or empty.
     */
    public List<FitnessCenterServiceDO> services;
    /**
     * Holds the seven weekday names, Monday first. The list position is the day index used in
     * selectedDayIndexes, so Monday is 0 and Sunday is 6. It is rebuilt each time the day dialog
     * opens.
     */
    public ArrayList<String> batchDays = new ArrayList<String>();
    /**
     * Indexes into batchDays for the days that were already chosen when the day dialog opened. It
     * is cleared on every open so indexes from an earlier dialog don't pile up.
     */
    public ArrayList<Integer> selectedDayIndexes = new ArrayList<Integer>();
    public BatchList batchList;
    /**
     * Stays empty for a new batch. populateFields replaces it with the edited batch's id, and the
     * same value is sent on submit and picks the wording of the final toast.
     */
    public String batchId = "";
    /**
     * Holds one of the API codes "unisex", "men" or "women", set only when submit finds a checked
     * radio button.
     */
    public String gender = "";

    /**
     * Comma-joined service ids with no spaces, for example "12,15". Submit rejects the form while
     * this is empty.
     */
    public String serviceId = "";
    /**
     * Comma-joined day names used to pre-check the day dialog. Within this class only
     * populateFields assigns it.
     */
    public String daysSelected = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE keeps the window content out of screenshots and non-secure
        // displays.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_add_batch);
        // Any exception during setup is only logged, so a view that fails to bind can leave later
        // fields null.
        try {

            mainContainer = findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backBtn = findViewById(R.id.backBtn);
            navBarTitle = findViewById(R.id.navBarTitle);
            scrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            etBatchName = findViewById(R.id.etBatchName);
            etBatchInfo = findViewById(R.id.etBatchInfo);
            etBatchCapacity = findViewById(R.id.etBatchCapacity);
            etRoomName = findViewById(R.id.etRoomName);
            rgGender = findViewById(R.id.rgGender);
            rbUnisex = findViewById(R.id.rbUnisex);
            rbMale = findViewById(R.id.rbMale);
            rbFemale = findViewById(R.id.rbFemale);
            txtService = findViewById(R.id.txtService);
            txtDays = findViewById(R.id.txtDays);
            etStartTime = findViewById(R.id.etStartTime);
            etEndTime = findViewById(R.id.etEndTime);
            btnSubmit = findViewById(R.id.btnSubmit);

            backBtn.setOnClickListener(this);
            txtService.setOnClickListener(this);
            txtDays.setOnClickListener(this);
            etStartTime.setOnClickListener(this);
            etEndTime.setOnClickListener(this);
            btnSubmit.setOnClickListener(this);

            // The "operation" extra is compared ignoring case, so "Edit" or "EDIT" also picks edit
            // mode. A missing extra means add mode.
            if (getIntent().getStringExtra("operation") != null && getIntent().getStringExtra("operation").equalsIgnoreCase("edit")) {
                //Edit existing Batch

                navBarTitle.setText("Edit Batch");

            } else {
                //Add Batch
                navBarTitle.setText("Add Batch");
            }

            navBarTitle.setGravity(Gravity.CENTER);

            // The gender error is shown only on rbFemale, so any change in the group clears the
            // error on all three buttons.
            rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    rbUnisex.setError(null);
                    rbMale.setError(null);
                    rbFemale.setError(null);
                }
            });

            UiHelper.applyBoldFont(this, navBarTitle, btnSubmit);
            // Fetching the service list is the first step in both modes, because edit-mode fields
            // are filled only after it arrives.
            loadServices();

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Shows the loading indicator, which onSuccessEvent or onErrorEvent dismisses, then enqueues
     * the membership-category request with the trainer id from prefs and empty strings for the
     * other query values.
     */
    public final void loadServices() {
        UiHelper.showLoading(this);
        // The repository instance is handed to the callback, while the request itself goes through
        // the static apiService.
        CheckinRepository checkinRepository = new CheckinRepository(this);
        CheckinRepository.apiService.getFCMemberShipsCategory(AppConstants.apiKey, "application/x-www-form-urlencoded", "", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, ""), "")
                .enqueue(new MembershipCategoryCallback(checkinRepository));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.backBtn:
                finish();
                break;

            // Each time field is opened through a picker rather than typed into, and its old error
            // is cleared first.
            case R.id.etStartTime:
                etStartTime.setError(null);
                showTimePicker(true);
                break;

            case R.id.etEndTime:
                etEndTime.setError(null);
                showTimePicker(false);
                break;

            case R.id.txtService:
                txtService.setError(null);
                // The picker receives the list through a static field, so it sees the same objects
                // that populateFields marked as selected. Without a loaded list, the click
                // triggers another fetch instead.
                if (services != null && services.size() > 0) {
                    ServiceSelectDialog.selectedServices = services;
                    DialogFragment dialog = new ServiceSelectDialog();
                    // Not cancelable, so the picker can only close through its own controls.
                    dialog.setCancelable(false);
                    dialog.show(getSupportFragmentManager(), "");
                } else {
                    loadServices();
                }
                break;

            case R.id.txtDays:
                txtDays.setError(null);
                // Snapshot of the saved days string, used only to pre-check boxes. It is empty in
                // add mode, so all boxes start unchecked.
                String days = daysSelected;
                try {

                    selectedDayIndexes.clear();
                    batchDays.clear();
                    final AlertDialog.Builder builderSelectDays = new AlertDialog.Builder(AddBatchActivity.this);
                    LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View selectDaysCustomDialog = factory.inflate(R.layout.custom_select_workout_days, null);
                    builderSelectDays.setView(selectDaysCustomDialog);
                    builderSelectDays.setCancelable(false);
                    final AlertDialog dialogSelectDays = builderSelectDays.create();
                    RelativeLayout mainViewSelectDays = (RelativeLayout) selectDaysCustomDialog.findViewById(R.id.mainView);
                    TextView txtMonday = selectDaysCustomDialog.findViewById(R.id.txtMonday);
                    CheckBox chkMonday = selectDaysCustomDialog.findViewById(R.id.chkMonday);
                    TextView txtTuesday = selectDaysCustomDialog.findViewById(R.id.txtTuesday);
                    CheckBox chkTuesday = selectDaysCustomDialog.findViewById(R.id.chkTuesday);
                    TextView txtWednesday = selectDaysCustomDialog.findViewById(R.id.txtWednesday);
                    CheckBox chkWednesday = selectDaysCustomDialog.findViewById(R.id.chkWednesdsday);
                    TextView txtThursday = selectDaysCustomDialog.findViewById(R.id.txtThursday);
                    CheckBox chkThursday = selectDaysCustomDialog.findViewById(R.id.chkThursday);
                    TextView txtFriday = selectDaysCustomDialog.findViewById(R.id.txtFriday);
                    CheckBox chkFriday = selectDaysCustomDialog.findViewById(R.id.chkFriday);
                    TextView txtSaturday = selectDaysCustomDialog.findViewById(R.id.txtSatudrday);
                    CheckBox chkSaturday = selectDaysCustomDialog.findViewById(R.id.chkSaturday);
                    TextView txtSunday = selectDaysCustomDialog.findViewById(R.id.txtSunday);
                    CheckBox chkSunday = selectDaysCustomDialog.findViewById(R.id.chkSunday);
                    TextView txtDone = selectDaysCustomDialog.findViewById(R.id.txtDone);
                    TextView txtCancel = selectDaysCustomDialog.findViewById(R.id.txtCancel);

                    batchDays.add("Monday");
                    batchDays.add("Tuesday");
                    batchDays.add("Wednesday");
                    batchDays.add("Thursday");
                    batchDays.add("Friday");
                    batchDays.add("Saturday");
                    batchDays.add("Sunday");

                    if (days != null && !days.equalsIgnoreCase("")) {

                        // A string with no comma becomes a one-element array. Entries are matched
                        // as they stand, without trimming, so only exact day names (ignoring case)
                        // find a match.
                        String[] daysAry = new String[1];
                        if (days.contains(",")) {
                            daysAry = days.split(",");
                        } else {
                            daysAry[0] = days;
                        }

                        // Example: "Monday,Friday" adds indexes 0 and 4 and checks the Monday and
                        // Friday boxes. Unknown names are skipped, and the break stops scanning
                        // once a name has matched.
                        for (int i = 0; i < daysAry.length; i++) {
                            for (int j = 0; j < batchDays.size(); j++) {
                                if (batchDays.get(j).equalsIgnoreCase(daysAry[i])) {
                                    selectedDayIndexes.add(j);
                                    if (daysAry[i].equalsIgnoreCase("Monday")) {
                                        chkMonday.setChecked(true);
                                    } else if (daysAry[i].equalsIgnoreCase("Tuesday")) {
                                        chkTuesday.setChecked(true);
                                    } else if (daysAry[i].equalsIgnoreCase("Wednesday")) {
                                        chkWednesday.setChecked(true);
                                    } else if (daysAry[i].equalsIgnoreCase("Thursday")) {
                                        chkThursday.setChecked(true);
                                    } else if (daysAry[i].equalsIgnoreCase("Friday")) {
                                        chkFriday.setChecked(true);
                                    } else if (daysAry[i].equalsIgnoreCase("Saturday")) {
                                        chkSaturday.setChecked(true);
                                    } else if (daysAry[i].equalsIgnoreCase("Sunday")) {
                                        chkSunday.setChecked(true);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // Listeners are attached only after the saved days have been checked, so
                    // restoring the initial state does not fire them.
                    chkMonday.setOnCheckedChangeListener(new BatchDay0ToggleListener(this, chkMonday));

                    chkTuesday.setOnCheckedChangeListener(new BatchDay1ToggleListener(this, chkTuesday));

                    chkWednesday.setOnCheckedChangeListener(new BatchDay2ToggleListener(this, chkWednesday));

                    chkThursday.setOnCheckedChangeListener(new BatchDay3ToggleListener(this, chkThursday));

                    chkFriday.setOnCheckedChangeListener(new BatchDay4ToggleListener(this, chkFriday));

                    chkSaturday.setOnCheckedChangeListener(new BatchDay5ToggleListener(this, chkSaturday));

                    chkSunday.setOnCheckedChangeListener(new BatchDay6ToggleListener(this, chkSunday));

                    // Done and Cancel get the dialog so their listeners can close it.
                    txtDone.setOnClickListener(new BatchDaysConfirmListener(this, dialogSelectDays));

                    txtCancel.setOnClickListener(new BatchDaysCancelListener(this, dialogSelectDays));
                    dialogSelectDays.show();
                } catch (Exception ex) {
                    Logger.log(ex.getLocalizedMessage());
                }

                break;

            case R.id.btnSubmit:
                // Every check runs even after an earlier one fails, so all invalid fields show
                // their errors at once. Submission stops only at the isValid test.
                boolean isValid = true;
                //Batch Name

                if (EditTextHelper.isEmpty(etBatchName)) {
                    isValid = false;
                    etBatchName.setError("Enter valid batch name");
                    // Clearing the text after setting the error means the user retypes the value
                    // from scratch.
                    etBatchName.setText("");
                } else {
                    etBatchName.setError(null);
                }

                //Batch Capacity

                if (EditTextHelper.isEmpty(etBatchCapacity) || isZeroOrNotInt(etBatchCapacity.getText().toString().trim())) {
                    isValid = false;
                    etBatchCapacity.setError("Enter valid batch capacity");
                    etBatchCapacity.setText("");
                } else {
                    etBatchCapacity.setError(null);
                }

                //Gender
                if (rgGender.getCheckedRadioButtonId() < 0) {
                    isValid = false;
                    rbFemale.setError("Select valid gender");
                } else {
                    rbUnisex.setError(null);
                    rbMale.setError(null);
                    rbFemale.setError(null);
                    if (rgGender.getCheckedRadioButtonId() == R.id.rbUnisex) {
                        gender = "unisex";
                    } else if (rgGender.getCheckedRadioButtonId() == R.id.rbMale) {
                        gender = "men";
                    } else if (rgGender.getCheckedRadioButtonId() == R.id.rbFemale) {
                        gender = "women";
                    }
                }

                // The service is rejected if the label still reads "Select" or no id was stored,
                // since onServicesSelected resets both together when nothing is picked.
                if (EditTextHelper.textEquals(txtService, "Select") || serviceId.equalsIgnoreCase("")) {
                    isValid = false;
                    txtService.setError("Select valid service");
                } else {
                    txtService.setError(null);
                }

                // Days are judged only by the label text, and that text is what gets sent as the
                // days value.
                if (EditTextHelper.textEquals(txtDays, "Select")) {
                    isValid = false;
                    txtDays.setError("Select valid days");
                } else {
                    txtDays.setError(null);
                }

                if (EditTextHelper.isEmpty(etStartTime)) {
                    isValid = false;
                    etStartTime.setError("Please enter start time");
                    UiHelper.showErrorToast(this, "Please enter start time");
                } else {
                    etStartTime.setError(null);
                }

                //Time Check
                SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                Date datenow = new Date();
                Calendar cal = Calendar.getInstance();
                Date startTimeForCompare = new Date();
                Date endTimeForCompare = new Date();
                try {

                    if (EditTextHelper.isEmpty(etEndTime)) {
                        isValid = false;
                        etEndTime.setError("Please enter end time");
                        UiHelper.showErrorToast(this, "Please enter end time");

                    } else {

                        // Both times are moved onto today's date so only hour and minute are
                        // compared. For example, a start of "09:30 PM" (21:30) and an end of
                        // "10:00 AM" make start after end, so the form is rejected.
                        startTimeForCompare = dateFormat.parse(etStartTime.getText().toString());
                        cal.setTime(datenow);
                        cal.set(Calendar.HOUR_OF_DAY, startTimeForCompare.getHours());
                        cal.set(Calendar.MINUTE, startTimeForCompare.getMinutes());
                        startTimeForCompare = cal.getTime();

                        endTimeForCompare = dateFormat.parse(etEndTime.getText().toString());
                        cal.setTime(datenow);
                        cal.set(Calendar.HOUR_OF_DAY, endTimeForCompare.getHours());
                        cal.set(Calendar.MINUTE, endTimeForCompare.getMinutes());
                        endTimeForCompare = cal.getTime();

                        // Equal start and end times are not "after", so they pass this check.
                        if (startTimeForCompare.after(endTimeForCompare)) {
                            isValid = false;
                            UiHelper.showErrorToast(this, "Please enter valid time");
                        } else {
                            etEndTime.setError(null);
                        }

                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (!isValid) {
                    return;
                }

                // The loading indicator shown here is dismissed in onFailedResponse.
                UiHelper.showLoading(this);
                TrainerBO trainerBO = new TrainerBO(this);
                // Setting the listener lets the BO report results back through the TrainerListener
                // methods of this activity.
                trainerBO.listener = this;
                // The user id comes from trainerUserIdKey, a different prefs key from the
                // trainerIdKey used to load services. Optional fields such as room and info are
                // sent even when empty.
                TrainerBO.trainerApi.addBatch(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, ""),
                        batchId, etBatchName.getText().toString(), etBatchCapacity.getText().toString(), etRoomName.getText().toString(),
                        serviceId,
                        txtDays.getText().toString(), etStartTime.getText().toString(), etEndTime.getText().toString(), gender, etBatchInfo.getText().toString())
                        .enqueue(new AddBatchCallback(trainerBO));
                break;
        }
    }

    /**
     * Returns true for zero or any text Integer.parseInt rejects, including overflow. Negative
     * numbers such as "-3" return false.
     */
    private static boolean isZeroOrNotInt(String text) {
        try {
            return Integer.parseInt(text) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public final void showTimePicker(final boolean isStartTime) {
        try {

            // The picker opens at the current time in 12-hour mode (the final false argument).
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                    (view, hourOfDay, minute) -> {
                        // Hours 0 through 11 are AM and 12 through 23 are PM, so noon reads PM and
                        // midnight reads AM.
                        String ampm = "AM";
                        if (hourOfDay < 12) {
                            ampm = "AM";
                        } else {
                            ampm = "PM";
                        }

                        String setTime = "";
                        // Hours above 12 are shifted and hour 0 reads 12. For example, 13:05 becomes "01:05 PM",
                        // 12:30 stays "12:30 PM", and 00:10 becomes "12:10 AM".
                        if (hourOfDay > 12) {
                            setTime = String.format("%02d:%02d", hourOfDay - 12, minute) + " " + ampm;
                        } else {
                            setTime = String.format("%02d:%02d", hourOfDay == 0 ? 12 : hourOfDay, minute) + " " + ampm;
                        }

                        if (isStartTime) {
                            etStartTime.setText(setTime);
                        } else {
                            etEndTime.setText(setTime);
                        }
                    }, mHour, mMinute, false);
            timePickerDialog.show();

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Delivered by EventBus only while the activity is registered between onStart and onStop.
     */
    @Subscribe
    public void onSuccessEvent(List<FitnessCenterServiceDO> servicesList) {
        UiHelper.dismissProgress(this);
        try {
            // The list is stored before populateFields runs, because that method marks entries in
            // it.
            services = servicesList;
            // Edit-mode fields are filled only here, so if the service fetch fails they stay empty
            // until a retry succeeds.
            if (getIntent().getStringExtra("operation") != null && getIntent().getStringExtra("operation").equalsIgnoreCase("edit") && getIntent().getSerializableExtra("batchData") != null) {
                //Edit existing batch
                batchList = (BatchList) getIntent().getSerializableExtra("batchData");
                populateFields();
            }

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) { // Handle error event
        // Errors are filtered by class name so error events meant for other screens are ignored
        // here.
        if (errorResponse.getClassName().equals(AddBatchActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            // The RETRY action repeats the whole service fetch, which also refills edit-mode
            // fields when it succeeds.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", v -> loadServices());
        }
    }

    public void onActionCompleted(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onServicesSelected(List<String> batchSelectedServices, List<String> batchSelectedServID) {
        try {
            if (batchSelectedServices != null && batchSelectedServices.size() > 0) {
                serviceId = batchSelectedServID.toString().replace("[", "").replace("]", "").replace(", ", ",").trim();
                txtService.setText(batchSelectedServices.toString().replace("[", "").replace("]", "").replace(", ", ",").trim());
            } else {
                serviceId = "";
                txtService.setText("Select");
            }

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onRequestFailed(String errorEvent) {

    }

    @Override
    public void onBatchListLoaded(BatchListDO batchListDO) { }

    @Override
    public void onErrorResponse(BaseResponseDO baseResponseDO) { }

    /**
     * Ends the submit flow: dismisses the loading indicator, picks the toast wording from whether
     * batchId was filled by populateFields, and closes the screen.
     */
    @Override
    public void onFailedResponse(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        try {
            UiHelper.showSuccessToast(this, (batchId != null && !batchId.equalsIgnoreCase("")) ? "Batch updated successfully" : "Batch added successfully");
            //Go back to Batches list
            finish();
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Copies the edited batch into the form. Each value is applied only when it is non-null and
     * non-empty, so a blank server value leaves the layout default, for example the "Select"
     * label.
     */
    public final void populateFields() {
        try {
            batchId = batchList.getBatchId();
            if (batchList.getBatchName() != null && !batchList.getBatchName().equalsIgnoreCase("")) {
                etBatchName.setText(batchList.getBatchName());
            }

            // Info made only of whitespace is also skipped.
            if (batchList.getBatchInfo() != null && !batchList.getBatchInfo().equalsIgnoreCase("") && !batchList.getBatchInfo().trim().equalsIgnoreCase("")) {
                etBatchInfo.setText(batchList.getBatchInfo());
            }

            if (batchList.getCapacity() != null && !batchList.getCapacity().equalsIgnoreCase("")) {
                etBatchCapacity.setText(batchList.getCapacity());
            }

            if (batchList.getRoomName() != null && !batchList.getRoomName().equalsIgnoreCase("")) {
                etRoomName.setText(batchList.getRoomName());
            }

            // Uses the same three codes that submit writes back. An unknown code leaves no button
            // checked, so submit will ask for a gender.
            if (batchList.getGenderType() != null && !batchList.getGenderType().equalsIgnoreCase("")) {
                if (batchList.getGenderType().equalsIgnoreCase("unisex")) {
                    rbUnisex.setChecked(true);
                } else if (batchList.getGenderType().equalsIgnoreCase("men")) {
                    rbMale.setChecked(true);
                } else if (batchList.getGenderType().equalsIgnoreCase("women")) {
                    rbFemale.setChecked(true);
                }
            }

            if (batchList.getServiceName() != null && !batchList.getServiceName().equalsIgnoreCase("")) {
                txtService.setText(batchList.getServiceName());
            }

            if (batchList.getDaysSelected() != null && !batchList.getDaysSelected().equalsIgnoreCase("")) {
                // The trimmed copy feeds the day dialog's pre-check, while the label shows the
                // text as received.
                daysSelected = batchList.getDaysSelected().trim();
                txtDays.setText(batchList.getDaysSelected());
            }

            if (batchList.getStartTime() != null && !batchList.getStartTime().equalsIgnoreCase("")) {
                // Time fields are disabled in edit mode, so their clicks no longer open the picker
                // and the saved times are sent unchanged.
                etStartTime.setEnabled(false);
                etStartTime.setText(batchList.getStartTime());
            }


            if (batchList.getEndTime() != null && !batchList.getEndTime().equalsIgnoreCase("")) {
                etEndTime.setEnabled(false);
                etEndTime.setText(batchList.getEndTime());
            }

            if (batchList.getServiceSelectedId() != null && !batchList.getServiceSelectedId().equalsIgnoreCase("")) {
                // serviceId is set directly from the saved ids, so submit passes the service check
                // even if the picker is never opened.
                serviceId = batchList.getServiceSelectedId();

                String[] serviceAry = new String[1];
                if (batchList.getServiceSelectedId().contains(",")) {
                    serviceAry = batchList.getServiceSelectedId().split(",");
                } else {
                    serviceAry[0] = batchList.getServiceSelectedId();
                }

                if (services != null && services.size() > 0) {

                    // Marks every fetched service whose id matches one of the saved ids, so the
                    // picker opens with them pre-selected. Ids are compared ignoring case and
                    // untrimmed.
                    for (int i = 0; i < serviceAry.length; i++) {
                        for (int j = 0; j < services.size(); j++) {
                            if (serviceAry[i].equalsIgnoreCase(services.get(j).getId())) {
                                services.get(j).setSelected(true);
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the visible lifetime, so service events posted while the
        // activity is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing again on destroy keeps a pending loading indicator from outliving the
        // activity.
        UiHelper.dismissProgress(this);
    }
}
