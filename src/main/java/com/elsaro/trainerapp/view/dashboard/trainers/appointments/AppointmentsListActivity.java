/*
 * Shows a trainer's appointments on a month calendar, with days coloured by status and a list of
 * the appointments for the chosen day. onCreate binds the views, wires the back, date, add and
 * row-action handlers, and calls loadAppointments, which asks TrainerBO for data and shows a
 * loading indicator. The reply comes back over EventBus, which the screen joins in onStart and
 * leaves in onStop. success(AppointmentsListDO) stores the response, rebuilds the coloured day
 * sets, then refills appointmentsForDay, the list handed to the adapter, for the selected date. A
 * live session runs from the quality callback through TrainerBO to the StartLiveDO handler, which
 * opens the video call; returning from the add or video screens reloads.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.home.StartLiveDO;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.ClientCheckListActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.core.ui.dashboard.common.dialogs.ClientSelectionDialog;
import app.ui.appointments.adapter.AppointmentsAdapter;
import app.ui.appointments.adapter.AppointmentsDateListener;
import app.ui.appointments.adapter.CalendarDateSelectedListener;
import app.ui.appointments.adapter.ConfirmDeleteListener;
import app.ui.appointments.adapter.SaveDetailsClickListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Gets the chosen video quality from ClientSelectionDialog through onVideoQualitySelected, which
 * then starts the live session.
 */
public class AppointmentsListActivity extends AppCompatActivity implements ClientSelectionDialog.ClientSelectionDialogCallback {

    /**
     * Latest response from the bus; null until the first success call, and read again by
     * showAppointmentsForDate.
     */
    public AppointmentsListDO appointmentsList;
    public AppointmentsAdapter adapter;
    /**
     * Day sets rebuilt from scratch on every response; each coloured decorator is built from one
     * of them.
     */
    public ArrayList<CalendarDay> recordedDates = new ArrayList<>();
    public ArrayList<CalendarDay> yetToRecordDates = new ArrayList<>();
    public ArrayList<CalendarDay> missedDates = new ArrayList<>();
    /**
     * Query filters passed unchanged to TrainerBO.loadAppointments on every reload; empty strings
     * by default.
     */
    public String fromDate = "", toDate = "", filterStatus = "", searchText = "";
    /**
     * The list given to the adapter; it is cleared and refilled in place rather than replaced,
     * then the adapter is notified.
     */
    public ArrayList<AppointmentsListDO.Appointment> appointmentsForDay =
            new ArrayList<>();
    public TextView noDataLabel, sessionLogLabel, dateSelectedText, addButton;
    public ImageView dateImageView;
    public RecyclerView checkInRecyclerView;
    public ImageButton backButton;
    public RelativeLayout mainContainer;
    public MaterialCalendarView calendarView;
    /* Video Param */
    public String videoQuality = "";
    /**
     * Passed to startLiveSession as trainerId, trainerParamTwo, trainerParam, in that order; empty
     * strings by default.
     */
    public String trainerParam = "", trainerParamTwo = "";
    public String trainerId = "";
    public NestedScrollView scrollView;
    /**
     * Empty means no client; a non-empty value changes how days are coloured and is sent as a
     * filter and to the checklist screen.
     */
    public String clientId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated so screenshots and screen recording of this window are
        // blocked in live builds.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_appointments_list);
        // Any exception during setup is only logged, so a failure part way leaves the later
        // listeners unwired and no data loaded.
        try {
            scrollView = (NestedScrollView) findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            noDataLabel = (TextView) findViewById(R.id.noDataLbl);
            checkInRecyclerView = (RecyclerView) findViewById(R.id.checkInRV);
            dateSelectedText = (TextView) findViewById(R.id.dateSelectedTxt);
            sessionLogLabel = (TextView) findViewById(R.id.sessionLogLbl);
            calendarView = (MaterialCalendarView) findViewById(R.id.calendarView);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            addButton = (TextView) findViewById(R.id.txtAdd);
            dateImageView = (ImageView) findViewById(R.id.dateImg);
            // An absent or empty extra leaves clientId as the empty string.
            if (getIntent().getStringExtra("clientId") != null &&
                    !getIntent().getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = getIntent().getStringExtra("clientId");
            }

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            dateImageView.setOnClickListener(new DatePickerClickListener() {
                @Override
                public void onClick(View view) {
                    long d = System.currentTimeMillis();
                    // The picker opens only on Android N and later; on older versions the tap does
                    // nothing. It starts on today's date.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Calendar calendar = Calendar.getInstance();
                        // The listener is given this click handler, whose activity field leads
                        // back to the screen.
                        new DatePickerDialog(AppointmentsListActivity.this, new AppointmentsDateListener(this, calendar),
                                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                }
            });

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent appointmentIntent = new Intent(AppointmentsListActivity.this, AddAppointmentActivity.class);
                    // CalendarDay months are zero-based, so one is added before
                    // java.sql.Date.valueOf parses the text. For example, a selected day of year
                    // 2024, month 2, day 5 gives "2024-3-5", that is 5 March, sent as
                    // "05/03/2024"; with nothing selected today's date is sent.
                    appointmentIntent.putExtra("date",
                            UiHelper.formatDate(calendarView.getSelectedDate() == null ? new Date() : java.sql.Date.valueOf(calendarView.getSelectedDate().getYear() + "-" + (calendarView.getSelectedDate().getMonth() + 1) + "-" + calendarView.getSelectedDate().getDay()),
                                    "dd/MM/yyyy"));
                    // Request code 1 makes onActivityResult reload whatever the result code is.
                    startActivityForResult(appointmentIntent, 1);
                }
            });

            View[] boldViewArray = {sessionLogLabel};
            UiHelper.applyBoldFont(this, boldViewArray);

            View[] regularViewArray = {dateSelectedText, noDataLabel};
            UiHelper.applyRegularFont(this, regularViewArray);

            // Screen width in pixels is handed to the adapter.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            final int width = displayMetrics.widthPixels;

            adapter = new AppointmentsAdapter(this, appointmentsForDay, new AppointmentActionHandler() {
                @Override
                public void openChecklist(String appointmentId, String checklistId) {
                    Intent intent = new Intent(AppointmentsListActivity.this, ClientCheckListActivity.class);
                    intent.putExtra("appointmentId", appointmentId);
                    intent.putExtra("clientId", clientId);
                    startActivity(intent);
                }

                @Override
                public void startVideo(String appointmentId, String clientId, String canBook, String recordId) {
                    // The clientId here is the method parameter, which shadows the field; a
                    // non-empty one turns "your clients" into "your selected clients" in the
                    // message.
                    String s = "";
                    if (!clientId.equals("")) {
                        s = " selected";
                    }
                    UiHelper.showCancelableConfirmDialog(AppointmentsListActivity.this,
                            "Once you start live video session, a notification will be sent to your" +
                                    "" + s + " clients to join your session. Are you sure about starting" +
                                    " a live session? Click on yes button to proceed", "Alert",
                            "Yes","No", new SaveDetailsClickListener(this, appointmentId, clientId, canBook), true);
                }

                @Override
                public void deleteAppointment(String appointmentId, String status) {
                    // The status is lowercased into the message, so it must be non-null.
                    UiHelper.showConfirmDialog(AppointmentsListActivity.this,
                            "Are you sure about deleting " + status.toLowerCase() + " appointment?",
                            "Delete", "Yes", "No", new ConfirmDeleteListener(this, appointmentId));
                }
            }, width, false);
            // Vertical, non-reversed list of the selected day's appointments.
            checkInRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            checkInRecyclerView.setAdapter(adapter);

            calendarView.setOnDateChangedListener(new CalendarDateSelectedListener(this));

            // First fetch; the result arrives later through success or onErrorEvent once the
            // screen is registered on the bus.
            loadAppointments();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void success(final AppointmentsListDO appointmentsList) {
        this.appointmentsList = appointmentsList;
        UiHelper.dismissProgress(this);
        recordedDates.clear();
        yetToRecordDates.clear();
        missedDates.clear();
        // Without this, colours from an earlier response would stay on days that no longer match.
        calendarView.removeDecorators();
        // An empty response leaves the calendar undecorated and the day sets empty.
        if (this.appointmentsList.getAppointments().size() > 0) {
            for (int i = 0; i < this.appointmentsList.getAppointments().size(); i++) {
                AppointmentsListDO.Appointment appointment = this.appointmentsList.getAppointments().get(i);
                // Appointments without a date are skipped here and in showAppointmentsForDate.
                if (appointment.getAppointmentDate() != null) {
                    Date date = UiHelper.parseDate(appointment.getAppointmentDate(), "dd/MM/yyyy");
                    CalendarDay day = null;
                    {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int year = calendar.get(Calendar.YEAR);
                        // Calendar months are zero-based, so one is added. For example, 05/03/2024
                        // gives MONTH 2, month 3 and CalendarDay.from(2024, 2, 5), whose months are zero-based.
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        day = CalendarDay.from(year, month - 1, dayOfMonth);
                        Logger.log("Data1 " + appointment.getAppointmentDate());
                        Logger.log("Data2 " + calendar.getTime());
                    }
                    // With a client chosen, canBook and recordId pick the colour. canBook "1" with
                    // an empty recordId is yet to record, a recordId with canBook "0" is recorded,
                    // canBook "0" with an empty recordId is missed, and any other pair, such as
                    // canBook "1" with a recordId, gets no colour.
                    if (clientId != null && !clientId.equals("")) {
                        if (this.appointmentsList.getAppointments().get(i).getCanBook().equals("1")
                                && this.appointmentsList.getAppointments().get(i).getRecordId().equalsIgnoreCase("")) {
                            yetToRecordDates.add(day);
                            // The decorator copies the set as it stands, so each later decorator
                            // of the same kind covers all earlier days plus the new one.
                            calendarView.addDecorator(new YetToRecordDecorator(yetToRecordDates, AppointmentsListActivity.this,
                                    com.ydl.fitsculpturetrainer.R.color.white));
                        } else if (!this.appointmentsList.getAppointments().get(i).getRecordId().equals("") &&
                                this.appointmentsList.getAppointments().get(i).getCanBook().equalsIgnoreCase("0")) {
                            recordedDates.add(day);
                            calendarView.addDecorator(new RecordedDecorator(recordedDates, AppointmentsListActivity.this,
                                    com.ydl.fitsculpturetrainer.R.color.white));
                        } else if (this.appointmentsList.getAppointments().get(i).getCanBook().equalsIgnoreCase("0")
                                && this.appointmentsList.getAppointments().get(i).getRecordId().equals("")) {
                            missedDates.add(day);
                            calendarView.addDecorator(new MissedDecorator(missedDates, AppointmentsListActivity.this,
                                    com.ydl.fitsculpturetrainer.R.color.white));
                        }
                    } else {
                        // With no client chosen, every dated appointment is shown as recorded.
                        recordedDates.add(day);
                        calendarView.addDecorator(new RecordedDecorator(recordedDates, AppointmentsListActivity.this,
                                com.ydl.fitsculpturetrainer.R.color.white));
                    }
                }
            }
        }
        Logger.log("Data Called " + recordedDates.size() + " " + this.appointmentsList.getAppointments().size());
        if (calendarView.getSelectedDate() != null) {
            calendarView.setSelectedDate(calendarView.getSelectedDate());
            // Rebuilds the list for the day still selected, converting the zero-based CalendarDay
            // month as in the add handler.
            showAppointmentsForDate(java.sql.Date.valueOf(calendarView.getSelectedDate().getYear() + "-" + (calendarView.getSelectedDate().getMonth() + 1) + "-" + calendarView.getSelectedDate().getDay()));
        }
        // Runs even when no day is selected, in which case the list keeps its previous content.
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void success(BaseResponseDO baseResponse) {
        // Drop all calendar decorators and refresh the calendar pages
        calendarView.removeDecorators();
        loadAppointments();
    }

    /**
     * Paints white text on the recorded-day background for every day in its set; the context and
     * colour arguments only feed the constructor.
     */
    public class RecordedDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {

        public final Drawable dayDrawable;
        public final HashSet<CalendarDay> days;

        public RecordedDecorator(Collection<CalendarDay> dates, Context context, int r) {
            days = new HashSet<>(dates);
            dayDrawable = ContextCompat.getDrawable(context, R.drawable.recorded_wo_calendar_day);
            Drawable drawable = context.getDrawable(R.drawable.calendar_selected_day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Membership uses CalendarDay equality, so a day matches by its date and not by object
            // identity.
            return days.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(dayDrawable);
        }
    }

    /**
     * Same as RecordedDecorator but with the missed-day background.
     */
    public class MissedDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {

        public final Drawable dayDrawable;
        public final HashSet<CalendarDay> days;

        public MissedDecorator(Collection<CalendarDay> dates, Context context, int r) {
            days = new HashSet<>(dates);
            dayDrawable = ContextCompat.getDrawable(context, R.drawable.missed_wo_calendar_day);
            Drawable drawable = context.getDrawable(R.drawable.calendar_selected_day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return days.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(dayDrawable);
        }
    }

    /**
     * Same as RecordedDecorator but with the yet-to-record background.
     */
    public class YetToRecordDecorator implements com.prolificinteractive.materialcalendarview.DayViewDecorator {

        public final Drawable dayDrawable;
        public final HashSet<CalendarDay> days;

        public YetToRecordDecorator(Collection<CalendarDay> dates, Context context, int r) {
            days = new HashSet<>(dates);
            dayDrawable = ContextCompat.getDrawable(context, R.drawable.yet_to_record_day);
            Drawable drawable = context.getDrawable(R.drawable.calendar_selected_day);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return days.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(dayDrawable);
        }
    }

    /**
     * Fills the day list with the appointments that fall on the given date and have a non-empty
     * recordId, then switches between the list and the empty label. It reads appointmentsList, so
     * a response must have arrived first.
     */
    public final void showAppointmentsForDate(Date date) {
        // Dates are compared as "yyyy-MM-dd" text so the time of day is ignored. An appointment
        // dated "05/03/2024" matches a selected 5 March 2024 because both become "2024-03-05".
        String date1 = UiHelper.formatDate(date, "yyyy-MM-dd");
        String date2 = UiHelper.formatDate(date, "dd MMM yyyy");
        dateSelectedText.setText(date2);
        appointmentsForDay.clear();
        if (appointmentsList.getAppointments().size() > 0) {
            for (int i = 0; i < appointmentsList.getAppointments().size(); i++) {
                if (appointmentsList.getAppointments().get(i).getAppointmentDate() != null) {
                    Date date3 = UiHelper.parseDate(appointmentsList.getAppointments().get(i).getAppointmentDate(), "dd/MM/yyyy");
                    String date4 = UiHelper.formatDate(date3, "yyyy-MM-dd");
                    if (date4.equals(date1) && !appointmentsList.getAppointments().get(i).getRecordId().equals("")) {
                        appointmentsForDay.add(appointmentsList.getAppointments().get(i));
                    }
                }
            }
        }
        // The header shows the count, for example "Appointments (3)", only when at least one
        // appointment matched.
        if (appointmentsForDay.size() > 0) {
            UiHelper.hideViews(noDataLabel);
            UiHelper.showViews(sessionLogLabel, checkInRecyclerView, dateSelectedText);
            sessionLogLabel.setText("Appointments (" + appointmentsForDay.size() + ")");
        } else {
            UiHelper.hideViews(checkInRecyclerView);
            UiHelper.showViews(sessionLogLabel, noDataLabel, dateSelectedText);
            sessionLogLabel.setText("Appointments");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoQualitySelected(String videoQuality) {
        try {
            this.videoQuality = videoQuality;
            if (this.videoQuality == null || this.videoQuality.equalsIgnoreCase("")) {
                this.videoQuality = "480";
            }
            UiHelper.showLoading(this);
            TrainerBO trainerBO = new TrainerBO(this);
            trainerBO.startLiveSession(trainerId, trainerParamTwo, trainerParam, "");
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the add screen and reloads on any result; code 196 comes from the
        // video call and reloads only on RESULT_OK.
        if (requestCode == 1) {
            loadAppointments();
        } else if (requestCode == 196) {
            if (resultCode == Activity.RESULT_OK) {
                loadAppointments();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any loading indicator left by a request still pending when the screen goes away.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // The bus is shared, so errors tagged with another class name are ignored.
        if (errorResponse.getClassName().equals(AppointmentsListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            // The retry action repeats the whole load with the same filters.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadAppointments();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows the visible lifecycle; between onStop and the next onStart this
        // screen receives no bus events, including replies to its own requests.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    public final void loadAppointments() {
        // Sends the filters and clientId, then shows the loading indicator that success,
        // onErrorEvent or onDestroy later dismiss.
        TrainerBO trainerBO = new TrainerBO(this);
        trainerBO.loadAppointments(fromDate, toDate, filterStatus, searchText, clientId);
        UiHelper.showLoading(this);
    }

    @Subscribe
    public void startLiveResponse(StartLiveDO startLiveDO) {
        UiHelper.dismissProgress(this);
        String roomName = startLiveDO.getRoomName();
        String subject = startLiveDO.getSubject();
        String sessionId = startLiveDO.getSessionId();
        Intent intent = new Intent(this, VideoCallInitiatorActivity.class);
        intent.putExtra("roomName", roomName);
        intent.putExtra("subject", subject);
        intent.putExtra("liveSessionId", sessionId);
        intent.putExtra("videoQuality", videoQuality);
        startActivityForResult(intent, 196);
    }

    /** The row listener whose dialogs reach back to this screen. */
    public abstract class AppointmentActionHandler implements AppointmentsAdapter.AppointmentActionListener {
        /**
         * Exposes the enclosing screen as a field, so code handed this handler, such as the dialog
         * listeners created in startVideo and deleteAppointment, can reach the activity.
         */
        public final AppointmentsListActivity activity = AppointmentsListActivity.this;
    }

    /** The date button listener whose picker reaches back to this screen. */
    public abstract class DatePickerClickListener implements View.OnClickListener {
        /**
         * Exposes the enclosing screen to AppointmentsDateListener, which is given this click
         * handler rather than the activity.
         */
        public final AppointmentsListActivity activity = AppointmentsListActivity.this;
    }
}
