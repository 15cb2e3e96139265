/*
 * Shows one exercise's log for a client and lets the trainer record or delete sets while a
 * check-in is active or in the performance flow. onCreate reads the intent extras and binds the
 * views, then loadExerciseLog asks ApiClient for the log. Replies come back as EventBus events,
 * which are received only between onStart and onStop; successResponse(ExercisesLogDO) stores the
 * log and calls bindExerciseData, which fills the previous-log list, the unit name/value lists,
 * the PR card and the current-set list. Editable set adapters report back through
 * DietActionHandler callbacks: showMessage leads to deleteSet, and showContactDetails copies the
 * entered values into activity fields that addSetData sends. A BaseResponseDO event vibrates and
 * reloads the log, a ClientCheckInDO event stores the new check-in id and reloads, and a
 * SponsoredFeedDO event fills an auto-scrolling sponsored carousel.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.model.workout.logs.ExercisesLogDO;
import com.elsaro.trainerapp.model.workout.logs.SetLogDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.home.QRScanner;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;

import app.network.callback.ClientRepository;
import network.callbacks.AddSetCallback;
import network.callbacks.ApiClient;
import network.callbacks.GenericResponseCallback;
import app.trainer.core.ui.adapters.feed.SponsoredFeedAdapter;
import app.workout.log.ui.CardioUnitDialog;
import app.workout.log.ui.ExerciseAutoScrollTask;
import app.workout.log.ui.ExerciseDeleteClickListener;
import app.workout.log.ui.ExerciseRecordSelectListener;
import app.ui.workout.addset.CardioSetAdapter;
import app.ui.workout.addset.SetLogAdapter;
import app.common.AppConstants;
import app.common.DietActionHandler;
import app.common.Logger;
import app.common.SponsoredItemListener;
import app.common.UiHelper;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Implements CardioUnitDialog.UnitSelectListener so the cardio unit sheet opened from
 * selctCardioUnitImg can hand its chosen unit names back through onUnitsSelected.
 */
public class ExerciseLogActivity extends AppCompatActivity implements CardioUnitDialog.UnitSelectListener {

    /**
     * Check-in prompt views: updateCheckInCard shows checkInCard while checkedInId is empty and
     * hides it once an id is known.
     */
    public CardView checkInCard;
    public TextView checkInTitleTxt;
    public LinearLayout linearCheckIn;
    public Button checkInClient;
    public ImageView scanImg;
    /**
     * Tapping this layout opens the QR scanner with request code 9001, which onActivityResult
     * matches.
     */
    public RelativeLayout notCheckedInLayout;

    /**
     * Previous-session section: lastLogLayout is the tappable header and lastLogCard the
     * collapsible body holding lastLogRV.
     */
    public LinearLayout lastLogLayout;
    public CardView lastLogCard;
    public RecyclerView lastLogRV;
    public TextView lastLogDateTxt;
    public TextView lastLogTitleTxt;
    public TextView txtLastLogDetails;


    /**
     * Holds a read-only SetLogListAdapter when there is no check-in outside the performance flow,
     * otherwise the editable SetLogAdapter or CardioSetAdapter chosen in bindExerciseData.
     */
    public RecyclerView currentLogRV;

    /**
     * Column header for weight/reps rows, shown when the log is not time-only and current sets
     * exist.
     */
    public LinearLayout wtExerciseLogHeader;
    public TextView weightLbl;
    public TextView weightUnitLbl;
    public TextView repsLbl;
    public TextView addUpdateLbl;

    /**
     * Personal-record card, hidden in onCreate and shown by bindExerciseData when the log has both
     * a recorded date and a total RM.
     */
    public CardView prLayout;
    public ImageView prImg;
    public TextView prLbl;
    public TextView viewPrLbl;
    public TextView prDateTxt;
    public TextView prRmTxt;
    public TextView prWeightLbl;
    public TextView prRepsLbl;
    public TextView weightTxt;



    /**
     * Recommended-sets card, shown only when isPersonalized is true; its four values are copied
     * verbatim from the intent extras.
     */
    public CardView recommendedSetsLayout;
    public TextView recommendedSetsL;
    public TextView setsLabel;
    public TextView workoutSets;
    public TextView repsLabel;
    public TextView workoutreps;
    public TextView weightLabel;
    public TextView workoutWeight;
    public TextView timeLabel;
    public TextView workoutTime;



    /**
     * Column header for time-only (cardio) rows; its three labels pick up the current unit names
     * as "Time (unit)" and similar.
     */
    public LinearLayout cardioExerciseLogHeader;
    public ImageView selctCardioUnitImg;
    public TextView timeLbl;
    public TextView caloriesLbl;
    public TextView distanceLbl;
    public TextView cardioAddUpdateLbl;


    public LinearLayout viewDetailsLayout;
    public TextView txtViewDetails;
    public TextView addNewSetBtn;
    public TextView currentLogTitleTxt;
    public LinearLayout timeLayout,repsWeight,repsLayout,setsLayout;

    /**
     * horizontalSponsoredFeedLayout wraps the sponsored carousel horizontalRV and its
     * pageIndicator.
     */
    public RelativeLayout mainContainer,horizontalSponsoredFeedLayout;
    public PageIndicatorView pageIndicator;
    public RecyclerView horizontalRV;
    /**
     * From the "canViewDetails" extra, default false; it decides whether the link to
     * WorkoutDetailsActivity is visible.
     */
    public boolean canViewDetails;
    /**
     * Latest log from the server; it stays null until the first ExercisesLogDO event, and
     * loadExerciseLog shows the loader only while it is null.
     */
    public ExercisesLogDO exerciseLog;
    public String clientId="";

    /**
     * Set from the log's getLogOnlyTime() flag: true selects the cardio header, CardioSetAdapter
     * and cardio column labels; false selects the weight/reps variants.
     */
    public boolean logOnlyTime=false;

    public boolean isPersonalized = false;
    /**
     * performanceFlow makes the current-set list editable even without a check-in and changes
     * where onResume reads the check-in id from.
     */
    public boolean performanceFlow = false;

    /**
     * Static, so it reflects whichever instance last ran a lifecycle callback; true after
     * onStart/onResume, false after onPause/onStop, and successResponse(BaseResponseDO) ignores
     * events while it is false.
     */
    public static boolean isActive = false;
    /**
     * Carousel auto-scroll runnable, created once and reposted on handler 3000 ms after each
     * multi-item sponsored feed arrives.
     */
    public Runnable autoScrollTask;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so posted
     * tasks run on the UI thread.
     */
    public Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When AppApplication.liveBuild is true, FLAG_SECURE keeps the window out of screenshots
        // and non-secure displays.
        super.onCreate(savedInstanceState);
        if(AppApplication.liveBuild){
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
        setContentView(R.layout.activity_exercise_log);
        prRepsLbl=findViewById(R.id.prRepsLbl);
        timeLayout=findViewById(R.id.timeLayout);
        repsWeight=findViewById(R.id.repsWeight);
        repsLayout=findViewById(R.id.repsLayout);
        setsLayout=findViewById(R.id.setsLayout);
        horizontalSponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
        pageIndicator = findViewById(R.id.pageIndicator);
        horizontalRV = findViewById(R.id.horizontalRV);
        notCheckedInLayout = findViewById(R.id.notCheckedInLayout);
        lastLogCard = findViewById(R.id.lastLogCard);
        lastLogRV = findViewById(R.id.lastLogRV);
        lastLogDateTxt = findViewById(R.id.lastLogDateTxt);
        lastLogTitleTxt = findViewById(R.id.lastLogTitleTxt);
        mainContainer = findViewById(R.id.mainContainer);
        viewDetailsLayout = findViewById(R.id.viewDetailsLayout);
        txtViewDetails = findViewById(R.id.txtViewDetails);
        addNewSetBtn = findViewById(R.id.addNewSetBtn);
        currentLogRV = findViewById(R.id.currentLogRV);
        scanImg = findViewById(R.id.scanImg);
        currentLogTitleTxt = findViewById(R.id.currentLogTitleTxt);
        wtExerciseLogHeader = findViewById(R.id.wtExerciseLogHeader);
        weightLbl = findViewById(R.id.weightLbl);
        weightUnitLbl = findViewById(R.id.weightUnitLbl);
        repsLbl = findViewById(R.id.repsLbl);
        addUpdateLbl = findViewById(R.id.addUpdateLbl);
        selctCardioUnitImg = findViewById(R.id.selctCardioUnitImg);
        cardioExerciseLogHeader = findViewById(R.id.cardioExerciseLogHeader);
        timeLbl = findViewById(R.id.timeLbl);
        caloriesLbl = findViewById(R.id.caloriesLbl);
        distanceLbl = findViewById(R.id.distanceLbl);
        cardioAddUpdateLbl = findViewById(R.id.cardioAddUpdateLbl);
        recommendedSetsLayout = findViewById(R.id.recommendedSetsLayout);
        recommendedSetsL = findViewById(R.id.recommendedSetsL);
        setsLabel = findViewById(R.id.setsLabel);
        workoutSets = findViewById(R.id.workoutSets);
        repsLabel = findViewById(R.id.repsLabel);
        workoutreps = findViewById(R.id.workoutreps);
        weightLabel = findViewById(R.id.weightLabel);
        workoutWeight = findViewById(R.id.workoutWeight);
        timeLabel = findViewById(R.id.timeLabel);
        workoutTime = findViewById(R.id.workoutTime);
        prLayout = findViewById(R.id.prLayout);
        prImg = findViewById(R.id.prImg);
        prLbl = findViewById(R.id.prLbl);
        viewPrLbl = findViewById(R.id.viewPrLbl);
        prDateTxt = findViewById(R.id.prDateTxt);
        prRmTxt = findViewById(R.id.prRmTxt);
        prWeightLbl = findViewById(R.id.prWeightLbl);
        weightTxt = findViewById(R.id.weightTxt);
        lastLogLayout = findViewById(R.id.lastLogLayout);
        txtLastLogDetails = findViewById(R.id.txtLastLogDetails);
        checkInCard = findViewById(R.id.checkInCard);
        linearCheckIn = findViewById(R.id.linearCheckIn);
        checkInTitleTxt = findViewById(R.id.checkInTitleTxt);
        checkInClient = findViewById(R.id.checkInClient);


        // Both cards start hidden; bindExerciseData and updateCheckInCard reveal them once data is
        // known.
        UiHelper.hideViews(prLayout,checkInCard);

        // Both lists stack vertically, and nested scrolling is turned off on each so they do not
        // take part in nested scrolling with a parent view.
        currentLogRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lastLogRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lastLogRV.setNestedScrollingEnabled(false);
        currentLogRV.setNestedScrollingEnabled(false);

        canViewDetails = getIntent().getBooleanExtra("canViewDetails",false);

        // getStringExtra returns null when the extra is absent, and the value is passed as-is to
        // every request made here.
        clientId=getIntent().getStringExtra("clientId");
        if(canViewDetails){
            UiHelper.showViews(viewDetailsLayout);
        }else {
            UiHelper.hideViews(viewDetailsLayout);
        }

        // The extra key is spelled "excerciseId"; the same spelling is used when forwarding to
        // WorkoutDetailsActivity, so senders must match it exactly.
        exerciseId = getIntent().getStringExtra("excerciseId");
        title = getIntent().getStringExtra("title");

        currentLogTitleTxt.setText(title+" Log");

        isPersonalized = getIntent().getBooleanExtra("isPersonalized",false);
        performanceFlow = getIntent().getBooleanExtra("performanceFlow",false);
        // Personalized entries show the recommended sets, reps, time and weight passed in by the
        // caller.
        if (isPersonalized){
            UiHelper.showViews(recommendedSetsLayout);

            workoutSets.setText(getIntent().getStringExtra("sets"));
            workoutreps.setText(getIntent().getStringExtra("reps"));
            workoutTime.setText(getIntent().getStringExtra("time"));
            workoutWeight.setText(getIntent().getStringExtra("weight"));
        }else {
            UiHelper.hideViews(recommendedSetsLayout);
        }

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens WorkoutDetailsActivity for the same exercise id with woList set to true.
        viewDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExerciseLogActivity.this, WorkoutDetailsActivity.class);
                intent.putExtra("excerciseId",exerciseId);
                intent.putExtra("woList",true);
                startActivity(intent);
            }
        });

        // Launches the scanner tagged with "LogWO"; the result is handled in onActivityResult
        // under request code 9001.
        notCheckedInLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExerciseLogActivity.this, QRScanner.class);
                intent.putExtra("from", "LogWO");
                startActivityForResult(intent,9001);
            }
        });

        addNewSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sets are added only while the list shows the editable set adapter (checked in or performance flow, log loaded)
                if (currentLogRV.getAdapter() != null && currentLogRV.getAdapter() == (logOnlyTime ? cardioSetAdapter : setLogAdapter)) {
                    addNewSet();
                }
            }
        });

        // Starts a check-in for clientId through ClientRepository; a later ClientCheckInDO event
        // is handled by onSuccessEvent, which stores the new id and reloads.
        checkInClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClientRepository cr = new ClientRepository(ExerciseLogActivity.this);
                cr.loadClientCheckIn(clientId);
            }
        });

        // CardioUnitDialog reads its options from static fields, so they are assigned before the
        // sheet is shown; these are the same list objects bindExerciseData clears and refills, so
        // the options match the last loaded log.
        selctCardioUnitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardioUnitDialog.timeUnitOptions = timeUnitNames;
                CardioUnitDialog.distanceUnitOptions = distanceUnitNames;
                CardioUnitDialog.caloriesUnitOptions = caloriesUnitNames;


                CardioUnitDialog filterSheetDialog = new CardioUnitDialog();
                filterSheetDialog.show(getSupportFragmentManager(), "FILTER_SHEET");
            }
        });

        // Expands or collapses the previous-log card and swaps the trailing icon between the right
        // chevron (collapsed) and the up arrow (expanded).
        lastLogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastLogCard.getVisibility()==View.VISIBLE){
                    txtLastLogDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.chevron_right_black,0);
                    UiHelper.hideViews(lastLogCard);
                }else {
                    txtLastLogDetails.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.drawable.up_arrow,0);
                    UiHelper.showViews(lastLogCard);
                }
            }
        });

        // Here the field still holds its initial empty string, so the id is taken from
        // AppApplication.checkedInId.
        if (checkedInId==null || checkedInId.equals("")){
            checkedInId = AppApplication.checkedInId;
        }
        // Headers, previous-log section and unit picker stay hidden until bindExerciseData decides
        // what the log needs.
        UiHelper.hideViews(lastLogCard, wtExerciseLogHeader,cardioExerciseLogHeader,lastLogLayout,selctCardioUnitImg);
        // The log is requested here only when a check-in id is known; onResume, which follows
        // onCreate, requests it in either case.
        if(!checkedInId.equalsIgnoreCase("")) {
            loadExerciseLog();
        }

        // Load Sponsored Feed
        new ApiClient(this, ExerciseLogActivity.class.getName()).getSponsoredFeed("LogExercise",clientId);

        // Applies the app's font weights to labels and values; purely visual.
        UiHelper.applyBoldFont(this,weightLbl,weightUnitLbl,
                repsLbl,addUpdateLbl, timeLbl, caloriesLbl,distanceLbl,cardioAddUpdateLbl,
                prRmTxt,weightTxt,viewPrLbl,lastLogTitleTxt);

        UiHelper.applySemiboldFont(this,workoutSets, workoutreps, workoutWeight, workoutTime,prLbl);

        UiHelper.applyRegularFont(this,recommendedSetsL,setsLabel,repsLabel,weightLabel,timeLabel);

        UiHelper.applyLightFont(this,prDateTxt,prWeightLbl,prRepsLbl, lastLogDateTxt);
    }

    @Override
    public void onPause() {
        // Pauses the ExoPlayer in the sponsored page at pageIndex so the video stops while the
        // screen is in the background; any failure, such as no feed adapter being set yet, is
        // caught and logged.
        super.onPause();
        try {
            if(horizontalRV.getAdapter().getItemCount()>0){
                PlayerView singleVideoView = horizontalRV.getLayoutManager().findViewByPosition(pageIndex).findViewById(R.id.videoView);
                if(singleVideoView.getPlayer()!=null){

                    // Pause the sponsored video player
                    SimpleExoPlayer mExoPlayer = (SimpleExoPlayer) singleVideoView.getPlayer();
                    mExoPlayer.setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        // Marks the screen inactive so successResponse(BaseResponseDO) skips its vibration and
        // reload while paused.
        isActive = false;
    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sfdo) {
        try {
            if (sfdo.getScreenName().equals("LogExercise")){
                // A non-empty feed shows the carousel; a null or empty feed hides it.
                if(sfdo.getSponsoredFeed()!=null && sfdo.getSponsoredFeed().size() >0) {
                    UiHelper.showViews(horizontalSponsoredFeedLayout);
                    horizontalRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    SponsoredFeedAdapter adapter = new SponsoredFeedAdapter(this, sfdo.getSponsoredFeed(), true,0,false, new SponsoredItemListener() {
                    });
                    horizontalRV.setAdapter(adapter);

                    // Paging, the page indicator, the scroll listener and auto-scroll are set up
                    // only for more than one item; a single item is shown without them.
                    if(sfdo.getSponsoredFeed().size()>1){
                        horizontalRV.setItemAnimator(new DefaultItemAnimator());
                        PagerSnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(horizontalRV);

                        pageIndicator.setCount(adapter.getItemCount());
                        horizontalRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                // pageIndex tracks the first visible page, both during scrolling
                                // and again when scrolling settles; for example, after snapping
                                // from the first page to the second it becomes 1, and onPause uses
                                // it to find the playing video.
                                pageIndex = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(pageIndex);
                            }

                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                                    pageIndex = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                    pageIndicator.setSelection(pageIndex);
                                }
                            }
                        });

                        // Removing any pending run before reposting keeps at most one scheduled
                        // run of this task on the handler when the feed arrives more than once.
                        if (autoScrollTask!=null){
                            handler.removeCallbacks(autoScrollTask);
                        }

                        if(autoScrollTask==null) {
                            autoScrollTask = new ExerciseAutoScrollTask(this);
                        }
                        // The first automatic page change happens 3 seconds after the feed is
                        // shown.
                        handler.postDelayed(autoScrollTask, 3000);

                    }
                } else {
                    UiHelper.hideViews(horizontalSponsoredFeedLayout);
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onUnitsSelected(String workoutTimeUnit, String workoutDistanceUnit, String workoutCaloriesUnit) {
        timeUnitName = workoutTimeUnit;
        distanceUnitName = workoutDistanceUnit;
        caloriesUnitName = workoutCaloriesUnit;
        if(!timeUnitName.equalsIgnoreCase("") || !distanceUnitName.equalsIgnoreCase("") || !caloriesUnitName.equalsIgnoreCase("")) {
            if(!timeUnitName.equalsIgnoreCase("")){
                timeLbl.setText("Time ("+timeUnitName+")");
            }
            if(!caloriesUnitName.equalsIgnoreCase("")){
                caloriesLbl.setText("Calories ("+caloriesUnitName+")");
            }
            if(!distanceUnitName.equalsIgnoreCase("")){
                distanceLbl.setText("Distance ("+distanceUnitName+")");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==9001 && resultCode==0){
            checkedInId = AppApplication.checkedInId;
            loadExerciseLog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorRes) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        try {
            if (performanceFlow){
                if(getIntent().getStringExtra("")!=null && !getIntent().getStringExtra("").equalsIgnoreCase("")){
                    checkedInId = getIntent().getStringExtra("");
                }else{
                    checkedInId = AppApplication.checkedInId!=null? AppApplication.checkedInId : "" ;
                }
                loadExerciseLog();
            }else {
                checkedInId = AppApplication.checkedInId;
                loadExerciseLog();
                updateCheckInCard();
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        // Registers for EventBus here and unregisters in onStop, so the @Subscribe handlers
        // receive events only while the activity is started.
        super.onStart();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        isActive = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        isActive = false;
    }

    @Subscribe
    public void onSuccessEvent(ClientCheckInDO clientCheckInResponse) {
        UiHelper.dismissProgress(ExerciseLogActivity.this);
        try {
            AppApplication.checkedInId = clientCheckInResponse.getCheckedInId();
            checkedInId = clientCheckInResponse.getCheckedInId();
            loadExerciseLog();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Appends a blank SetLogDO for entry when the current list is empty or its last set already
     * has a non-empty record id, i.e. has been saved. For example, with sets whose record ids are
     * "r1" and "" nothing is added and a toast asks the user to record the pending set first. Both
     * branches follow the same rule and differ only in adapter and header.
     */
    public final void addNewSet() {
        if(logOnlyTime){
            UiHelper.showViews(currentLogRV);
            int a = exerciseLog.getCurrentRecordLogs().size();
            if (a == 0) {
                exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                cardioSetAdapter.notifyDataSetChanged();
            } else {
                if (exerciseLog.getCurrentRecordLogs().get(a - 1).getRecordId() == null || exerciseLog.getCurrentRecordLogs().get(a - 1).getRecordId().equalsIgnoreCase("")) {
                    Toast.makeText(ExerciseLogActivity.this, "Please record the existing set before adding a new set", Toast.LENGTH_SHORT).show();
                } else {
                    exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                    cardioSetAdapter.notifyDataSetChanged();
                }
            }

            if(exerciseLog.getCurrentRecordLogs().size()>0){
                UiHelper.showViews(cardioExerciseLogHeader);
            }else{
                UiHelper.hideViews(wtExerciseLogHeader,cardioExerciseLogHeader);
            }

        }else{
            UiHelper.showViews(currentLogRV);
            int a = exerciseLog.getCurrentRecordLogs().size();
            if (a == 0) {
                exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                setLogAdapter.notifyDataSetChanged();
            } else {
                if (exerciseLog.getCurrentRecordLogs().get(a - 1).getRecordId() == null || exerciseLog.getCurrentRecordLogs().get(a - 1).getRecordId().equalsIgnoreCase("")) {
                    Toast.makeText(ExerciseLogActivity.this, "Please record the existing set before adding a new set", Toast.LENGTH_SHORT).show();
                } else {
                    exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
                    setLogAdapter.notifyDataSetChanged();
                }
            }

            if(exerciseLog.getCurrentRecordLogs().size()>0){
                UiHelper.showViews(wtExerciseLogHeader);
            }else{
                UiHelper.hideViews(wtExerciseLogHeader,cardioExerciseLogHeader);
            }
        }

    }

    /**
     * Shows the check-in prompt while checkedInId is empty; checkedInId must not be null here.
     */
    public final void updateCheckInCard() {
        if(checkedInId.equalsIgnoreCase("")){
            UiHelper.showViews(checkInCard);
        }else{
            UiHelper.hideViews(checkInCard);
        }
    }

    @Subscribe
    public void successResponse(ExercisesLogDO exercisesLogDO) {
        try {
            UiHelper.dismissProgress(this);
            exerciseLog = exercisesLogDO;

            if(exerciseLog.getLogOnlyTime()!=null && exerciseLog.getLogOnlyTime().equals("1")){
                logOnlyTime = true;
                UiHelper.showViews(selctCardioUnitImg);
            }else{
                logOnlyTime = false;
                UiHelper.hideViews(selctCardioUnitImg);
            }

            bindExerciseData();

            updateCheckInCard();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void successResponse(BaseResponseDO baseResponseDO){
        try {
            UiHelper.dismissProgress(this);
            if(!isActive){
                return;
            }

            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26; older devices use the deprecated
            // duration-only vibrate call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(500);
            }
            loadExerciseLog();
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * The request is asynchronous and its reply arrives as an ExercisesLogDO event; the loader is
     * shown only before the first log, so later reloads refresh without it.
     */
    public final void loadExerciseLog() {
        new ApiClient(this, ExerciseLogActivity.class.getName()).getExerciseLog(checkedInId, exerciseId,clientId);
        if (exerciseLog==null) {
            UiHelper.showLoading(this);
        }
    }

    /**
     * Rebuilds the screen from exerciseLog; it is called after every log reply, so each step must
     * tolerate running again on the same views and lists.
     */
    public final void bindExerciseData() {
        try {
            // The previous session is listed, read-only and with cardio labels when logOnlyTime is
            // set, only when it has sets and a check-in id is known.
            if (exerciseLog.getPreviousRecordLogs().size()>0 && !checkedInId.equalsIgnoreCase("")) {
                lastLogRV.setAdapter(new SetLogListAdapter(this, exerciseLog.getPreviousRecordLogs(),false,logOnlyTime));
                UiHelper.showViews(lastLogLayout);
                lastLogDateTxt.setText(exerciseLog.getLastDate());
            } else {
                UiHelper.hideViews(lastLogLayout);
            }
            // The unit lists are cleared and refilled in place because CardioUnitDialog and the
            // set adapters hold these same list objects.
            weightUnitNames.clear();
            weightUnitValues.clear();
            timeUnitNames.clear();
            timeUnitValues.clear();
            distanceUnitNames.clear();
            distanceUnitValues.clear();
            caloriesUnitNames.clear();
            caloriesUnitValues.clear();

            // Each name list and its value list start with a placeholder and then add units in the
            // same order, so index k in one matches index k in the other; for units A (value vA)
            // and B (value vB) the names are ["Select", "A", "B"] and the values ["Select", "vA",
            // "vB"].
            weightUnitNames.add("Select");
            weightUnitValues.add("Select");
            for (int i = 0; i < exerciseLog.getPoundageUnits().size(); i++) {
                if(exerciseLog.getPoundageUnits().size()!=0){
                    weightUnitNames.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitName()));
                    weightUnitValues.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitValue()));
                }
            }

            ArrayAdapter<String> weightAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, weightUnitNames);

            // The time name placeholder is "Select Time Unit" while its value is "Select";
            // showContactDetails skips the lookup when the selected name equals that placeholder.
            timeUnitNames.add("Select Time Unit");
            timeUnitValues.add("Select");


            // On each bind the first server unit becomes the default time unit, replacing any
            // earlier dialog choice; with no time units the previous name and label stay.
            if (exerciseLog.getTimeUnits().size() > 0) {
                timeUnitName = exerciseLog.getTimeUnits().get(0).getUnitName();
            }
            if(!timeUnitName.equalsIgnoreCase("")) {
                timeLbl.setText("Time (" + timeUnitName + ")");
            }

            for (int i = 0; i < exerciseLog.getTimeUnits().size(); i++){
                if(exerciseLog.getTimeUnits().size()!=0){
                    timeUnitNames.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitName()));
                    timeUnitValues.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitValue()));
                }
            }

            ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, timeUnitNames);


            distanceUnitNames.add("Select Distance Unit");
            distanceUnitValues.add("Select");

            // Same default rule for distance: the first server unit, if any, names the column.
            if (exerciseLog.getDistanceUnits().size() > 0) {
                distanceUnitName = exerciseLog.getDistanceUnits().get(0).getUnitName();
            }
            if(!distanceUnitName.equalsIgnoreCase("")) {
                distanceLbl.setText("Distance (" + distanceUnitName + ")");
            }
            for (int i = 0; i < exerciseLog.getDistanceUnits().size(); i++){
                if(exerciseLog.getDistanceUnits().size()!=0){
                    distanceUnitNames.add(String.valueOf(exerciseLog.getDistanceUnits().get(i).getUnitName()));
                    distanceUnitValues.add(String.valueOf(exerciseLog.getDistanceUnits().get(i).getUnitValue()));
                }
            }

            ArrayAdapter<String> distanceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, distanceUnitNames);

            caloriesUnitNames.add("Select Calories Unit");
            caloriesUnitValues.add("Select");

            // Same default rule for calories.
            if (exerciseLog.getCaloriesUnits().size() > 0) {
                caloriesUnitName = exerciseLog.getCaloriesUnits().get(0).getUnitName();
            }
            if(!caloriesUnitName.equalsIgnoreCase("")) {
                caloriesLbl.setText("Calories (" + caloriesUnitName + ")");
            }
            for (int i = 0; i < exerciseLog.getCaloriesUnits().size(); i++){
                if(exerciseLog.getCaloriesUnits().size()!=0){
                    caloriesUnitNames.add(String.valueOf(exerciseLog.getCaloriesUnits().get(i).getUnitName()));
                    caloriesUnitValues.add(String.valueOf(exerciseLog.getCaloriesUnits().get(i).getUnitValue()));
                }
            }
            ArrayAdapter<String> caloriesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, caloriesUnitNames);



            // The PR card needs both a non-empty recorded date and a non-empty total RM; otherwise
            // its visibility is left untouched.
            if(exerciseLog.getRecordedDate()!=null && !exerciseLog.getRecordedDate().equalsIgnoreCase("")
                    && exerciseLog.getTotalRM()!=null && !exerciseLog.getTotalRM().equalsIgnoreCase("")){
                UiHelper.showViews(prLayout);
                prDateTxt.setText("Recorded on "+exerciseLog.getRecordedDate());
                prRmTxt.setText(exerciseLog.getTotalRM());
                weightTxt.setText(exerciseLog.getTotalWeight());
            }

            // With current sets, the header matching the mode is shown with the list; with none,
            // both headers and the list are hidden.
            if(exerciseLog.getCurrentRecordLogs().size()>0){
                if(logOnlyTime) {
                    UiHelper.hideViews(wtExerciseLogHeader);
                    UiHelper.showViews(cardioExerciseLogHeader,currentLogRV);
                }else{
                    UiHelper.hideViews(cardioExerciseLogHeader);
                    UiHelper.showViews(wtExerciseLogHeader,currentLogRV);
                }
            }else{
                UiHelper.hideViews(wtExerciseLogHeader,cardioExerciseLogHeader,currentLogRV);
            }

            // Without a check-in and outside the performance flow, the current sets are shown
            // read-only: the editable flag passed here evaluates to false, and since the adapter
            // is neither set adapter the add-set button does nothing.
            if(checkedInId.equalsIgnoreCase("") && !performanceFlow){
                UiHelper.hideViews(wtExerciseLogHeader);
                currentLogRV.setAdapter(new SetLogListAdapter(this, exerciseLog.getCurrentRecordLogs(), !checkedInId.equalsIgnoreCase("") || performanceFlow,logOnlyTime));

            }else{
                // Otherwise a new editable adapter is built on each bind, and addNewSet then
                // offers a blank row when the last set is already saved.
                if(logOnlyTime) {
                    UiHelper.showViews(cardioExerciseLogHeader);
                    // DietActionHandler is reused as the row callback: showMessage carries the
                    // record id to delete and showContactDetails carries the entered values; the
                    // other callbacks do nothing here.
                    cardioSetAdapter = new CardioSetAdapter(this, exerciseLog.getCurrentRecordLogs(), !checkedInId.equalsIgnoreCase("") || performanceFlow,logOnlyTime, weightUnitNames, new DietActionHandler() {
                        @Override
                        public void showMessage(Context mContext, String boofdId) {
                            deleteSet(boofdId);
                        }

                        @Override
                        public void showClientSummary(Context mContext, String id, String name, String phone, String image, String activeProgram, String leadStatus, int sessAvailable, int sessExpired) {

                        }

                        @Override
                        public void showFullProfile(Context mContext, String name, String age, String gender, String weight, String height, String email, String dob, String dietPref, String tags, String gLevel, String oGoal, boolean isDietRequest, int available, int expired) {

                        }

                        // Receives a cardio row's time, distance and calories; the entered
                        // distance is kept in the distanceUnit field, which addSetData sends after
                        // calories.
                        @Override
                        public void showContactDetails(Context mContext, String time, String distance, String calories, String setId, String recordDate) {
                            ExerciseLogActivity.this.reps =  reps;
                            ExerciseLogActivity.this.time=time;
                            ExerciseLogActivity.this.calories=calories;
                            ExerciseLogActivity.this.distanceUnit=distance;

                            // Each unit name is turned into its value by a trimmed,
                            // case-insensitive match against the name list; for example "Min "
                            // matches "min" at index 1 and takes timeUnitValues at index 1.
                            // Placeholder names skip the lookup.
                            if(!timeUnitName.equalsIgnoreCase("Select Time Unit")) {
                                for (int k = 0; k < timeUnitNames.size(); k++) {
                                    if (timeUnitName.trim().equalsIgnoreCase(timeUnitNames.get(k))) {
                                        timeUnitValue = timeUnitValues.get(k);
                                        break;
                                    }
                                }
                            }

                            if(!caloriesUnitName.equalsIgnoreCase("Select Calories Unit")) {
                                for (int k = 0; k < caloriesUnitNames.size(); k++) {
                                    if (caloriesUnitName.trim().equalsIgnoreCase(caloriesUnitNames.get(k))) {
                                        caloriesUnitValue = caloriesUnitValues.get(k);
                                        break;
                                    }
                                }
                            }

                            if(!distanceUnitName.equalsIgnoreCase("Select Distance Unit")) {
                                for (int k = 0; k < distanceUnitNames.size(); k++) {
                                    if (distanceUnitName.trim().equalsIgnoreCase(distanceUnitNames.get(k))) {
                                        distanceUnitValue = distanceUnitValues.get(k);
                                        break;
                                    }
                                }
                            }

                            // Sends the set with the fields just filled in.
                            addSetData();
                        }

                        @Override
                        public void showDietPlan(Context mContext, String title, DietList dietPlanDO) {

                        }

                        @Override
                        public void showRange(Context mContext, String title, int valueMin, int valueMax) {

                        }
                    });
                    currentLogRV.setAdapter(cardioSetAdapter);
                    addNewSet();
                }else {
                    UiHelper.showViews(wtExerciseLogHeader);
                    setLogAdapter = new SetLogAdapter(this, exerciseLog.getCurrentRecordLogs(), !checkedInId.equalsIgnoreCase("") || performanceFlow,logOnlyTime, weightUnitNames, new DietActionHandler() {
                        @Override
                        public void showMessage(Context mContext, String foodId) {
                            deleteSet(foodId);
                        }

                        @Override
                        public void showClientSummary(Context mContext, String id, String name, String phone, String image, String activeProgram, String leadStatus, int sessAvailable, int sessExpired) {

                        }

                        @Override
                        public void showFullProfile(Context mContext, String name, String age, String gender, String weight, String height, String email, String dob, String dietPref, String tags, String gLevel, String oGoal, boolean isDietRequest, int available, int expired) {

                        }

                        // Receives a weight row's weight, unit name and reps; an empty weight
                        // clears weightUnitValue, and a non-empty weight with a unit other than
                        // "select" looks the unit value up by trimmed, case-insensitive name
                        // match.
                        @Override
                        public void showContactDetails(Context mContext, String weight, String weightUnit, String reps, String setId, String recordDate) {
                            ExerciseLogActivity.this.reps =  reps;
                            ExerciseLogActivity.this.distance=distance;
                            ExerciseLogActivity.this.weight=weight;
                            if(!weight.equalsIgnoreCase("")) {
                                if(!weightUnit.equalsIgnoreCase("select")) {
                                    for (int k = 0; k < weightUnitNames.size(); k++) {
                                        if (weightUnit.trim().equalsIgnoreCase(weightUnitNames.get(k))) {
                                            weightUnitValue = weightUnitValues.get(k);
                                            break;
                                        }
                                    }
                                }
                            }else{
                                weightUnitValue="";
                            }


                            addSetData();
                        }

                        @Override
                        public void showDietPlan(Context mContext, String title, DietList dietPlanDO) {

                        }

                        @Override
                        public void showRange(Context mContext, String title, int valueMin, int valueMax) {

                        }
                    });
                    currentLogRV.setAdapter(setLogAdapter);
                    addNewSet();
                }
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Asks the server to delete one recorded set of this client as a form-encoded request; the
     * ApiClient instance is handed to GenericResponseCallback to handle the reply, and the loader
     * is shown until a success or error event dismisses it.
     */
    private void deleteSet(String recordId) {
        ApiClient apiClient = new ApiClient(this, ExerciseLogActivity.class.getName());
        ApiClient.apiService.deleteSet(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, recordId)
                .enqueue(new GenericResponseCallback(apiClient));
        UiHelper.showLoading(this);
    }

    /**
     * Sends one set as a form-encoded request handled by AddSetCallback. Every argument is read
     * from activity fields, which the showContactDetails callbacks fill just before calling here,
     * so fields not set in the current mode carry whatever earlier calls left in them.
     */
    private void addSetData(){
        ApiClient apiClient = new ApiClient(ExerciseLogActivity.this, ExerciseLogActivity.class.getName());
        ApiClient.apiService.addExerciseSetData(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId,
                exerciseId,reps,distance,weight,time,
                checkedInId,notes,weightUnitValue,timeUnitValue,calories,distanceUnit,distanceUnitValue,caloriesUnitValue)
                .enqueue(new AddSetCallback(apiClient));
    }

    /**
     * Values of the set being sent by addSetData, filled by the showContactDetails callbacks.
     */
    public String reps = "";
    public String weight = "";
    public String time = "";
    public String distance = "";
    /**
     * Index of the sponsored page in view, kept by the carousel scroll listener and read by
     * onPause.
     */
    public int pageIndex = 0;
    public String title = "";

    public String notes = "";
    /**
     * Selected unit names: defaulted to the first server unit by bindExerciseData and replaced by
     * onUnitsSelected; they label the cardio columns and are matched against the name lists.
     */
    public String timeUnitName = "";
    public String distanceUnitName="";
    public String caloriesUnitName="";

    /**
     * Parallel name/value lists, rebuilt by bindExerciseData with a placeholder at index 0 so
     * equal indexes pair a unit's display name with its value.
     */
    public ArrayList<String> weightUnitNames = new ArrayList<>();
    public ArrayList<String> weightUnitValues = new ArrayList<>();
    public ArrayList<String> timeUnitNames = new ArrayList<>();
    public ArrayList<String> timeUnitValues = new ArrayList<>();
    public ArrayList<String> distanceUnitNames = new ArrayList<>();
    public ArrayList<String> distanceUnitValues = new ArrayList<>();
    public ArrayList<String> caloriesUnitNames = new ArrayList<>();
    public ArrayList<String> caloriesUnitValues = new ArrayList<>();

    /**
     * Unit values resolved from the selected names; these are what addSetData sends rather than
     * the names.
     */
    public String weightUnitValue = "";
    public String timeUnitValue = "";
    public String calories = "";
    public String distanceUnit ="";
    public String distanceUnitValue="";
    public String caloriesUnitValue="";
    public String exerciseId = "";
    /**
     * An empty string means no active check-in, which makes the current list read-only outside the
     * performance flow and shows the check-in prompt; it is compared with equalsIgnoreCase, so it
     * must not be null.
     */
    public String checkedInId="";
    public String selectedRecordId = "";

    /**
     * Editable adapters from the last bind; the add-set button acts only when the list shows the
     * one matching the current mode.
     */
    public SetLogAdapter setLogAdapter;
    public CardioSetAdapter cardioSetAdapter;


    /**
     * Lists set logs in fixed columns, used for the previous session and for read-only current
     * sets; labels = true swaps the columns to distance, calories and time.
     */
    public class SetLogListAdapter extends RecyclerView.Adapter {
        public boolean editable;
        public List<SetLogDO> setLogs;
        public Context context;
        public boolean labels;
        /**
         * Reference to the enclosing activity, reachable by code holding this adapter.
         */
        public final ExerciseLogActivity activity = ExerciseLogActivity.this;

        public SetLogListAdapter(final Context context, final List<SetLogDO> sets, boolean editable, boolean labels) {
            this.context = context;
            this.setLogs = sets;
            this.editable = editable;
            this.labels = labels;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sets_list_item, parent, false);
            return new LogViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            LogViewHolder myHolder = (LogViewHolder) holder;
            try {

                if(position == 0) {
                    UiHelper.showViews(myHolder.headerLayout);
                } else {
                    UiHelper.hideViews(myHolder.headerLayout);
                }

                if(editable){
                    UiHelper.showViews(myHolder.editBtn,myHolder.deleteBtn);
                }else{
                    UiHelper.hideViews(myHolder.editBtn,myHolder.deleteBtn);
                }

                final SetLogDO setLogModel = setLogs.get(position);

                // Cardio mode reuses the weight column for distance and the reps column for
                // calories; an empty distance or calories shows " - ", an empty time shows
                // nothing, and otherwise the value is joined with its unit, e.g. "5" and "km" give
                // "5 km". A null field throws inside the try, and the exception is logged with the
                // rest of the row unbound.
                if(labels){

                    myHolder.setNoTitleTxt.setText("Set No.");
                    myHolder.weightTitleTxt.setText("Distance");

                    myHolder.repsTitleTxt.setText("Calories");

                    myHolder.timeTitleTxt.setText("Time");
                    // Set numbers are one-based: position 0 shows "1".
                    myHolder.setNoTxt.setText(Integer.toString(position + 1));
                    myHolder.weightTxt.setText(setLogModel.getDistance().equals("")?" - ":setLogModel.getDistance()+ " "+setLogModel.getDistanceUnit());
                    myHolder.repsTxt.setText(setLogModel.getCalories().equals("")?" - ":setLogModel.getCalories() +" "+setLogModel.getCaloriesUnit());
                    myHolder.timeTxt.setText(setLogModel.getTime().equals("")?"":setLogModel.getTime() +" "+setLogModel.getTimeUnit());

                }else {

                    myHolder.setNoTitleTxt.setText("Set No.");
                    myHolder.repsTitleTxt.setText("Reps");
                    myHolder.weightTitleTxt.setText("Weight");
                    myHolder.timeTitleTxt.setText("Time");
                    myHolder.setNoTxt.setText(Integer.toString(position + 1));
                    myHolder.repsTxt.setText(setLogModel.getReps());
                    // Weight mode shows the reps as given and joins weight and time with their
                    // units, using " - " for an empty weight.
                    myHolder.weightTxt.setText(setLogModel.getPoundage().equals("")?" - ":setLogModel.getPoundage()+ " "+setLogModel.getPoundageUnit());
                    myHolder.timeTxt.setText(setLogModel.getTime().equals("")?"":setLogModel.getTime()+" "+setLogModel.getTimeUnit());
                }

                // Both buttons carry the row position as their tag, and a new pair of listeners is
                // created on each bind with this adapter passed in.
                myHolder.editBtn.setTag(position);
                myHolder.deleteBtn.setTag(position);
                myHolder.editBtn.setOnClickListener(new ExerciseRecordSelectListener(this));
                myHolder.deleteBtn.setOnClickListener(new ExerciseDeleteClickListener(this));

            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return setLogs.size();
        }

        /**
         * Caches one row's views so binding does not search the layout again.
         */
        public class LogViewHolder extends RecyclerView.ViewHolder {

            public TextView setNoTxt;
            public TextView repsTxt;
            public TextView weightTxt;
            public TextView timeTxt;
            public ImageView deleteBtn;
            public ImageView editBtn;
            public LinearLayout container;
            public LinearLayout headerLayout;
            public TextView setNoTitleTxt;
            public TextView repsTitleTxt;
            public TextView weightTitleTxt;
            public TextView timeTitleTxt;

            public LogViewHolder(final View itemView) {
                super(itemView);
                container = (LinearLayout) itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
                deleteBtn = itemView.findViewById(R.id.deleteBtn);
                editBtn = itemView.findViewById(R.id.editBtn);
                timeTxt = itemView.findViewById(R.id.timeTxt);
                repsTxt = itemView.findViewById(R.id.repsTxt);
                weightTxt = itemView.findViewById(R.id.weightTxt);
                setNoTxt = itemView.findViewById(R.id.setNoTxt);
                headerLayout = itemView.findViewById(R.id.headerLayout);
                timeTitleTxt = itemView.findViewById(R.id.timeTitleTxt);
                repsTitleTxt = itemView.findViewById(R.id.repsTitleTxt);
                weightTitleTxt = itemView.findViewById(R.id.weightTitleTxt);
                setNoTitleTxt = itemView.findViewById(R.id.setNoTitleTxt);
            }
        }
    }
}
