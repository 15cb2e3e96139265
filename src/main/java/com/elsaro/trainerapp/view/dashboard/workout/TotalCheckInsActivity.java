/*
 * Fetches all of a client's workout stats up to today once, then filters the sessions by day on
 * the device. onCreate binds the views, wires the date text and the calendar to
 * CheckInDateListener, and calls loadCheckIns. The DetailedStatsDO that arrives on EventBus is
 * kept in detailedStats and fills the totals and the promotion carousel. It then selects today
 * through CheckInDateListener, which is given a DatePickerClickListener and the shared calendar.
 * calendar holds the chosen day and filteredSessions is the very list sessionsAdapter shows, so
 * both are meant to be changed in place.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.rd.PageIndicatorView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.DetailedStatsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.client.profile.ProfileClient;
import app.common.Logger;
import app.common.UiHelper;
import app.trainer.workout.views.CheckInDateListener;
import app.trainer.workout.views.CheckInsAutoScroll;
import app.trainer.workout.views.DialogDismissListener;
import app.workout.adapters.PromotionAdapter;

/**
 * A client's recorded workouts: the totals, a promotions carousel, and the sessions of the day
 * picked on the calendar or in the date picker. Tapping a session shows its details.
 */
public class TotalCheckInsActivity extends AppCompatActivity {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView headingText, totalSessionsText, totalDurationText, sessionsLabel, selectedDateText, emptyView;
    public MaterialCalendarView calendarView;
    public RecyclerView feedList, sessionsList;
    public PageIndicatorView pageIndicator;
    /**
     * Bound to the main looper, so the posted auto-scroll steps run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reused across results and removed before each repost, so at most one scroll step is pending.
     */
    public Runnable autoScrollRunnable;
    public int feedPosition = 0;
    /**
     * clientId and type come straight from the extras and may be null. clientType stays empty
     * unless its extra is present.
     */
    public String clientId = "", type = "", clientType = "";
    /**
     * Null until the first successful response, and calendar taps are ignored until then.
     */
    public DetailedStatsDO detailedStats;
    /**
     * The same object is given to sessionsAdapter, so assigning a new list to this field would
     * leave the adapter showing the old one.
     */
    public List<DetailedStatsDO.Session> filteredSessions = new ArrayList<>();
    public SessionsAdapter sessionsAdapter;
    /**
     * Holds the chosen day, starting at now. Every CheckInDateListener and the date picker read
     * from it.
     */
    public Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_total_check_ins);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            totalSessionsText = findViewById(R.id.txtTotalSessions);
            totalDurationText = findViewById(R.id.txtTotalDuration);
            calendarView = findViewById(R.id.calendarView);
            sessionsLabel = findViewById(R.id.sessionLogLbl);
            selectedDateText = findViewById(R.id.dateSelectedTxt);
            sessionsList = findViewById(R.id.sessionsRV);
            emptyView = findViewById(R.id.noDataLbl);
            feedList = findViewById(R.id.feedRV);
            pageIndicator = findViewById(R.id.pageIndicator);

            clientId = getIntent().getStringExtra("customerUserId");
            type = getIntent().getStringExtra("type");
            if (getIntent().getStringExtra("clientType") != null) {
                clientType = getIntent().getStringExtra("clientType");
            }
            String title = getIntent().getStringExtra("title");
            // A null or empty title falls back to the recorded-workouts string.
            headingText.setText(title == null || title.equals("") ? getResources().getString(R.string.lbl_recorded_workouts) : title);

            backButton.setOnClickListener(view -> finish());
            selectedDateText.setOnClickListener(new DatePickerClickListener());
            // The tapped day goes straight to CheckInDateListener with a null picker view, taking
            // the same path as a day chosen in the picker dialog.
            calendarView.setOnDateChangedListener((widget, date, selected) -> {
                if (detailedStats != null) {
                    new CheckInDateListener(new DatePickerClickListener(), calendar)
                            .onDateSet(null, date.getYear(), date.getMonth(), date.getDay());
                }
            });

            feedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            sessionsList.setLayoutManager(new LinearLayoutManager(this));
            sessionsAdapter = new SessionsAdapter(this, filteredSessions);
            // All data-driven views start hidden and are shown by the success handler or the date
            // listener.
            UiHelper.hideViews(sessionsLabel, sessionsList, emptyView, feedList, pageIndicator);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
        // Called outside the try, so the request is sent even when view setup failed partway.
        loadCheckIns();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Stops the pending carousel step while the screen is not visible.
        if (autoScrollRunnable != null) handler.removeCallbacks(autoScrollRunnable);
    }

    /**
     * Every session of the client up to today.
     */
    public final void loadCheckIns() {
        UiHelper.showLoading(this);
        // The date is today, formatted yyyy-MM-dd with Locale.US. The empty last argument means no
        // category filter.
        new ProfileClient(this, clientId).fetchDetailedWorkoutStats(clientId, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), "");
    }

    @Subscribe
    public void onSuccessEvent(DetailedStatsDO stats) {
        UiHelper.dismissProgress(this);
        try {
            // Stored first, so the calendar accepts taps even if rendering below throws.
            detailedStats = stats;
            totalSessionsText.setText(stats.getTotalSessions() == null ? "0" : stats.getTotalSessions());
            totalDurationText.setText(stats.getTotalDuration() == null ? "0" : stats.getTotalDuration());

            if (stats.getPromotions() != null && stats.getPromotions().size() > 0) {
                UiHelper.showViews(feedList);
                feedList.setAdapter(new PromotionAdapter(this, stats.getPromotions(), clientId));
                if (stats.getPromotions().size() > 1) {
                    // A RecyclerView accepts only one OnFlingListener, and attaching a
                    // PagerSnapHelper while one is set throws. Clearing it lets a later response
                    // attach a new helper.
                    feedList.setOnFlingListener(null);
                    new PagerSnapHelper().attachToRecyclerView(feedList);
                    UiHelper.showViews(pageIndicator);
                    pageIndicator.setCount(stats.getPromotions().size());
                    if (autoScrollRunnable != null) handler.removeCallbacks(autoScrollRunnable);
                    if (autoScrollRunnable == null) autoScrollRunnable = new CheckInsAutoScroll(this);
                    // The first step runs 3000 ms after the data arrives. With no promotions
                    // nothing is changed, and the carousel stays as onCreate left it.
                    handler.postDelayed(autoScrollRunnable, 3000);
                }
            }

            // Today's sessions are shown first; another day is picked on the calendar.
            new CheckInDateListener(new DatePickerClickListener(), calendar)
                    .onDateSet(null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Every ErrorResponse on the bus is handled here, whatever its class name, and retry
        // reruns loadCheckIns.
        UiHelper.dismissProgress(this);
        UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", v -> loadCheckIns());
    }

    /**
     * Opens a date picker on the shown day; the picked day filters the sessions.
     */
    public class DatePickerClickListener implements View.OnClickListener {
        /**
         * The enclosing activity, used as the context of the picker dialog.
         */
        public final TotalCheckInsActivity activity = TotalCheckInsActivity.this;

        @Override
        public void onClick(View view) {
            // The picker opens on the day held in calendar, and its listener gets this object and
            // the same calendar.
            new DatePickerDialog(activity, new CheckInDateListener(this, calendar), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * Builds a new dialog for each tap with the session's title, date and duration. An empty title
     * falls back to the recorded-workouts string.
     */
    public final void showSessionDetails(DetailedStatsDO.Session session) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.stats_wo_day_item_general);
        ((TextView) dialog.findViewById(R.id.txtTitle)).setText(session.getTitle().equals("") ? getResources().getString(R.string.lbl_recorded_workouts) : session.getTitle());
        ((TextView) dialog.findViewById(R.id.txtDate)).setText(session.getLogDate());
        ((TextView) dialog.findViewById(R.id.txtDuration)).setText(session.getDuration());
        // Tapping the title closes the dialog through DialogDismissListener.
        dialog.findViewById(R.id.txtTitle).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Shows the rows of the list it is given, which is filteredSessions, and keeps the activity so
     * a row tap can open that session's dialog.
     */
    public static class SessionsAdapter extends RecyclerView.Adapter<SessionsAdapter.SessionHolder> {
        public final TotalCheckInsActivity activity;
        public final List<DetailedStatsDO.Session> items;

        public SessionsAdapter(TotalCheckInsActivity activity, List<DetailedStatsDO.Session> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public SessionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SessionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_wo_day_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SessionHolder holder, int position) {
            final DetailedStatsDO.Session session = items.get(position);
            holder.titleText.setText(session.getTitle());
            holder.dateText.setText(session.getLogDate());
            holder.durationText.setText(session.getDuration());
            // The listener captures the session object bound here rather than the position, so a
            // tap shows that row's data.
            holder.itemView.setOnClickListener(view -> activity.showSessionDetails(session));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class SessionHolder extends RecyclerView.ViewHolder {
            public TextView titleText, dateText, durationText;

            public SessionHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.txtTitle);
                dateText = itemView.findViewById(R.id.txtDate);
                durationText = itemView.findViewById(R.id.txtDuration);
            }
        }
    }
}
