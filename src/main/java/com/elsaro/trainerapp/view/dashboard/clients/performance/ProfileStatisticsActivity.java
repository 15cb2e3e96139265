/*
 * Shows one client's workout totals and logged sessions for the 30 days up to today. onCreate
 * binds the views, reads the client extras and asks ProfileClient for detailed stats; bindViews
 * has to run before readExtras, because readExtras writes into the heading and wires the view-all
 * button. The reply comes back over EventBus as a DetailedStatsDO or an ErrorResponse, and is only
 * received between onStart and onStop while this screen is registered. Success fills the totals
 * and the session list through showStats, and an error tagged for this class offers a retry that
 * runs loadStats again.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.DetailedStatsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.workout.NewDetailedStatsActivity;
import com.ydl.fitsculpturetrainer.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.client.profile.ProfileClient;
import app.common.Logger;
import app.common.UiHelper;

/**
 * A client's performance over the last 30 days ("clientId", "clientName" extras): sessions,
 * duration and calories in total and per session. "View all" opens every check-in.
 */
public class ProfileStatisticsActivity extends AppCompatActivity {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView headingText, periodText, totalSessionsText, totalDurationText, totalCaloriesText, noDataLabel;
    public Button viewAllButton;
    public RecyclerView sessionsList;
    /**
     * Both default to "" and are never left null, so the equals check in readExtras and the stats
     * request never see null.
     */
    public String clientId = "", clientName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and hides the window's content from non-secure displays,
        // but only in live builds.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(contentLayout());
        // One exception from binding, reading extras or starting the request is logged and stops
        // the remaining steps, leaving the screen as the layout drew it.
        try {
            bindViews(this);
            readExtras();
            loadStats();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * This is not final, so a subclass can supply its own layout, but that layout must carry every
     * id bindViews looks up. A missing id gives a null view, the setLayoutManager call throws, and
     * onCreate's catch logs it.
     */
    public int contentLayout() {
        return R.layout.activity_profile_statistics;
    }

    public void readExtras() {
        // A missing extra becomes "", so clientName.equals below cannot throw and the stats
        // request gets an empty id rather than null.
        clientId = getIntent().getStringExtra("clientId") != null ? getIntent().getStringExtra("clientId") : "";
        clientName = getIntent().getStringExtra("clientName") != null ? getIntent().getStringExtra("clientName") : "";
        // With no name passed, the heading keeps whatever text the layout gives it.
        if (!clientName.equals("")) headingText.setText(clientName);
        periodText.setText(getString(R.string.lbl_last_30_days));
        viewAllButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, NewDetailedStatsActivity.class);
            // The target screen reads the same client id under a different key, "customerUserId",
            // together with the TOTAL_CHECKINS type.
            intent.putExtra("customerUserId", clientId);
            intent.putExtra("type", "TOTAL_CHECKINS");
            startActivity(intent);
        });
    }

    /**
     * Looks up the views this screen and BodyStatsDetailsActivity share.
     */
    public final void bindViews(AppCompatActivity activity) {
        mainContainer = activity.findViewById(R.id.mainContainer);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.txtScreenHeading);
        periodText = activity.findViewById(R.id.txtPeriod);
        totalSessionsText = activity.findViewById(R.id.txtTotalSessions);
        totalDurationText = activity.findViewById(R.id.txtTotalDuration);
        totalCaloriesText = activity.findViewById(R.id.txtTotalCalories);
        noDataLabel = activity.findViewById(R.id.noDataLbl);
        viewAllButton = activity.findViewById(R.id.btnViewAll);
        sessionsList = activity.findViewById(R.id.sessionsRV);
        // The layout manager is set here, once, because the adapter is only attached later, when
        // showStats gets a non-empty session list.
        sessionsList.setLayoutManager(new LinearLayoutManager(activity));
        // This finishes the activity passed in, which may be a screen other than this one when
        // bindViews is reused.
        backButton.setOnClickListener(v -> activity.finish());
        UiHelper.applyBoldFont(activity, headingText, totalSessionsText, viewAllButton);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so stats replies that arrive while
        // the screen is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void loadStats() {
        UiHelper.showLoading(this);
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String to = format.format(calendar.getTime());
        // Calendar rolls across month and year boundaries, so the second date is always exactly 30
        // calendar days before today.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        // The later date (today) goes first and the date 30 days back goes second, and the client
        // id is passed both to the constructor and to the call.
        new ProfileClient(this, clientId).fetchDetailedWorkoutStats(clientId, to, format.format(calendar.getTime()));
    }

    /**
     * The loading indicator started in loadStats is dismissed before the stats are drawn.
     */
    @Subscribe
    public void onSuccessEvent(DetailedStatsDO stats) {
        UiHelper.dismissProgress(this);
        showStats(this, stats);
    }

    /**
     * Null totals show as "0". The list is shown only when the session log has at least one entry;
     * an empty or null log shows the no-data label instead. An exception partway through is logged
     * and leaves the views set so far.
     */
    public final void showStats(Context context, DetailedStatsDO stats) {
        try {
            totalSessionsText.setText(stats.getTotalSessions() == null ? "0" : stats.getTotalSessions());
            totalDurationText.setText(stats.getTotalDuration() == null ? "0" : stats.getTotalDuration());
            totalCaloriesText.setText(stats.getTotalCalories() == null ? "0" : stats.getTotalCalories());
            if (stats.getBodyPartSessionsLog() != null && stats.getBodyPartSessionsLog().size() > 0) {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(sessionsList);
                sessionsList.setAdapter(new SessionListAdapter(context, stats.getBodyPartSessionsLog()));
            } else {
                UiHelper.hideViews(sessionsList);
                UiHelper.showViews(noDataLabel);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors are tagged with the class of the screen that asked, this one or a subclass.
        if (errorResponse.getClassName() != null && errorResponse.getClassName().equals(getClass().getName())) {
            UiHelper.dismissProgress(this);
            // Retry calls loadStats again, which shows the loading indicator and recomputes the
            // 30-day window from the current time.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", v -> loadStats());
        }
    }

    /**
     * Sessions as plain rows: title, date and duration.
     */
    public static class SessionListAdapter extends RecyclerView.Adapter<SessionListAdapter.RowHolder> {
        public final Context context;
        /**
         * The adapter holds this list as given; showStats builds a new adapter for each reply
         * instead of changing this list.
         */
        public final List<DetailedStatsDO.Session> items;

        public SessionListAdapter(Context context, List<DetailedStatsDO.Session> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false leaves adding the row to RecyclerView.
            return new RowHolder(LayoutInflater.from(context).inflate(R.layout.stats_wo_day_item_general, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            DetailedStatsDO.Session session = items.get(position);
            // An empty title is shown as "Workout".
            holder.titleText.setText(session.getTitle().equals("") ? "Workout" : session.getTitle());
            holder.dateText.setText(session.getLogDate());
            holder.durationText.setText(session.getDuration());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class RowHolder extends RecyclerView.ViewHolder {
            public TextView titleText, dateText, durationText;

            public RowHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.txtTitle);
                dateText = itemView.findViewById(R.id.txtDate);
                durationText = itemView.findViewById(R.id.txtDuration);
            }
        }
    }
}
