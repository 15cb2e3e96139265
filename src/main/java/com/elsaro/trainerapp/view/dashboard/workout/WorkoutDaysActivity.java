/*
 * Shows a client's workout days as a list. onCreate builds the screen, reads the client id from
 * the launching intent, queues one getWorkoutDays request tagged with this class name and shows a
 * loading indicator. Replies come back through EventBus. A WODaysDO event stores the data and
 * fills the RecyclerView through the inner adapter. An ErrorResponse naming this class only hides
 * the indicator. The activity has to be registered on the bus to receive either event; it
 * registers in onStart and unregisters in onDestroy.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.WODaysDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.trainer.core.ui.adapter.workout.RepsOnlyViewHolder;
import network.callbacks.ApiClient;
import network.callbacks.WodDaysCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class WorkoutDaysActivity extends AppCompatActivity {

    public Intent intent;
    public TextView navBarTitle;
    public RelativeLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public RecyclerView workoutDaysRecycler;

    /**
     * Latest workout-days reply. It is null until workOutsReceived runs, and populateWorkoutDays
     * reads it.
     */
    public WODaysDO workoutDays;

    /**
     * categoryId and extraValue fall back to an empty string when the intent lacks the extra.
     * clientId stays null in that case and is passed as-is to the request and to the adapter.
     */
    public String categoryId = "", extraValue = "", clientId;
    public boolean makeSilentCall = false, performanceFlow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording in live builds
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_all_workouts);

        navBarTitle = (TextView) findViewById(R.id.navBarTitle);
        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        workoutDaysRecycler = (RecyclerView) findViewById(R.id.workoutDayRecyler);
        navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);

        backButton = (ImageButton) findViewById(R.id.backBtn);

        UiHelper.applyBoldFont(WorkoutDaysActivity.this, new View[]{});

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent().getStringExtra("categoryId") != null)
            categoryId = getIntent().getStringExtra("categoryId");

        if (getIntent().getStringExtra("") != null)
            extraValue = getIntent().getStringExtra("");

        makeSilentCall = getIntent().getBooleanExtra("makeSilentCall", false);
        performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);

        intent = getIntent();
        clientId = intent.getStringExtra("clientId");

        // onErrorEvent dismisses the loading indicator only for errors whose class name equals the
        // name passed here.
        ApiClient wodApi = new ApiClient(WorkoutDaysActivity.this, WorkoutDaysActivity.class.getName());
        // enqueue returns at once, so the list is filled later in workOutsReceived, not in
        // onCreate.
        ApiClient.apiService.getWorkoutDays(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId)
                .enqueue(new WodDaysCallback(wodApi));
        // Both the success handler and the matching error handler dismiss this indicator.
        UiHelper.showLoading(WorkoutDaysActivity.this);


    }

    /**
     * Each call builds a fresh adapter over the stored reply's day list and attaches it with a
     * vertical linear layout. If workoutDays is still null, or reading the list throws, the
     * exception is only logged and the list stays as it was.
     */
    public final void populateWorkoutDays() {
        try {
            List<WODaysDO.DaysObject> workouts = workoutDays.getCustomerWorkoutData();
            WorkoutDaysAdapter workoutsAdapter = new WorkoutDaysAdapter(workouts, WorkoutDaysActivity.this, clientId);
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.appContext);
            workoutDaysRecycler.setLayoutManager(layoutManager);
            workoutDaysRecycler.setItemAnimator(new DefaultItemAnimator());
            workoutDaysRecycler.setNestedScrollingEnabled(false);
            workoutDaysRecycler.setAdapter(workoutsAdapter);
            workoutsAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }


    /**
     * Binds one row per DaysObject, numbered from 1 in list order.
     */
    public class WorkoutDaysAdapter extends RecyclerView.Adapter<WorkoutDaysAdapter.DayViewHolder> {

        public Context context;
        public List<WODaysDO.DaysObject> days;
        public boolean selectionEnabled = false;
        public String clientId;

        public WorkoutDaysAdapter(List<WODaysDO.DaysObject> workoutDays, Context c, String clientId) {
            this.days = workoutDays;
            this.context = c;
            this.clientId = clientId;
        }

        @Override
        public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_day_list_item, parent, false);
            DayViewHolder workoutViewHolder = new DayViewHolder(view);
            return workoutViewHolder;
        }

        @Override
        public void onBindViewHolder(DayViewHolder holder, int position) {
            try {
                WODaysDO.DaysObject item = days.get(position);
                // Example: position 0 with day of week "monday" shows "DAY 1 - Your preferred day
                // is MONDAY". A null day of week throws here. The catch logs it, and the name, tag
                // and listener below are not set for that row.
                holder.dayLabel.setText("DAY " + (position + 1) + " - Your preferred day is " + item.getDayOfWeek().toUpperCase());
                holder.workoutNameText.setText(item.getCustomerWorkoutNames());
                // The card's tag carries the row position, because the listener below is built
                // from the adapter alone and gets no position of its own.
                holder.dayCard.setTag(position);

                holder.dayCard.setOnClickListener(new RepsOnlyViewHolder(this));

            } catch (Exception ex) {
                Logger.log(ex.getLocalizedMessage());
            }

        }

        @Override
        public int getItemCount() {
            // Counts the list handed to the constructor. The adapter keeps that same reference
            // rather than a copy.
            return days.size();
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout dayCard;
            public TextView workoutNameText, dayLabel, restDayLabel;
            public ImageView disclosureIndicator;

            /**
             * Looks up the row's views once per holder, so binding only sets text, tag and
             * listener.
             */
            public DayViewHolder(View itemView) {
                super(itemView);

                dayCard = (RelativeLayout) itemView.findViewById(R.id.dayCard);
                restDayLabel = (TextView) itemView.findViewById(R.id.restDayLabel);
                workoutNameText = (TextView) itemView.findViewById(R.id.workoutName);
                dayLabel = (TextView) itemView.findViewById(R.id.workoutDayNameLabel);
                disclosureIndicator = (ImageView) itemView.findViewById(R.id.disclosureIndicator);

                UiHelper.applyRegularFont(context, dayLabel, restDayLabel);
                UiHelper.applyBoldFont(context, new View[]{});
            }
        }


    }

    /**
     * Success path of the request from onCreate. It hides the loading indicator, keeps the reply
     * for populateWorkoutDays and rebuilds the list. No thread mode is given, so EventBus calls it
     * on the posting thread.
     */
    @Subscribe
    public void workOutsReceived(WODaysDO wodays) {

        try {
            UiHelper.dismissProgress(WorkoutDaysActivity.this);
            this.workoutDays = wodays;
            populateWorkoutDays();

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onStart, which is guarded by isRegistered because onStart
        // runs again after every stop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart until onDestroy, so the workout days requested once from
        // onCreate still arrive if the screen is stopped before the reply comes.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Receives every ErrorResponse posted on the bus but acts only on the one naming this
     * activity, ignoring errors reported under other class names.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse eventResponse) {
        if (eventResponse.getClassName().equals(WorkoutDaysActivity.class.getName())) {
            UiHelper.dismissProgress(WorkoutDaysActivity.this);
        }
    }


}
