/*
 * An Android screen for creating or updating a trainer's appointment. onCreate reads intent extras
 * to prefill fields when an appointment id is passed, requests the purpose and status options over
 * the network, and shows a loading indicator. Date and time pickers, an option dialog and a client
 * list screen fill in the remaining values. The EventBus subscribers, registered only between
 * onStart and onStop, receive the options, errors and the save result. Submit validates the fields
 * in a fixed order and then hands the raw strings to TrainerBO.addAppointment; a success event
 * finishes the screen.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentOptionsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.network.response.IdResponseDO;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.ui.appointments.adapter.AddAppointmentDateListener;
import app.workout.plan.ui.AddCategoryDialog;
import app.trainer.api.AppointmentOptionsCallback;

/**
 * Serves as the click listener for most controls and as the selection listener for
 * AddCategoryDialog, so both flows write into the same shared fields. An empty appointmentId means
 * add mode and anything else means update mode. A comma inside clientId marks several selected
 * clients.
 */
public class AddAppointmentActivity extends AppCompatActivity implements View.OnClickListener, AddCategoryDialog.OptionSelectListener {
    public TextView headingText, dateText, purposeText, statusText, addInviteeButton;
    public TextView clientNameText;
    public ImageButton backButton;
    public Button submitButton;
    public EditText startTimeInput, endTimeInput, todoInput;
    public AddCategoryDialog optionsDialog;
    public AppointmentOptionsDO appointmentOptions;
    public Date selectedDate;
    public String appointmentId = "", clientId, statusId, purposeId, appointmentDate;
    public NestedScrollView scrollView;
    public CheckBox notifyClientCheck;
    public boolean showStatusDialog = false, screenDismiss = false, isMultiSelect = false;
    public RelativeLayout mainContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window, and it is applied
        // only when AppApplication.liveBuild is set.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_add_appointment);

        // Every setup step sits in one try block, so an exception is only logged and any step
        // after the failing one is skipped.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            scrollView = findViewById(R.id.scrollView);
            clientNameText = findViewById(R.id.txtClientName);
            addInviteeButton = findViewById(R.id.btnAddInvitee);
            endTimeInput = findViewById(R.id.txtEndTime);
            startTimeInput = findViewById(R.id.txtStartTime);
            todoInput = findViewById(R.id.txtTodo);
            submitButton = findViewById(R.id.btnSubmit);
            purposeText = findViewById(R.id.btnSetPurpose);
            statusText = findViewById(R.id.btnSetStatus);
            dateText = findViewById(R.id.txtDate);
            headingText = findViewById(R.id.txtHeading);
            backButton = findViewById(R.id.backBtn);
            notifyClientCheck = findViewById(R.id.notifyCheck);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            submitButton.setOnClickListener(this);
            dateText.setOnClickListener(this);
            purposeText.setOnClickListener(this);
            statusText.setOnClickListener(this);
            startTimeInput.setOnClickListener(this);
            endTimeInput.setOnClickListener(this);
            addInviteeButton.setOnClickListener(this);
            clientNameText.setOnClickListener(this);
            // Default invitee state: the add button is visible and the selected-client label is
            // hidden until a client is chosen or passed in.
            UiHelper.showViews(addInviteeButton);
            UiHelper.hideViews(clientNameText);

            // The date extra is expected as dd/MM/yyyy and is shown as dd MMM yyyy. If parsing
            // fails, only the label falls back; appointmentDate keeps the raw string, which submit
            // parses again.
            appointmentDate = getIntent().getStringExtra("date");
            appointmentId = getIntent().getStringExtra("id");
            showStatusDialog = getIntent().getBooleanExtra("showStatusDialog", false);
            screenDismiss = getIntent().getBooleanExtra("screenDismiss", false);
            if (appointmentDate == null) {
                dateText.setText("Select appointment date");
            } else {
                try {
                    selectedDate = UiHelper.parseDate(appointmentDate, "dd/MM/yyyy");
                    String dateF = UiHelper.formatDate(selectedDate, "dd MMM yyyy");
                    dateText.setText(dateF);
                } catch (Exception ex) {
                    dateText.setText("Select appointment date");
                }
            }

            // Add mode starts with status OPEN and an empty clientId, so the later contains(",")
            // checks run on a non-null value.
            if (appointmentId == null || appointmentId.equals("")) {
                appointmentId = "";
                clientId = "";
                statusId = "OPEN";
            } else {
                headingText.setText("Update Appointment");
                purposeId = getIntent().getStringExtra("purposeId");
                // Purpose id "6" is the one case that lets the client list return several clients.
                if (purposeId.equals("6")) {
                    isMultiSelect = true;
                }
                statusId = getIntent().getStringExtra("status");
                todoInput.setText(getIntent().getStringExtra("todo"));
                startTimeInput.setText(getIntent().getStringExtra("startTime"));
                endTimeInput.setText(getIntent().getStringExtra("endTime"));
                clientId = getIntent().getStringExtra("clientId");
                // With no client attached, the notify checkbox is hidden because there is no one
                // to notify.
                if (clientId == null || clientId.equals("")) {
                    UiHelper.hideViews(notifyClientCheck);
                } else {
                    clientNameText.setText("Selected client: " + getIntent().getStringExtra("clientName"));
                    UiHelper.hideViews(addInviteeButton);
                    UiHelper.showViews(clientNameText, notifyClientCheck);
                }
                // The extra defaults to true, so the checkbox is only cleared when the caller
                // explicitly passes false. Otherwise it keeps its layout state.
                boolean notifyClient = getIntent().getBooleanExtra("notifyClient", true);
                if (!notifyClient) {
                    notifyClientCheck.setChecked(false);
                }
            }

            // The options request uses the stored trainer id, falling back to "0". The loading
            // indicator shown next is dismissed by whichever subscriber below runs.
            TrainerBO trainerBO = new TrainerBO(this);
            TrainerBO.trainerApi.getAppointmentsOptions(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0")).enqueue(new AppointmentOptionsCallback(trainerBO));
            UiHelper.showLoading(AddAppointmentActivity.this);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The back button has its own listener and never
        // reaches this method.
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Checks run in the order purpose, status, date, start time, end time. Only the
                // first missing value is reported, and isValid stays false.
                boolean isValid = false;
                if (purposeId == null || purposeId.equals("")) {
                    int color = getResources().getColor(R.color.closeColor);
                    UiHelper.showCustomToast(this, "Please select appointment purpose", Toast.LENGTH_LONG, color);
                } else if (statusId == null || statusId.equals("")) {
                    int color = getResources().getColor(R.color.closeColor);
                    UiHelper.showCustomToast(this, "Please select appointment status", Toast.LENGTH_LONG, color);
                } else if (appointmentDate == null || appointmentDate.equals("")) {
                    int color = getResources().getColor(R.color.closeColor);
                    UiHelper.showCustomToast(this, "Please select appointment date", Toast.LENGTH_LONG, color);
                } else if (startTimeInput.getText().toString().equals("")) {
                    int color = getResources().getColor(R.color.closeColor);
                    UiHelper.showCustomToast(this, "Please enter start time", Toast.LENGTH_LONG, color);
                } else if (endTimeInput.getText().toString().equals("")) {
                    int color = getResources().getColor(R.color.closeColor);
                    UiHelper.showCustomToast(this, "Please enter end time", Toast.LENGTH_LONG, color);
                } else {
                    isValid = true;
                    // Times use the "hh:mm a" pattern that showTimePicker writes. Each one is
                    // placed onto the appointment date through the Calendar, so the two are
                    // compared on the same day. For example, "09:30 AM" becomes 9:30 and "01:15
                    // PM" becomes 13:15, which passes.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    Date startTime = new Date();
                    Date endTime = new Date();
                    try {
                        Date date = new SimpleDateFormat("dd/MM/yyyy").parse(appointmentDate);
                        startTime = dateFormat.parse(startTimeInput.getText().toString());
                        calendar.setTime(date);
                        calendar.set(Calendar.HOUR_OF_DAY, startTime.getHours());
                        calendar.set(Calendar.MINUTE, startTime.getMinutes());
                        startTime = calendar.getTime();
                        endTime = dateFormat.parse(endTimeInput.getText().toString());
                        calendar.setTime(date);
                        calendar.set(Calendar.HOUR_OF_DAY, endTime.getHours());
                        calendar.set(Calendar.MINUTE, endTime.getMinutes());
                        endTime = calendar.getTime();

                        // Only a start strictly after the end is rejected, so equal start and end
                        // times are accepted.
                        if (startTime.after(endTime)) {
                            int color = getResources().getColor(R.color.closeColor);
                            UiHelper.showCustomToast(this, "Please enter valid end time", Toast.LENGTH_LONG, color);
                            isValid = false;
                        }
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                        int color = getResources().getColor(R.color.closeColor);
                        UiHelper.showCustomToast(this, "Please select valid date and time", Toast.LENGTH_LONG, color);
                        isValid = false;
                    }
                }

                // The request carries the original date and time strings, not the combined Date
                // objects. The notify flag is sent as "1" or "0", and the empty appointmentId in
                // add mode marks a new appointment.
                if (isValid) {
                    UiHelper.showLoading(AddAppointmentActivity.this);
                    TrainerBO trainerBO = new TrainerBO(AddAppointmentActivity.this);
                    trainerBO.addAppointment(clientId, purposeId, todoInput.getText().toString(), appointmentDate, startTimeInput.getText().toString(),
                            endTimeInput.getText().toString(), statusId, notifyClientCheck.isChecked() ? "1" : "0", appointmentId);
                }
                break;
            case R.id.txtDate:
                showDatePicker();
                break;
            case R.id.txtStartTime:
                showTimePicker(true);
                break;
            case R.id.txtEndTime:
                showTimePicker(false);
                break;
            case R.id.btnSetStatus:
                // The dialog receives whatever appointmentOptions currently holds. That field
                // stays null until the options subscriber has run.
                optionsDialog = AddCategoryDialog.newInstance("appointmentStatus", appointmentOptions, appointmentId);
                optionsDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.btnSetPurpose:
                // When several clients are selected, the purpose dialog opens only after the user
                // confirms the alert.
                if (clientId != null && clientId.contains(",")) {
                    UiHelper.showConfirmDialog(this, "Changing purpose will delete selected clients. Click on yes to proceed.", "Alert", "Ok", "",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    if (i == dialog.BUTTON_POSITIVE) {
                                        optionsDialog = AddCategoryDialog.newInstance("appointmentPurpose", appointmentOptions, appointmentId);
                                        optionsDialog.show(getSupportFragmentManager(), "");
                                    }
                                }
                            });
                } else {
                    optionsDialog = AddCategoryDialog.newInstance("appointmentPurpose", appointmentOptions, appointmentId);
                    optionsDialog.show(getSupportFragmentManager(), "");
                }
                break;
            // Confirming the removal empties clientId and restores the add-invitee button, so the
            // next submit sends no client.
            case R.id.txtClientName:
                UiHelper.showConfirmDialog(this, "Do you want to remove this invitee?", "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            clientNameText.setText("");
                            clientId = "";
                            UiHelper.hideViews(clientNameText, notifyClientCheck);
                            UiHelper.showViews(addInviteeButton);
                        }
                    }
                });
                break;
            case R.id.btnAddInvitee:
                // A purpose must be chosen first because isMultiSelect depends on it. The label
                // still showing its placeholder text counts as no purpose.
                if (purposeText.getText().toString().equals("") || purposeText.getText().toString().equals("Select Purpose")) {
                    int color = getResources().getColor(R.color.closeColor);
                    UiHelper.showCustomToast(this, "Please select appointment purpose", Toast.LENGTH_LONG, color);
                } else {
                    Intent intent = new Intent(AddAppointmentActivity.this, ClientsListActivity.class);
                    intent.putExtra("screenType", "APPOINTMENT");
                    intent.putExtra("isMultiSelect", isMultiSelect);
                    // Request code 1 is the one that onActivityResult accepts.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    public void onOptionSelected(String itemName, String itemId, String type, String itemId2, int position) {
        try {
            // Selections are applied only when itemId2 is empty; any other value is ignored here.
            if (itemId2.equalsIgnoreCase("")) {
                if (type.equalsIgnoreCase("appointmentStatus")) {
                    statusId = itemId;
                    statusText.setText(itemName);
                    // Choosing RESCHEDULED clears the date and both times. The submit checks then
                    // force a new date and time before saving.
                    if (statusId.equals("RESCHEDULED")) {
                        UiHelper.showSuccessToast(this, "Set new date and time");
                        dateText.setText("Select date");
                        appointmentDate = "";
                        startTimeInput.setText("");
                        endTimeInput.setText("");
                    }
                } else if (type.equalsIgnoreCase("appointmentPurpose")) {
                    purposeId = itemId;
                    purposeText.setText(itemName);
                    // Switching to a single-select purpose drops a multi-client selection, because
                    // a comma-separated clientId would no longer fit the purpose.
                    isMultiSelect = purposeId.equals("6");
                    if (clientId.contains(",") && !isMultiSelect) {
                        clientNameText.setText("");
                        clientId = "";
                        UiHelper.hideViews(clientNameText, notifyClientCheck);
                        UiHelper.showViews(addInviteeButton);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    private void showDatePicker() {
        long minDate = System.currentTimeMillis();
        // The dialog is built only on API level N and above; on older versions the click does
        // nothing. The picker opens on today's date, and the listener receives the same Calendar
        // instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new AddAppointmentDateListener(AddAppointmentActivity.this, calendar), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }
    }

    /**
     * The picker opens at the current time in 12-hour mode. The result is written as "hh:mm
     * AM/PM", the same pattern that submit parses.
     */
    public final void showTimePicker(final boolean isStartTime) {
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                String am_pm = " ";
                // Converts the 24-hour value to 12-hour text. 0 becomes "12:xx AM", 9 becomes
                // "09:xx AM", 12 stays "12:xx PM" and 13 becomes "01:xx PM".
                if (hourOfDay < 12) {
                    am_pm = "AM";
                } else {
                    am_pm = "PM";
                }

                String time;
                if (hourOfDay > 12) {
                    time = String.format("%02d:%02d", hourOfDay - 12, minuteOfHour) + " " + am_pm;
                } else {
                    time = String.format("%02d:%02d", hourOfDay == 0 ? 12 : hourOfDay, minuteOfHour) + " " + am_pm;
                }

                if (isStartTime) {
                    startTimeInput.setText(time);
                } else {
                    endTimeInput.setText(time);
                }
            }
        }, hours, minute, false);
        timePickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the client list (request code 1) updates the invitee. A
        // cancelled return leaves the current state unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            clientId = data.getStringExtra("clientId");
            UiHelper.hideViews(addInviteeButton);
            UiHelper.showViews(clientNameText, notifyClientCheck);
            String s = "";
            // A comma means several ids came back, so the labels are pluralised. For example,
            // "a,b" gives "Selected clients:" and "Send a notification to clients".
            if (clientId.contains(",")) {
                s = "s";
            }
            clientNameText.setText("Selected client" + s + ": \n" + data.getStringExtra("clientName"));
            notifyClientCheck.setText("Send a notification to client" + s);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress indicator still showing so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the screen is
        // stopped never reach these subscribers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events carry the class that raised them, and only errors tagged with this activity
        // are handled here. The RETRY action calls retry().
        if (errorResponse.getClassName().equals(AddAppointmentActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Something went wrong. Please try again.",
                    Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            retry();
                        }
                    });
        }
    }

    @Subscribe
    public void success(IdResponseDO responseDO) {
        UiHelper.dismissProgress(this);
        // The wording follows the mode: add mode quotes the date label, and update mode gives a
        // generic message.
        if (appointmentId == null || appointmentId.equals("")) {
            UiHelper.showSuccessToast(this, "Appointment has been added on " + dateText.getText().toString());
        } else {
            UiHelper.showSuccessToast(this, "Appointment has been updated");
        }
        // When screenDismiss is set, the screen closes without a result. Otherwise the saved id
        // goes back to the caller with RESULT_OK.
        if (!screenDismiss) {
            Intent intent = new Intent(this, AppointmentsListActivity.class);
            intent.putExtra("id", responseDO.getId());
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Subscribe
    public void options(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        UiHelper.showAlert(this, baseResponseDO.getMessage(), "Alert");

    }

    @Subscribe
    public void options(AppointmentOptionsDO appointmentOptionsDO) {
        UiHelper.dismissProgress(this);
        appointmentOptions = appointmentOptionsDO;
        if (purposeId != null && !purposeId.equals("")) {
            for (int i = 0; i < appointmentOptionsDO.getAppoinmentPurpose().size(); i++) {
                if (appointmentOptionsDO.getAppoinmentPurpose().get(i).getPurposeId().equalsIgnoreCase(purposeId)) {
                    purposeText.setText(appointmentOptionsDO.getAppoinmentPurpose().get(i).getPurposeName());
                    break;
                }
            }
        }
        if (statusId != null && !statusId.equals("")) {
            for (int i = 0; i < appointmentOptionsDO.getAppointmentStatus().size(); i++) {
                if (appointmentOptionsDO.getAppointmentStatus().get(i).getStatusId().equalsIgnoreCase(statusId)) {
                    statusText.setText(appointmentOptionsDO.getAppointmentStatus().get(i).getStatusName());
                    break;
                }
            }
        }
        // Callers can pass showStatusDialog to open the status chooser as soon as the options
        // arrive.
        if (showStatusDialog) {
            optionsDialog = AddCategoryDialog.newInstance("appointmentStatus", appointmentOptionsDO, appointmentId);
            optionsDialog.show(getSupportFragmentManager(), "");
        }

    }

    // The retry action currently does nothing.
    private void retry() {

    }
}
