/*
 * Loads a client's detailed stats up to today through ProfileClient and renders them. The screen
 * shows three totals, an optional horizontal promotion carousel with a page indicator and timed
 * auto-scroll, and a list of logged sessions. loadStats sends the request, and the result arrives
 * on EventBus as a DetailedStatsDO or an ErrorResponse, received only between onStart and onStop.
 * handler, autoScrollRunnable and feedPosition hold the carousel's scroll state, which
 * DetailedStatsAutoScroll is given through this activity. onStop cancels any pending scroll step,
 * and the snackbar's retry calls loadStats again.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Context;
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

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.DetailedStatsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.rd.PageIndicatorView;
import com.ydl.fitsculpturetrainer.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.client.profile.ProfileClient;
import app.common.Logger;
import app.common.UiHelper;
import app.trainer.workout.views.CheckInClickListener;
import app.trainer.workout.views.DetailedStatsAutoScroll;
import app.workout.adapters.PromotionAdapter;

/**
 * A client's recorded sessions up to today, either all check-ins ("type" TOTAL_CHECKINS) or those
 * of one body part ("bodyPartId", shown as "displayName"), with their totals and a promotions
 * carousel. A session row opens that session's details.
 */
public class NewDetailedStatsActivity extends AppCompatActivity {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView headingText, totalSessionsText, totalDurationText, totalCaloriesText, noDataLabel;
    public RecyclerView feedList, sessionsList;
    public PageIndicatorView pageIndicator;
    /**
     * Bound to the main looper, so posted auto-scroll steps run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first result with more than one promotion and then reused. It is removed
     * before each repost so only one scroll chain is pending.
     */
    public Runnable autoScrollRunnable;
    /**
     * Starts at 0 and is not written elsewhere in this class; the auto-scroll runnable is built
     * with this activity.
     */
    public int feedPosition = 0;
    /**
     * Both default to empty. An empty bodyPartId makes loadStats ask for every check-in rather
     * than one body part.
     */
    public String clientId = "", bodyPartId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_new_detailed_stats);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            totalSessionsText = findViewById(R.id.txtTotalSessions);
            totalDurationText = findViewById(R.id.txtTotalDuration);
            totalCaloriesText = findViewById(R.id.txtTotalCalories);
            noDataLabel = findViewById(R.id.noDataLbl);
            feedList = findViewById(R.id.feedRV);
            sessionsList = findViewById(R.id.sessionsRV);
            pageIndicator = findViewById(R.id.pageIndicator);

            backButton.setOnClickListener(v -> finish());
            feedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            sessionsList.setLayoutManager(new LinearLayoutManager(this));

            // A missing extra becomes an empty string rather than null, because clientId is passed
            // on to ProfileClient and PromotionAdapter.
            clientId = getIntent().getStringExtra("customerUserId") != null ? getIntent().getStringExtra("customerUserId") : "";
            // The heading is set only for a body-part view; otherwise it keeps the layout's text.
            if (getIntent().getStringExtra("bodyPartId") != null) {
                bodyPartId = getIntent().getStringExtra("bodyPartId");
                headingText.setText(getIntent().getStringExtra("displayName"));
            }
            UiHelper.applyBoldFont(this, headingText, totalSessionsText);
            loadStats();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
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
        // Cancels the pending carousel step so it does not run while the screen is stopped. Only
        // the next success event posts it again.
        if (autoScrollRunnable != null) handler.removeCallbacks(autoScrollRunnable);
    }

    public final void loadStats() {
        // Shows the loader, then requests stats up to today's date formatted as yyyy-MM-dd with
        // Locale.US, so the digits do not depend on the device locale.
        UiHelper.showLoading(this);
        // An empty category asks for every check-in.
        new ProfileClient(this, clientId).fetchDetailedStats(clientId, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), bodyPartId);
    }

    @Subscribe
    public void onSuccessEvent(DetailedStatsDO stats) {
        UiHelper.dismissProgress(this);
        try {
            // Each total that is null is shown as "0".
            totalSessionsText.setText(stats.getTotalSessions() == null ? "0" : stats.getTotalSessions());
            totalDurationText.setText(stats.getTotalDuration() == null ? "0" : stats.getTotalDuration());
            totalCaloriesText.setText(stats.getTotalCalories() == null ? "0" : stats.getTotalCalories());

            // The carousel auto-scrolls only when it has more than one promotion.
            if (stats.getPromotions() != null && stats.getPromotions().size() > 0) {
                UiHelper.showViews(feedList);
                feedList.setAdapter(new PromotionAdapter(this, stats.getPromotions(), clientId));
                // PagerSnapHelper makes each swipe settle on a single promotion, and the indicator
                // gets one dot per promotion.
                if (stats.getPromotions().size() > 1) {
                    new PagerSnapHelper().attachToRecyclerView(feedList);
                    UiHelper.showViews(pageIndicator);
                    pageIndicator.setCount(stats.getPromotions().size());
                    if (autoScrollRunnable != null) handler.removeCallbacks(autoScrollRunnable);
                    if (autoScrollRunnable == null) autoScrollRunnable = new DetailedStatsAutoScroll(this);
                    // The first scroll step runs 3000 ms after the data arrives.
                    handler.postDelayed(autoScrollRunnable, 3000);
                }
            } else {
                // With no promotions, both the carousel and its indicator are hidden.
                UiHelper.hideViews(feedList, pageIndicator);
            }

            // Either the session list or the no-data label is visible, never both: a null or empty
            // log shows the label.
            if (stats.getBodyPartSessionsLog() != null && stats.getBodyPartSessionsLog().size() > 0) {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(sessionsList);
                sessionsList.setAdapter(new SessionsAdapter(this, stats.getBodyPartSessionsLog()));
            } else {
                UiHelper.hideViews(sessionsList);
                UiHelper.showViews(noDataLabel);
            }
        } catch (Exception ex) {
            // Any exception while rendering is logged, and the views not yet reached keep their
            // earlier state.
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Matching on class name ignores errors meant for other screens on the shared bus. An
        // error with a null name is ignored too.
        if (errorResponse.getClassName() != null && errorResponse.getClassName().equals(NewDetailedStatsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            // Retry reruns loadStats, which shows the loader and sends the request again.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", v -> loadStats());
        }
    }

    /**
     * The recorded sessions; each row's tag holds its position for CheckInClickListener.
     */
    public static class SessionsAdapter extends RecyclerView.Adapter<SessionsAdapter.SessionHolder> {
        /**
         * Kept so CheckInClickListener, which is built with this adapter, can reach the activity.
         * context is the same object typed as Context.
         */
        public final NewDetailedStatsActivity activity;
        public final Context context;
        public final List<DetailedStatsDO.Session> items;

        public SessionsAdapter(NewDetailedStatsActivity activity, List<DetailedStatsDO.Session> items) {
            this.activity = activity;
            this.context = activity;
            this.items = items;
        }

        @Override
        public SessionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SessionHolder(LayoutInflater.from(context).inflate(R.layout.stats_wo_day_item, parent, false));
        }

        @Override
        public void onBindViewHolder(SessionHolder holder, int position) {
            DetailedStatsDO.Session session = items.get(position);
            // An empty title is shown as "Workout".
            holder.titleText.setText(session.getTitle().equals("") ? "Workout" : session.getTitle());
            holder.dateText.setText(session.getLogDate());
            holder.durationText.setText(session.getDuration());
            // The tag is reset on every bind, so a recycled row view always carries its current
            // position. A new listener is made for each bind.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new CheckInClickListener(this));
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
