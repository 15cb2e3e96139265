/*
 * Shows the checkout screen for a client's workout: rules, tips, workout totals, an exercise list
 * and a sponsored feed. onCreate binds the views, reads clientId, checkInID and flags from the
 * intent, and requests the "Checkout" sponsored feed. onResume requests the checkout details each
 * time the screen comes back to the foreground. Results arrive as EventBus events while the
 * activity is registered between onStart and onStop. onSuccess fills the screen from
 * CheckoutDetailsDO, onSuccessEvent builds the feed list, and onError only dismisses the loader
 * and logs. The performanceFlow flag turns the screen into a report without the record-workout
 * controls.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.generic.BlogsDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.model.workout.CheckoutDetailsDO;
import com.elsaro.trainerapp.model.workout.CheckoutExerciseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.performance.ProfileStatisticsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.trainer.core.ui.adapters.feed.SponsoredFeedAdapter;
import app.workout.adapters.ExerciseAdapter;
import network.callbacks.ApiClient;
import network.callbacks.CheckoutDetailsCallback;

public class CheckoutActivity extends AppCompatActivity {

    public ImageView crossButton,closeButton,tipIcon;
    public TextView recordWOButton, recordWOLabel, startWOText, rulesText, tipDescription;
    public LinearLayout rulesTipsLayout;
    public RelativeLayout tipLayout,mainContainer,exerciseLabelLayout;
    public SpinKitView loader;
    public TextView todayWOText,todayWOTitle,checkoutTitle,tipTitle,performanceStatsButton,exerciseLabel,setsLabel;
    public CardView todayWOCard;
    /**
     * Holds the details from the latest onSuccess; the record-workout click handler reads the
     * check-in id from here at click time, not from checkInId.
     */
    public CheckoutDetailsDO checkoutDetails;
    public RecyclerView exerciseList,blogList;
    /**
     * Starts as "" and is replaced by the "checkInID" extra, which can be null; onResume then
     * reads the extra again for the request.
     */
    public String checkInId = "";
    public TextView repsText,kgText,timeText;

    public List<BlogsDO> sponsoredFeed;
    /**
     * Pixel width of the default display, read in onCreate and passed to SponsoredFeedAdapter.
     */
    public int screenWidth;
    public String clientId;
    /**
     * Both come from intent extras. makeSilentCall is forwarded to the statistics and
     * workout-tracking screens, while performanceFlow is sent to the details API as "1" or "0" and
     * hides the recording controls.
     */
    public boolean makeSilentCall = false;
    public boolean performanceFlow = false;
    public NestedScrollView workoutsScroll;
    public Intent intent;
    public View errorLayout,loaderLayout,exerciseDivider;
    public RelativeLayout exerciseStatsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if(AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE); // Screen Capture Prevention

        // The width is measured from the application's window manager before the layout is set, so
        // it does not depend on this screen's views.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        setContentView(R.layout.activity_checkout);

        crossButton = (ImageView) findViewById(R.id.crossBtn);
        recordWOButton = (TextView)findViewById(R.id.btnRecordWO);
        recordWOLabel = (TextView) findViewById(R.id.recordWOL);
        startWOText = (TextView) findViewById(R.id.txtClickToStartWO);
        tipDescription = (TextView) findViewById(R.id.tipDescription);
        rulesTipsLayout = (LinearLayout) findViewById(R.id.rulesNTipsLayout);
        rulesText = (TextView) findViewById(R.id.rulesTxt);
        tipLayout = (RelativeLayout) findViewById(R.id.tipLay);
        tipTitle = (TextView) findViewById(R.id.tipTitle);
        tipIcon = (ImageView) findViewById(R.id.tipIcon);

        closeButton = (ImageView) findViewById(R.id.crossBtn);
        mainContainer = (RelativeLayout)findViewById(R.id.mainContainer);
        errorLayout = (View) findViewById(R.id.errorLayout);
        loaderLayout = (View) findViewById(R.id.loaderLayout);
        workoutsScroll = (NestedScrollView) findViewById(R.id.workoutsLayout);
        blogList = (RecyclerView) findViewById(R.id.blogList);
        performanceStatsButton = (TextView) findViewById(R.id.bntPerformanceStats);
        todayWOCard = (CardView) findViewById(R.id.todayWOCard);
        todayWOText = (TextView) findViewById(R.id.todayWO);
        todayWOTitle = (TextView) findViewById(R.id.todayWOTitle);
        checkoutTitle = (TextView) findViewById(R.id.checkoutTitle);
        exerciseLabelLayout = (RelativeLayout) findViewById(R.id.exerciseLblLayout);
        exerciseLabel = (TextView) findViewById(R.id.lblExercise);
        setsLabel = (TextView) findViewById(R.id.lblSets);
        exerciseDivider = (View)findViewById(R.id.exerciseDiv);
        loader = (SpinKitView) findViewById(R.id.loader);
        exerciseStatsLayout = (RelativeLayout) findViewById(R.id.exerciseStatsRL);
        repsText = (TextView) findViewById(R.id.txtReps);
        kgText = (TextView) findViewById(R.id.txtKg);
        timeText = (TextView) findViewById(R.id.txtTime);
        exerciseList = (RecyclerView) findViewById(R.id.exerciseRV);

        intent = getIntent();
        clientId = getIntent().getStringExtra("clientId");
        makeSilentCall = intent.getBooleanExtra("makeSilentCall",false);
        performanceFlow = intent.getBooleanExtra("performanceFlow",false);

        // If reading the extra throws, the error is only logged and checkInId keeps its value of
        // "".
        try {
            checkInId = intent.getStringExtra("checkInID");
        } catch (Exception exe){
            Logger.logError(exe.getLocalizedMessage());
        }

        // The autocheckout title can still be replaced by the workout-report title in onSuccess
        // when performanceFlow is set.
        if(intent.getBooleanExtra("autocheckout",false))
            checkoutTitle.setText(getResources().getString(R.string.lbl_workout_amazing));

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        performanceStatsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckoutActivity.this, ProfileStatisticsActivity.class);
                intent.putExtra("clientId",clientId);
                intent.putExtra("makeSilentCall",makeSilentCall);
                // The statistics screen is always opened in performance flow, whatever this
                // screen's own flag is.
                intent.putExtra("performanceFlow",true);
                startActivity(intent);
            }
        });

        UiHelper.applyBoldFont(this,
                tipTitle, checkoutTitle, todayWOText,performanceStatsButton,recordWOButton);

        UiHelper.applyRegularFont(this,
                rulesText, tipDescription, recordWOLabel);

        // The today's-workout card stays hidden until onSuccess decides from sessionRecorded
        // whether to show it.
        UiHelper.hideViews(todayWOCard);

        // The feed request is tagged with the screen name "Checkout"; onSuccessEvent drops feed
        // events carrying any other name, because every registered subscriber of SponsoredFeedDO
        // receives them.
        new ApiClient(this, CheckoutActivity.class.getName()).getSponsoredFeed("Checkout", clientId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so the details reload after returning from any screen
        // opened here. The loader shown here is dismissed in onSuccess or onError.
        UiHelper.showLoading(this);
        ApiClient apiClient = new ApiClient(this);
        // A null checkInId falls back to the raw extra. The empty fourth argument and the
        // performanceFlow flag ("1"/"0") go into the form-encoded request, whose result comes back
        // through CheckoutDetailsCallback.
        ApiClient.apiService.checkoutDetails(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId,
                checkInId==null?getIntent().getStringExtra("checkInID"):checkInId, "", performanceFlow?"1":"0")
                .enqueue(new CheckoutDetailsCallback(apiClient));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loader when the activity is destroyed, in case a request is still
        // outstanding.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        UiHelper.dismissProgress(this);
        Logger.logError(errorResponse.getMessage());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered to this activity only while it is registered, between onStart and
        // onStop; the request in onResume always runs after registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccess(final CheckoutDetailsDO checkoutDetails) {

        try {
            UiHelper.dismissProgress(this);

            // sessionRecorded is kept in AppApplication, and the card logic below reads it from
            // there rather than from checkoutDetails.
            AppApplication.sessionRecorded = checkoutDetails.getSessionRecorded();

            this.checkoutDetails = checkoutDetails;
            String rules = "";
            String tips = "";
            // Items are joined with newlines and only the first has no leading newline; for
            // example, rules "A" and "B" give "A\nB". An empty list leaves the string as "".
            for (String name : checkoutDetails.getRules()) {
                rules = rules + (rules == "" ? "" : "\n") + name;
            }


            for (String name : checkoutDetails.getTips()) {
                tips = tips + (tips == "" ? "" : "\n") + name;
            }

            // Empty rules leave rulesText with its earlier text and visibility, while empty tips
            // hide the tip layout explicitly.
            if(!rules.equals(""))
                rulesText.setText(rules);

            if(!tips.equals(""))
                tipDescription.setText(tips);
            if(!rules.equals(""))
                UiHelper.showViews(rulesText);
            if(!tips.equals(""))
                UiHelper.showViews(tipLayout);
            else
                UiHelper.hideViews(tipLayout);

            // Any value other than "" or "0" counts as a recorded workout: the card shows the
            // value and the button offers to change the record. "" or "0" hides the card and
            // offers recording instead. A null value throws, and the catch block skips the rest.
            if((!AppApplication.sessionRecorded.equals(""))&&!(AppApplication.sessionRecorded.equals("0"))) {
                UiHelper.showViews(todayWOCard);
                todayWOText.setText(AppApplication.sessionRecorded);
                recordWOLabel.setText(getResources().getString(R.string.lbl_wish_change_record_workout));
                recordWOButton.setText(getResources().getString(R.string.lbl_change_record_workout));
            } else {
                UiHelper.hideViews(todayWOCard);
                recordWOLabel.setText(getResources().getString(R.string.lbl_missed_record_workout));
                recordWOButton.setText(getResources().getString(R.string.lbl_record_your_workout_now));
            }

            // When a total time is present, the loader and the start text show for 3000 ms before
            // the stats and exercises appear. Without a total time, the stats and exercise views
            // stay hidden.
            if(checkoutDetails.getTotalTime() != null && !checkoutDetails.getTotalTime().equalsIgnoreCase(""))  {
                UiHelper.showViews(loader,startWOText);
                UiHelper.hideViews(todayWOTitle,todayWOText, exerciseStatsLayout,exerciseList,exerciseLabelLayout,exerciseDivider);
                // A final copy is taken so the delayed Runnable can read it.
                final CheckoutDetailsDO finalCheckoutDetails = checkoutDetails;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UiHelper.hideViews(loader,startWOText);
                        UiHelper.showViews(todayWOTitle,todayWOText,todayWOTitle,todayWOText,exerciseStatsLayout);
                        timeText.setText(finalCheckoutDetails.getTotalTime());
                        // Kilograms and PR are each shown only when non-null and non-empty;
                        // otherwise that text view is hidden.
                        if(finalCheckoutDetails.getTotalKg() != null && !finalCheckoutDetails.getTotalKg().equalsIgnoreCase("")) {
                            kgText.setText(finalCheckoutDetails.getTotalKg());
                            UiHelper.showViews(kgText);
                        } else {
                            UiHelper.hideViews(kgText);
                        }
                        if(finalCheckoutDetails.getTotalPR() != null && !finalCheckoutDetails.getTotalPR().equalsIgnoreCase("")) {
                            repsText.setText(finalCheckoutDetails.getTotalPR());
                            UiHelper.showViews(repsText);
                        } else {
                            UiHelper.hideViews(repsText);
                        }

                        if (finalCheckoutDetails.getCheckoutExerciseDOS() != null && finalCheckoutDetails.getCheckoutExerciseDOS().size() > 0) {
                            UiHelper.showViews( exerciseList,exerciseLabelLayout,exerciseDivider);
                            exerciseList.setLayoutManager(new LinearLayoutManager(CheckoutActivity.this,LinearLayoutManager.VERTICAL,false));
                            exerciseList.setHasFixedSize(true);
                            exerciseList.setNestedScrollingEnabled(false);
                            // Visibility of the sets column header is decided from the first
                            // exercise's best set alone and applies to the whole list.
                            if (((CheckoutExerciseDO) finalCheckoutDetails.getCheckoutExerciseDOS().get(0)).getBestSet() == null
                                    || ((CheckoutExerciseDO) finalCheckoutDetails.getCheckoutExerciseDOS().get(0)).getBestSet().equals("")) {
                                UiHelper.hideViews(setsLabel);
                            } else {
                                UiHelper.showViews(setsLabel);
                            }
                            exerciseList.setAdapter(new ExerciseAdapter(CheckoutActivity.this, finalCheckoutDetails.getCheckoutExerciseDOS()));
                        } else {
                            UiHelper.hideViews( exerciseList,exerciseLabelLayout,exerciseDivider);
                        }
                    }
                }, 3000);
            } else {
                UiHelper.hideViews(exerciseStatsLayout);
                UiHelper.hideViews(exerciseList,exerciseLabelLayout,exerciseDivider);
            }

            // A new listener is set on every successful load, replacing the one before it.
            recordWOButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CheckoutActivity.this, TrackWOActivity.class);
                    intent.putExtra("checkInID",CheckoutActivity.this.checkoutDetails.getCheckInId());
                    intent.putExtra("clientId",clientId);
                    intent.putExtra("makeSilentCall",makeSilentCall);
                    startActivity(intent);
                }
            });

            // The rules-and-tips container is hidden on every load, whatever the rules and tips
            // contain.
            UiHelper.hideViews(rulesTipsLayout);
            // In performance flow the record controls are hidden and the report title replaces any
            // title set earlier, including the autocheckout one.
            if(performanceFlow) {
                UiHelper.hideViews(recordWOLabel,recordWOButton);
                checkoutTitle.setText(getResources().getString(R.string.lbl_workout_report));
            }
        } catch (Exception exe) {
            // Any exception while binding is only logged, and the views updated before it keep
            // their new state.
            Logger.logError(exe.getLocalizedMessage());
        }
    }



    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sponsoredFeedDO) {
        try {
            if(!sponsoredFeedDO.getScreenName().equals("Checkout"))
                return;
            // A null or empty feed leaves the current list and sponsoredFeed unchanged.
            if (sponsoredFeedDO.getSponsoredFeed() != null &&
                    sponsoredFeedDO.getSponsoredFeed().size() > 0) {
                sponsoredFeed = sponsoredFeedDO.getSponsoredFeed();
                setupBlogList();
            }
        } catch (Exception exe){
            Logger.logError(exe.getLocalizedMessage());
        }
    }

    /**
     * sponsoredFeed must be set before this call, as onSuccessEvent does. A new adapter is built
     * each time with clientId and checkInId, then the list is made visible.
     */
    public final void setupBlogList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        blogList.setLayoutManager(layoutManager);
        blogList.setNestedScrollingEnabled(false);
        SponsoredFeedAdapter adapter = new SponsoredFeedAdapter(this,sponsoredFeed,false,screenWidth,clientId,checkInId);
        blogList.setAdapter(adapter);
        UiHelper.showViews(blogList);
    }

}
