/*
 * Activity where a trainer logs the sets (reps, weight, time) of one exercise for a client's
 * check-in and sees the current and previous logs. onCreate reads the intent extras, binds views
 * and listeners, opens the add-set form and asks for the sponsored feed. Server results arrive as
 * EventBus events, received only between onStart and onStop. An ExercisesLogDO fills the set lists
 * and unit spinners, a BaseResponseDO reloads the log, and a ClientCheckInDO stores the new
 * check-in id and loads its log. Each request shows a loading indicator, and every subscriber
 * dismisses it. SetLogAdapter draws the set rows and hands edit and delete taps to separate
 * listener classes.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.PageIndicatorView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.model.workout.logs.ExercisesLogDO;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.util.EditTextHelper;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.network.callback.ClientRepository;
import network.callbacks.AddSetCallback;
import network.callbacks.ApiClient;
import network.callbacks.PlainResponseCallback;
import app.trainer.core.ui.adapters.feed.SponsoredFeedAdapter;
import app.workout.log.ui.LogWOAutoScrollTask;
import app.workout.log.ui.LogWODeleteClickListener;
import app.workout.log.ui.LogWOSetEditListener;

public class LogWOActivity extends AppCompatActivity {

    public String clientId;
    public LinearLayout currentLogLayout;
    public CardView addSetCard;
    public RelativeLayout mainContainer;
    public Button checkInButton;

    public TextView addSetTitle, currentLogTitleText, submitSetButton, addNewSetButton, dismissButton, lastLogTitleText, lastLogDateText;
    public EditText repsEditText, timeEditText, weightEditText;
    public Spinner weightUnitSpinner, timeUnitSpinner;
    public RecyclerView currentLogRecycler, lastLogRecycler;
    public CardView lastLogCard;
    public String weightUnitValue, timeUnitValue;
    public Intent intent;
    public ExercisesLogDO exerciseLog;
    /**
     * checkInId starts empty and is only assigned in onResume and in the ClientCheckInDO
     * subscriber. Code that treats an empty id as "not checked in" depends on this initial value.
     */
    public String exerciseId = "", checkInId = "", title = "";
    public LinearLayout checkInLayout;
    public TextView exerciseTitleText, checkInTitleText;
    /**
     * Sent as the set id with every submit. showAddSetForm and hideAddSetForm reset it to empty,
     * so a freshly opened form submits a new set.
     */
    public String pendingSetId = "";
    /**
     * Sent with every submit. No code in this class assigns it after this initializer.
     */
    public String recordId = "";
    public CardView recommendedSetsLayout;
    public LinearLayout timeLayout;
    public TextView workoutTimeText, timeLabel;
    public LinearLayout repsLayout, setsLayout;
    public TextView workoutRepsText, repsLabel, workoutSetsText, setsLabel, recommendedSetsLabel;
    /**
     * Index of the first visible sponsored card, kept in step with the page indicator by the
     * scroll listener.
     */
    public int currentPage = 0;
    public TextInputLayout repsInputLayout;
    /**
     * logOnlyTime switches the form to time-only entry. It is set only from a loaded log, and
     * nothing here resets it to false.
     */
    public boolean logOnlyTime = false, isPersonalized = false, performanceFlow = false;
    public RelativeLayout horizontalSponsoredFeedLayout;
    public LinearLayout viewDetailsLayout;
    public PageIndicatorView sponsoredPageIndicator;
    public RecyclerView horizontalSponsoredRecycler;
    /**
     * The single auto-scroll task for the sponsored carousel. It is created once and reused, so it
     * can be removed from handler before being posted again.
     */
    public Runnable pendingRunnable;
    public TextView viewDetailsText;
    public boolean canViewDetails;

    public String sets = "", reps = "", time = "";

    /**
     * Returned to the caller in onBackPressed and passed on to the details screen. It becomes true
     * after a check-in succeeds here.
     */
    public boolean makeSilentCall = false;

    /**
     * Created on the thread that constructs the activity, which is the main thread, so posted
     * runnables run there.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only logged, so a failure partway through leaves the
        // screen partly bound and never crashes the activity.
        try {
            setContentView(R.layout.activity_log_wo);
            recommendedSetsLayout = (CardView) findViewById(R.id.recommendedSetsLayout);
            timeLayout = (LinearLayout) findViewById(R.id.timeLayout);
            workoutTimeText = (TextView) findViewById(R.id.workoutTime);
            timeLabel = (TextView) findViewById(R.id.timeLabel);
            repsLayout = (LinearLayout) findViewById(R.id.repsLayout);
            workoutRepsText = (TextView) findViewById(R.id.workoutreps);
            repsLabel = (TextView) findViewById(R.id.repsLabel);
            setsLayout = (LinearLayout) findViewById(R.id.setsLayout);
            workoutSetsText = (TextView) findViewById(R.id.workoutSets);
            setsLabel = (TextView) findViewById(R.id.setsLabel);
            recommendedSetsLabel = (TextView) findViewById(R.id.recommendedSetsL);
            repsInputLayout = (TextInputLayout) findViewById(R.id.etRepsLayput);
            viewDetailsLayout = findViewById(R.id.viewDetailsLayout);
            viewDetailsText = findViewById(R.id.txtViewDetails);
            horizontalSponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
            sponsoredPageIndicator = (PageIndicatorView)

                    findViewById(R.id.pageIndicator);
            horizontalSponsoredRecycler = findViewById(R.id.horizontalRV);
            lastLogDateText = (TextView) findViewById(R.id.lastLogDateTxt);
            dismissButton = (TextView) findViewById(R.id.dismissBtn);
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            lastLogCard = (CardView) findViewById(R.id.lastLogCard);
            lastLogRecycler = (RecyclerView) findViewById(R.id.lastLogRV);
            lastLogTitleText = (TextView) findViewById(R.id.lastLogTitleTxt);
            currentLogLayout = (LinearLayout) findViewById(R.id.currentLogLayout);
            addNewSetButton = (TextView) findViewById(R.id.addNewSetBtn);
            addSetCard = (CardView) findViewById(R.id.addSetCard);
            submitSetButton = (TextView) findViewById(R.id.btnSubmitSet);
            timeUnitSpinner = (Spinner) findViewById(R.id.spinnerTime);
            timeEditText = (EditText) findViewById(R.id.etTime);
            weightUnitSpinner = (Spinner) findViewById(R.id.spinnerWeight);
            weightEditText = (EditText) findViewById(R.id.etWeight);
            repsEditText = (EditText) findViewById(R.id.etReps);
            addSetTitle = (TextView) findViewById(R.id.addSetTitle);
            currentLogRecycler = (RecyclerView) findViewById(R.id.currentLogRV);
            currentLogTitleText = (TextView) findViewById(R.id.currentLogTitleTxt);
            checkInLayout = (LinearLayout) findViewById(R.id.linearCheckIn);
            exerciseTitleText = (TextView) findViewById(R.id.exerciseTitleTxt);
            checkInTitleText = (TextView) findViewById(R.id.checkInTitleTxt);
            checkInButton = (Button) findViewById(R.id.checkInClient);

            findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            intent = getIntent();
            // makeSilentCall is read here and can later be switched on by a check-in. It is echoed
            // back in the result and in the details intent.
            clientId = intent.getStringExtra("clientId");
            makeSilentCall = intent.getBooleanExtra("makeSilentCall", false);

            currentLogRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            lastLogRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            lastLogRecycler.setNestedScrollingEnabled(false);
            currentLogRecycler.setNestedScrollingEnabled(false);

            canViewDetails = getIntent().getBooleanExtra("canViewDetails", false);
            // The extra key is spelled "excerciseId", and the same spelling is used when starting
            // the details screen.
            exerciseId = getIntent().getStringExtra("excerciseId");
            title = getIntent().getStringExtra("title");

            // The title extra is concatenated directly, so a missing title shows as "null Log".
            currentLogTitleText.setText(title + " Log");

            if (checkInId != null)
                checkInId.equals("");

            isPersonalized = getIntent().getBooleanExtra("isPersonalized", false);
            performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);

            checkInId.equals("");

            // Recommended sets, reps and time are shown only for personalized workouts, and they
            // come straight from the extras as strings.
            if (isPersonalized) {
                UiHelper.showViews(recommendedSetsLayout);
                sets = getIntent().getStringExtra("sets");
                reps = getIntent().getStringExtra("reps");
                time = getIntent().getStringExtra("time");

                workoutSetsText.setText(sets);
                workoutRepsText.setText(reps);
                workoutTimeText.setText(time);

            } else {
                UiHelper.hideViews(recommendedSetsLayout);
            }

            // Every optional section starts hidden. populateLogs, the feed subscriber and the
            // branch below reveal them as data arrives.
            UiHelper.hideViews(checkInLayout, currentLogLayout, lastLogCard, horizontalSponsoredFeedLayout, viewDetailsLayout);

            // onResume runs after onCreate, so at this point checkInId still holds its initial
            // empty value. On creation this takes the else branch and shows the check-in prompt
            // instead of loading logs.
            if (!checkInId.equalsIgnoreCase("")) {
                loadCheckInLogs(clientId, exerciseId, checkInId);
            } else {
                exerciseTitleText.setText(title + " Log");
                UiHelper.showViews(checkInLayout);
            }

            initViewVisibility();

            // The button toggles the form on its visibility. Both hide and show clear the inputs,
            // so toggling never keeps half-typed values.
            addNewSetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addSetCard.getVisibility() == View.VISIBLE) {
                        hideAddSetForm();
                    } else {
                        showAddSetForm();
                    }
                }
            });

            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideAddSetForm();
                }
            });

            submitSetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a time-only exercise with no time typed, the tap is ignored without any
                    // message.
                    if (logOnlyTime && timeEditText.getText().toString().trim().equals("") ||
                            repsEditText.getText().equals("") && timeEditText.getText().equals("") && weightEditText.getText().equals(""))
                        return;

                    String clientId = LogWOActivity.this.clientId;

                    // A blank or non-numeric weight leaves weightValue at 0, which the weight
                    // check below treats like an explicit zero.
                    double weightValue = 0;
                    try {
                        weightValue = new Double(weightEditText.getText().toString());
                    } catch (Exception e) {

                    }

                    double timeValue = 0;
                    try {
                        timeValue = new Double(timeEditText.getText().toString());
                    } catch (Exception e) {

                    }

                    // Time-only exercises hide the reps field, so reps is forced to "1" to get
                    // through the reps check that follows.
                    if (logOnlyTime) {
                        repsEditText.setText("1");
                    }

                    // Checks run in order: reps, then weight, then time, and the first failing
                    // branch decides the outcome. Reps must be non-empty digits, so "3a" or "-1"
                    // shows "Enter Reps".
                    if (repsEditText.getText().toString().isEmpty() || !TextUtils.isDigitsOnly(repsEditText.getText().toString())) {
                        repsEditText.setError("Enter Reps");
                    } else if (!EditTextHelper.isEmpty(weightEditText) && (weightValue == 0 || EditTextHelper.textEquals(weightEditText, "0")
                            || EditTextHelper.selectedItemEquals(weightUnitSpinner, "Select"))) {
                        // time-only exercises skip the weight unit check and submit directly
                        if (!logOnlyTime) {
                            UiHelper.showSnackbar(mainContainer, "Select Weight Unit", Snackbar.LENGTH_SHORT);
                            return;
                        }
                        // This path submits without resolving weightUnitValue, so any unit value
                        // chosen on an earlier submit is sent again.
                        submitSet(clientId);
                    } else if (!EditTextHelper.isEmpty(timeEditText) && (timeValue == 0 || EditTextHelper.textEquals(timeEditText, "0")
                            || EditTextHelper.selectedItemEquals(timeUnitSpinner, "Select"))) {
                        UiHelper.showSnackbar(mainContainer, "Select Time Unit", Snackbar.LENGTH_SHORT);
                    } else {
                        // Unit values come from the loaded log, so nothing is submitted before a
                        // log has arrived.
                        if (exerciseLog == null)
                            return;
                        // Maps the shown unit name to the server's unit value by scanning every
                        // entry, and the last match wins. When nothing matches, such as with the
                        // "Select" placeholder, weightUnitValue keeps its previous value.
                        for (int i = 0; i < exerciseLog.getPoundageUnits().size(); i++) {
                            if (exerciseLog.getPoundageUnits().get(i).getUnitName().equals(weightUnitSpinner.getSelectedItem().toString())) {
                                weightUnitValue = exerciseLog.getPoundageUnits().get(i).getUnitValue();
                            }
                        }
                        submitSet(clientId);
                    }
                }
            });

            viewDetailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the full exercise details with the same exercise, client and
                    // silent-call flag. The "woList" flag is set to true.
                    Intent fullDetailsIntent = new Intent(LogWOActivity.this, WorkoutDetailsActivity.class);
                    fullDetailsIntent.putExtra("excerciseId", exerciseId);
                    fullDetailsIntent.putExtra("woList", true);
                    fullDetailsIntent.putExtra("clientId", clientId);
                    fullDetailsIntent.putExtra("makeSilentCall", makeSilentCall);
                    startActivity(fullDetailsIntent);
                }
            });

            checkInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a client check-in. Its result returns as a ClientCheckInDO event,
                    // which is handled by the subscriber further down.
                    ClientRepository repository = new ClientRepository(LogWOActivity.this);
                    repository.loadClientCheckIn(clientId);
                }
            });

            // The form is opened and cleared on entry, so the first add needs no extra tap.
            showAddSetForm();

            // The client id is sent as the analytics value. The result comes back through the
            // SponsoredFeedDO subscriber, filtered by the "LogExercise" screen name.
            String analyticsData = clientId;
            ApiClient apiClient = new ApiClient(LogWOActivity.this, LogWOActivity.class.getName());
            apiClient.getSponsoredFeed("LogExercise", analyticsData);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sponsoreddo) {
        try {
            // Feed events carrying any other screen name are ignored, even though this activity
            // receives every SponsoredFeedDO posted while it is started.
            if (!sponsoreddo.getScreenName().equals("LogExercise"))
                return;
            if (sponsoreddo.getSponsoredFeed() != null && sponsoreddo.getSponsoredFeed().size() > 0) {
                UiHelper.showViews(horizontalSponsoredFeedLayout);
                horizontalSponsoredRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                // The adapter receives the client id and the check-in id as they stand when the
                // feed arrives.
                SponsoredFeedAdapter sponsoredFeedAdapter = new SponsoredFeedAdapter(this, sponsoreddo.getSponsoredFeed(), true, RecyclerView.HORIZONTAL, false,clientId,checkInId);
                horizontalSponsoredRecycler.setAdapter(sponsoredFeedAdapter);
                // A single card gets no snapping, indicator count or auto-scroll.
                if (sponsoreddo.getSponsoredFeed().size() > 1) {
                    horizontalSponsoredRecycler.setItemAnimator(new DefaultItemAnimator());
                    new PagerSnapHelper().attachToRecyclerView(horizontalSponsoredRecycler);
                    sponsoredPageIndicator.setCount(sponsoredFeedAdapter.getItemCount());
                    horizontalSponsoredRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // The indicator follows the first visible item. For example, after
                                // swiping from the first card to the second it shows selection 1.
                                currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                sponsoredPageIndicator.setSelection(currentPage);
                            }
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            sponsoredPageIndicator.setSelection(currentPage);
                        }
                    });
                    // Removing the pending post first makes a second feed event restart the timer
                    // instead of queueing two auto-scroll runs. The same runnable instance is
                    // reused once it exists.
                    if (pendingRunnable != null)
                        handler.removeCallbacks(pendingRunnable);
                    if (pendingRunnable == null)
                        pendingRunnable = new LogWOAutoScrollTask(LogWOActivity.this);
                    handler.postDelayed(pendingRunnable, 3000L);
                }
            } else {
                UiHelper.hideViews(horizontalSponsoredFeedLayout);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Hides the form and clears it the same way showAddSetForm does, so the next opening starts as
     * a new set.
     */
    public final void hideAddSetForm() {
        UiHelper.hideViews(addSetCard);
        pendingSetId = "";
        weightEditText.setText("");
        repsEditText.setText("");
        timeEditText.setText("");
    }

    /**
     * Clears the inputs before revealing the card. Resetting pendingSetId means a submit right
     * after this creates a new set rather than updating one.
     */
    public final void showAddSetForm() {
        pendingSetId = "";
        weightEditText.setText("");
        repsEditText.setText("");
        timeEditText.setText("");
        UiHelper.showViews(addSetCard);
    }

    /**
     * Sends the typed set to the server as form fields and shows a loading indicator. exerciseLog
     * must already be loaded, since the time-unit lookup reads its unit list. Reps, weight and
     * time are sent trimmed, and the trainer id falls back to "0" when none is stored.
     */
    public final void submitSet(String clientId) {

        // For a time-only exercise, both a time value and a real time unit are needed before
        // anything is sent.
        if (logOnlyTime) {
            if (timeEditText.getText().toString().equals("") || EditTextHelper.selectedItemEquals(timeUnitSpinner, "Select")) {
                UiHelper.showSnackbar(mainContainer, "Select Time Unit", Snackbar.LENGTH_SHORT);
                return;
            }
        }

        // Resolves the selected time-unit name to the server value, the same way the submit
        // listener does for weight. If nothing matches, timeUnitValue keeps its previous value.
        for (int i = 0; i < exerciseLog.getTimeUnits().size(); i++) {
            if (exerciseLog.getTimeUnits().get(i).getUnitName().equals(timeUnitSpinner.getSelectedItem().toString()))
                timeUnitValue = exerciseLog.getTimeUnits().get(i).getUnitValue();
        }

        ApiClient apiClient = new ApiClient(LogWOActivity.this, LogWOActivity.class.getName());
        ApiClient.apiService.addSetData(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, exerciseId, pendingSetId, EditTextHelper.getTrimmedText(repsEditText),
                EditTextHelper.getTrimmedText(weightEditText), EditTextHelper.getTrimmedText(timeEditText), checkInId, recordId, weightUnitValue, timeUnitValue,TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey,"0"))
                .enqueue(new AddSetCallback(apiClient));
        // The indicator is dismissed by whichever subscriber handles the response, including the
        // ErrorResponse handler.
        UiHelper.showLoading(LogWOActivity.this);
    }

    @Override
    public void onBackPressed() {
        try {
            Intent resultIntent = new Intent(LogWOActivity.this, ExercisesActivity.class);
            resultIntent.putExtra("checkInId", checkInId);
            resultIntent.putExtra("makeSilentCall", makeSilentCall);
            setResult(100, resultIntent);
            super.onBackPressed();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Inner adapter that turns a list of SetLogDO entries into numbered set rows. It can reach the
     * enclosing activity through the activity field.
     */
    public class SetLogAdapter extends RecyclerView.Adapter {

        public final LogWOActivity activity = LogWOActivity.this;
        public List<SetLogDO> setLogs;
        /**
         * showActions decides whether each row shows the edit and delete icons.
         */
        public boolean showActions;
        public Context context;
        public String clientId;

        public SetLogAdapter(Context context, List<SetLogDO> logs, boolean showActions, String clientId) {
            this.context = context;
            this.setLogs = logs;
            this.showActions = showActions;
            this.clientId = clientId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = EditTextHelper.inflate(parent, R.layout.sets_list_item, parent, false);
            return new SetLogViewHolder(view);
        }

        public class SetLogViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout container, headerLayout;
            public TextView timeText, repsText, weightText, setNoText, timeTitleText, repsTitleText, weightTitleText, setNoTitleText;
            public ImageView deleteButton, editButton;

            public SetLogViewHolder(View itemView) {
                super(itemView);
                container = (LinearLayout) itemView.findViewById(R.id.container);
                deleteButton = (ImageView) itemView.findViewById(R.id.deleteBtn);
                editButton = (ImageView) itemView.findViewById(R.id.editBtn);
                timeText = (TextView) itemView.findViewById(R.id.timeTxt);
                repsText = (TextView) itemView.findViewById(R.id.repsTxt);
                weightText = (TextView) itemView.findViewById(R.id.weightTxt);
                setNoText = (TextView) itemView.findViewById(R.id.setNoTxt);
                headerLayout = (LinearLayout) itemView.findViewById(R.id.headerLayout);
                timeTitleText = (TextView) itemView.findViewById(R.id.timeTitleTxt);
                repsTitleText = (TextView) itemView.findViewById(R.id.repsTitleTxt);
                weightTitleText = (TextView) itemView.findViewById(R.id.weightTitleTxt);
                setNoTitleText = (TextView) itemView.findViewById(R.id.setNoTitleTxt);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final SetLogViewHolder viewHolder = (SetLogViewHolder) holder;
            try {
                if (position == 0)
                    UiHelper.showViews(viewHolder.headerLayout);
                else
                    UiHelper.hideViews(viewHolder.headerLayout);
                if (showActions) {
                    UiHelper.showViews(viewHolder.editButton, viewHolder.deleteButton);
                } else {
                    UiHelper.hideViews(viewHolder.editButton, viewHolder.deleteButton);
                }
                viewHolder.setNoText.setText(Integer.toString(position + 1));
                SetLogDO setLogDO = setLogs.get(position);
                // Reps, weight and time each fall back to "--". Weight and time need both a value
                // and a unit; for example, a poundage of "20" with an empty unit still shows "--".
                if (!setLogDO.getReps().equalsIgnoreCase("")) {
                    viewHolder.repsText.setText(setLogDO.getReps());
                } else {
                    viewHolder.repsText.setText("--");
                }

                if (setLogDO.getPoundage().equalsIgnoreCase("") || setLogDO.getPoundageUnit().equalsIgnoreCase("")) {
                    viewHolder.weightText.setText("--");
                } else {
                    viewHolder.weightText.setText(setLogDO.getPoundage() + " " + setLogDO.getPoundageUnit());
                }

                if (setLogDO.getTime().equalsIgnoreCase("") || setLogDO.getTimeUnit().equalsIgnoreCase("")) {
                    viewHolder.timeText.setText("--");
                } else {
                    viewHolder.timeText.setText(setLogDO.getTime() + " " + setLogDO.getTimeUnit());
                }
                // The row position is stored as the tag on both icons, which gives the shared
                // listener objects a way to tell which set was tapped.
                viewHolder.editButton.setTag(position);
                viewHolder.deleteButton.setTag(position);
                viewHolder.editButton.setOnClickListener(new LogWOSetEditListener(this));
                viewHolder.deleteButton.setOnClickListener(new LogWODeleteClickListener(this));
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return setLogs.size();
        }

    }

    /**
     * Static so the delete listener can call it with the activity. The set id and reps id are
     * passed to deleteSet in the order repsId, id.
     */
    public static void deleteSetRequest(LogWOActivity activity, String id, String repsId) {
        ApiClient apiClient = new ApiClient(activity, LogWOActivity.class.getName());
        ApiClient.apiService.deleteSet(AppConstants.apiKey, "application/x-www-form-urlencoded", repsId, id)
                .enqueue(new PlainResponseCallback(apiClient));
        UiHelper.showLoading(activity);
    }

    /**
     * Requests the exercise log for the given check-in, exercise and client. The ExercisesLogDO
     * subscriber below is what consumes a loaded log.
     */
    public final void loadCheckInLogs(String clientId, String exerciseId, String checkInId) {
        ApiClient apiClient = new ApiClient(LogWOActivity.this, LogWOActivity.class.getName());
        apiClient.getExerciseLog(checkInId, exerciseId, clientId);
        UiHelper.showLoading(LogWOActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(LogWOActivity.this);
        if (pendingRunnable != null)
            handler.removeCallbacks(pendingRunnable);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        UiHelper.dismissProgress(LogWOActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (performanceFlow) {
                checkInId = getIntent().getStringExtra("checkInID");
            } else {
                checkInId = AppApplication.checkedInId;
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so the @Subscribe methods receive events only while
        // the activity is started. EventBus rejects a second registration of the same subscriber,
        // which this pairing avoids.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(ClientCheckInDO clientCheckInDO) {
        UiHelper.dismissProgress(LogWOActivity.this);
        try {
            checkInId = clientCheckInDO.getCheckedInId();
            makeSilentCall = true;
            loadCheckInLogs(clientId, exerciseId, checkInId);
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void initViewVisibility() {
        // Bold goes to titles, buttons and the recommended numbers; regular goes to inputs, labels
        // and the last-log date.
        UiHelper.applyBoldFont(this, currentLogTitleText, addSetTitle, addNewSetButton, submitSetButton,
                lastLogTitleText, workoutRepsText, workoutSetsText, workoutTimeText);
        UiHelper.applyRegularFont(this, lastLogDateText, repsEditText, timeEditText, weightEditText,
                viewDetailsText, recommendedSetsLabel, setsLabel, repsLabel, timeLabel);
    }

    @Subscribe
    public void successResponse(ExercisesLogDO responseDO) {
        try {
            UiHelper.dismissProgress(LogWOActivity.this);
            exerciseLog = responseDO;
            populateLogs();

            // Only the exact string "1" turns on time-only mode. Any other value leaves the
            // current mode unchanged.
            if (responseDO.getLogOnlyTime() != null && responseDO.getLogOnlyTime().equals("1")) {
                logOnlyTime = true;
                configureLogOnlyTime();
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void successResponse(BaseResponseDO baseResponseDO) {
        try {
            UiHelper.dismissProgress(LogWOActivity.this);
            hideAddSetForm();
            loadCheckInLogs(clientId, exerciseId, checkInId);
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Reveals the log sections, hides the check-in prompt and the sponsored carousel, and rebuilds
     * both set lists and both unit spinners from exerciseLog.
     */
    public final void populateLogs() {
        try {
            if (canViewDetails)
                UiHelper.showViews(viewDetailsLayout);
            else
                UiHelper.hideViews(viewDetailsLayout);
            UiHelper.hideViews(checkInLayout, horizontalSponsoredFeedLayout);
            UiHelper.showViews(currentLogLayout, lastLogCard);
            // Edit and delete on current sets depend on AppApplication.weightTrainingAllowed.
            currentLogRecycler.setAdapter(new SetLogAdapter(LogWOActivity.this, exerciseLog.getCurrentRecordLogs(), AppApplication.weightTrainingAllowed, clientId));
            // The previous log is shown only when it has entries and
            // AppApplication.weightTrainingAllowed is set.
            if (exerciseLog.getPreviousRecordLogs().size() > 0 && AppApplication.weightTrainingAllowed) {
                // The previous log is always read-only: showActions is false.
                lastLogRecycler.setAdapter(new SetLogAdapter(LogWOActivity.this, exerciseLog.getPreviousRecordLogs(), false, clientId));
                UiHelper.showViews(lastLogCard);
                lastLogDateText.setText(exerciseLog.getLastDate());
            } else {
                UiHelper.hideViews(lastLogCard);
            }
            List<String> weightUnits = new ArrayList<>();
            List<String> timeUnits = new ArrayList<>();

            // "Select" sits at index 0 as a placeholder, and the submit checks compare against it.
            // For example, two weight units from the server give three spinner entries.
            weightUnits.add("Select");

            for (int i = 0; i < exerciseLog.getPoundageUnits().size(); i++) {
                if (exerciseLog.getPoundageUnits().size() != 0)
                    weightUnits.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitName()));
            }
            ArrayAdapter weightUnitsAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, weightUnits);
            weightUnitSpinner.setAdapter(weightUnitsAdapter);


            timeUnits.add("Select");

            for (int i = 0; i < exerciseLog.getTimeUnits().size(); i++) {
                if (exerciseLog.getTimeUnits().size() != 0)
                    timeUnits.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitName()));
            }
            ArrayAdapter timeUnitsAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, timeUnits);
            timeUnitSpinner.setAdapter(timeUnitsAdapter);
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void configureLogOnlyTime() {
        // Time-only mode hides reps, weight and the weight unit, and fixes reps at "1". Turning it
        // off clears reps and shows these fields again, while the time inputs stay visible in both
        // modes.
        if (logOnlyTime) {
            UiHelper.hideViews(repsEditText, weightEditText, weightUnitSpinner, repsInputLayout);
            repsEditText.setText("1");
        } else {
            repsEditText.setText("");
            UiHelper.showViews(repsEditText, weightEditText, weightUnitSpinner, repsInputLayout);
        }
    }
}
