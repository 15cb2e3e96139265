package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.elsaro.trainerapp.model.workout.CheckoutDO;
import com.elsaro.trainerapp.model.workout.OtherFitnessWODO;
import com.elsaro.trainerapp.model.workout.logs.OtherFitnessLogDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.performance.BodyStatsDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.core.ui.adapters.feed.SponsoredFeedAdapter;
import app.trainer.workout.views.CheckoutClickListener2;
import app.trainer.workout.views.ElapsedTimeUpdater2;
import app.trainer.core.view.screens.workout.adapters.WorkoutExercisesAdapter;
import app.network.callback.ClientRepository;
import network.callbacks.ApiClient;

public class OtherFitnessDetailsActivity extends AppCompatActivity {

    public String categoryId = "";
    public String checkInId = "";
    public String clientId = "";
    public String activityTitle = "";
    public String imageUrl = "";
    public boolean isPerformanceFlow = false;
    public TextView titleText;
    public ImageView headerImage;
    public RecyclerView exercisesRecyclerView, feedRecyclerView;
    public LinearLayout checkInLayout, enterTimeLayout, upgradeTextLayout, level1Layout, navBarLayout;
    public CardView checkInCard, promoLayout, timerCard, otherFitnessCard, checkOutCard, lastWorkoutCard, nextWorkoutCard;
    public TextView checkInTitleText, promoTitleText, promoSubtitleText, promoDescriptionText, promoButton;
    public ImageView promoImage, promoterImage, timerImage;
    public EditText minutesEdit, hoursEdit;
    public Button checkInButton;
    public TextView workoutTimeText, workoutTimeInfoText, timerButton, timeText, timerHeaderText, nextWorkoutDate, nextWorkoutLabel, checkOutButton, checkInTimeText, checkInTimeInfoText, listTitleText, navBarTitle;
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public Intent intent;
    public OtherFitnessWODO workoutData;
    public int currentPromoPosition = 0;
    public boolean makeSilentCall = false;
    public Handler handler = new Handler();
    public int delaySeconds = 0;
    public SpinKitView spinKitView;
    public boolean isTimerActive;
    public Handler timerHandler = new Handler();
    public Runnable timerRunnable;
    public Date timerStartTime;
    public Date timerEndTime;

    /**
     * The check-out button's listener; CheckoutClickListener2 reaches the screen through it.
     */
    public abstract class CheckOutClickListener implements View.OnClickListener {
        public final OtherFitnessDetailsActivity activity = OtherFitnessDetailsActivity.this;
    }

    /**
     * The delayed timer task; ElapsedTimeUpdater2 reaches the screen through it.
     */
    public abstract class CheckOutTimerTask implements Runnable {
        public final OtherFitnessDetailsActivity activity = OtherFitnessDetailsActivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        try {
            setContentView(R.layout.activity_other_fitness_details);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            spinKitView = findViewById(R.id.spinKitView);
            enterTimeLayout = findViewById(R.id.enterTimeLayout);
            minutesEdit = findViewById(R.id.etMins);
            hoursEdit = findViewById(R.id.etHrs);
            promoLayout = findViewById(R.id.promoLayout);
            promoterImage = findViewById(R.id.promoterPic);
            upgradeTextLayout = findViewById(R.id.upgradeTxtLayout);
            promoButton = findViewById(R.id.promoBtn);
            promoDescriptionText = findViewById(R.id.promoTxtInfo);
            promoTitleText = findViewById(R.id.promoTxtTitle);
            promoSubtitleText = findViewById(R.id.promoTxtSubtitle);
            promoImage = findViewById(R.id.promoImage);
            exercisesRecyclerView = findViewById(R.id.exercisesRV);
            timerCard = findViewById(R.id.timerCard);
            timerButton = findViewById(R.id.timerBtn);
            timeText = findViewById(R.id.timeTxt);
            timerHeaderText = findViewById(R.id.timerHeaderTxt);
            timerImage = findViewById(R.id.timerImg);
            nextWorkoutCard = findViewById(R.id.nextWOLayout);
            mainContainer = findViewById(R.id.mainContainer);
            feedRecyclerView = findViewById(R.id.recyclerView);
            listTitleText = findViewById(R.id.listTitle);
            checkOutCard = findViewById(R.id.checkOutCard);
            checkOutButton = findViewById(R.id.checkOutBtn);
            workoutTimeText = findViewById(R.id.txtWorkoutTime);
            workoutTimeInfoText = findViewById(R.id.woTimeInfoL);
            level1Layout = findViewById(R.id.level1);
            checkInTimeText = findViewById(R.id.txtCheckInTime);
            checkInTimeInfoText = findViewById(R.id.checKinTimeInfoL);
            lastWorkoutCard = findViewById(R.id.lastWOLayout);
            nextWorkoutDate = findViewById(R.id.nextWODate);
            nextWorkoutLabel = findViewById(R.id.nextWOL);
            otherFitnessCard = findViewById(R.id.OFCard);
            titleText = findViewById(R.id.title);
            headerImage = findViewById(R.id.image);
            navBarTitle = findViewById(R.id.navBarTitle);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            checkInCard = findViewById(R.id.checkInCard);
            checkInLayout = findViewById(R.id.linearCheckIn);
            checkInTitleText = findViewById(R.id.checkInTitleTxt);
            checkInButton = findViewById(R.id.checkInClient);
            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            makeSilentCall = intent.getBooleanExtra("makeSilentCall",false);

            categoryId = getIntent().getStringExtra("categoryId");
            try {
                activityTitle = getIntent().getStringExtra("name");
                imageUrl = getIntent().getStringExtra("image");
            } catch (Exception ex) {
            }
            isPerformanceFlow = getIntent().getBooleanExtra("performanceFlow", false);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            checkOutButton.setOnClickListener(new CheckOutClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = "Checkout and record session as completed?";
                    UiHelper.showConfirmDialog(OtherFitnessDetailsActivity.this, msg, "Check Out", "Yes", "No", new CheckoutClickListener2(this));
                }
            });
            UiHelper.loadImage(this, headerImage, imageUrl);
            titleText.setText(activityTitle);
            timerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (timerButton.getText().toString().equals("STOP TIMER")) {
                            UiHelper.hideViews(spinKitView, timerButton);
                            UiHelper.showViews(timerImage);
                            timerHeaderText.setText(getResources().getString(R.string.lbl_workout_recorded_time));

                            timerHandler.removeCallbacks(timerRunnable);
                        } else {
                            if (TextUtils.isEmpty(hoursEdit.getText().toString()) && TextUtils.isEmpty(minutesEdit.getText().toString())) {
                                if (hoursEdit.getText().toString().equals("") && (minutesEdit.getText().toString().equals(""))) {
                                    UiHelper.showSnackbar(mainContainer, "Enter valid input", 0);
                                }
                            } else {
                                int hrsValue = 0;
                                int minValue = 0;
                                if (TextUtils.isEmpty(hoursEdit.getText().toString()) || (!TextUtils.isDigitsOnly(hoursEdit.getText()))) {
                                    hoursEdit.setError("Enter valid input");
                                    return;
                                }
                                hrsValue = Integer.parseInt(hoursEdit.getText().toString());
                                if (TextUtils.isEmpty(minutesEdit.getText().toString()) || (!TextUtils.isDigitsOnly(minutesEdit.getText()))) {
                                    minutesEdit.setError("Enter valid input");
                                    return;
                                }
                                minValue = Integer.parseInt(minutesEdit.getText().toString());

                                try {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd:HH:mm");

                                    Date currentDate = new SimpleDateFormat("yyyy:MM:dd:HH:mm").parse(dateFormat.format(new Date()));
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(currentDate);
                                    calendar.add(Calendar.HOUR, hrsValue);
                                    calendar.add(Calendar.MINUTE, minValue);
                                    timerEndTime = calendar.getTime();
                                    hoursEdit.setText("");
                                    minutesEdit.setText("");
                                    timerStartTime = new Date();

                                } catch (Exception ex) {
                                    Logger.logError(ex.getLocalizedMessage());
                                }
                            }
                        }
                    } catch (Exception ex) {
                        Logger.logError(ex.getLocalizedMessage());
                    }
                }
            });

            otherFitnessCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OtherFitnessDetailsActivity.this, BodyStatsDetailsActivity.class);
                    intent.putExtra("title", activityTitle);
                    intent.putExtra("catId", categoryId);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("checkInID", checkInId);
                    intent.putExtra("makeSilentCall", makeSilentCall);

                    startActivity(intent);
                }
            });

            checkInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClientRepository cRepo = new ClientRepository(OtherFitnessDetailsActivity.this);
                    cRepo.loadClientCheckIn(clientId);


                }
            });

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        UiHelper.dismissProgress(OtherFitnessDetailsActivity.this);

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (isPerformanceFlow) {
                checkInId = getIntent().getStringExtra("checkInID");
            } else {
                checkInId = AppApplication.checkedInId;
                if (checkInId.equalsIgnoreCase("")) {
                    UiHelper.showViews(checkInCard);
                    UiHelper.hideViews(checkOutCard, nextWorkoutCard, promoLayout, listTitleText, feedRecyclerView);
                } else {
                    UiHelper.hideViews(checkInCard);
                    loadWorkoutData();

                }
            }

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
    }

    @Subscribe
    public void onSuccessEvent(ClientCheckInDO ccido) {
        UiHelper.dismissProgress(OtherFitnessDetailsActivity.this);
        try {
            UiHelper.hideViews(checkInCard);
            AppApplication.checkedInId = ccido.getCheckedInId();
            checkInId = ccido.getCheckedInId();
            loadWorkoutData();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void loadWorkoutData() {
        AppApplication.workoutInProgress = true;
        ApiClient ac = new ApiClient(OtherFitnessDetailsActivity.this, OtherFitnessDetailsActivity.class.getName());
        ac.loadCheckInDetails(categoryId, checkInId, clientId);
        UiHelper.showLoading(OtherFitnessDetailsActivity.this);
    }


    public final void showPromotion(int poisition) {
        try {
            if (workoutData.getPromotions() != null && workoutData.getPromotions().size() > poisition) {
                UiHelper.showViews(promoLayout);
                final PromotionalDO promo = workoutData.getPromotions().get(poisition);
                if (promo.getTitle().equals("") && promo.getDescription().equals("") && promo.getImageUrl().equals("")) {
                    UiHelper.hideViews(promoLayout);
                    return;
                } else {
                    UiHelper.showViews(promoLayout);

                    if (promo.getActionTitle().equals("")) {
                        UiHelper.hideViews(promoButton);
                    } else {
                        UiHelper.showViews(promoButton);
                    }
                    promoButton.setText(promo.getActionTitle());
                    UiHelper.loadImage(this, promoImage, promo.getImageUrl());
                    promoTitleText.setText(promo.getTitle());
                    promoSubtitleText.setText(promo.getSubTitle());
                    promoDescriptionText.setText(promo.getDescription());
                    if (promo.getSmallPic().equals("")) {
                        UiHelper.hideViews(promoterImage);
                    } else {
                        UiHelper.showViews(promoterImage);
                        UiHelper.loadRoundedImageFaded(this, promoterImage, promo.getSmallPic());
                    }
                    if (!promo.getLink().equals("")) {
                        promoLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent;
                                switch (promo.getLink()) {
                                    case "TRAINER_PROFILE":
                                        intent = new Intent(OtherFitnessDetailsActivity.this, TrainerProfileActivity.class);
                                        intent.putExtra("categoryId", promo.getCategoryId());
                                        intent.putExtra("TrainerId", promo.getTrainerId());
                                        intent.putExtra("clientId", clientId);
                                        intent.putExtra("makeSilentCall",makeSilentCall);
                                        break;
                                    case "WEB":
                                        String webUrl = promo.getWebURL();
                                        if (promo.getAppendData().equals("1")) {
                                            webUrl = webUrl.concat("?CustomerUserId=" + TrainerPrefs.getInstance().getString(TrainerPrefs.userIdKey, "0") + "&Id=" + promo.getId() + "&Auth=" + AppConstants.apiKey);
                                        }
                                        if (promo.getIsExternalLink() != null && promo.getIsExternalLink().equals("1")) {
                                            try {
                                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                                                startActivity(intent);
                                            } catch (Exception ex) {
                                                Logger.logError(ex.getLocalizedMessage());
                                            }
                                            return;
                                        } else {
                                            intent = new Intent(OtherFitnessDetailsActivity.this, ArcWebViewActivity.class);
                                            intent.putExtra("url", webUrl);
                                            intent.putExtra("body", promo.getBlogBody());
                                            intent.putExtra("title", promo.getTitle());
                                            intent.putExtra("clientId", clientId);
                                        }
                                        break;
                                    default: {
                                        return;
                                    }
                                }
                                startActivity(intent);

                            }
                        });
                    } else {
                        promoLayout.setOnClickListener(null);
                    }
                }
            } else {
                UiHelper.hideViews(promoLayout);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void resetWorkoutList() {
        try {
            if (exercisesRecyclerView == null) {
                return;
            }
            WorkoutExercisesAdapter oldAdapter = (WorkoutExercisesAdapter) exercisesRecyclerView.getAdapter();
            RecyclerView.LayoutManager oldLayoutManager = exercisesRecyclerView.getLayoutManager();
            exercisesRecyclerView.getRecycledViewPool().clear();
            exercisesRecyclerView.swapAdapter(oldAdapter, false);
            exercisesRecyclerView.setLayoutManager(oldLayoutManager);
            exercisesRecyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void startCheckOutCountdown(boolean showImmediate) {
        try {
            if (AppApplication.workoutInProgress) {
                UiHelper.showViews(checkOutCard);
            }
            if (!showImmediate) {
                delaySeconds = 60;
            } else {
                delaySeconds = 0;
            }
            if (AppApplication.workoutInProgress) {
                handler.postDelayed(new CheckOutTimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new ElapsedTimeUpdater2(this));
                    }
                }, delaySeconds * 1000);
            } else {
                UiHelper.hideViews(checkOutCard);
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onCheckout(CheckoutDO cdo) {
        UiHelper.dismissProgress(OtherFitnessDetailsActivity.this);
        try {
            resetWorkoutList();
            makeSilentCall = false;

            AppApplication.workoutInProgress = false;
            AppApplication.lastActiveDate = null;
            UiHelper.hideViews(checkOutCard);
            AppApplication.checkoutRequested = false;
            AppApplication.checkoutMessage = "";
            AppApplication.sessionRecorded = cdo.getSessionRecorded();
            AppApplication.checkedInId = cdo.getCheckInId();
            Intent intent = new Intent(OtherFitnessDetailsActivity.this, CheckoutActivity.class);
            intent.putExtra("checkInID", cdo.getCheckInId());
            intent.putExtra("clientId", clientId);
            intent.putExtra("makeSilentCall",false);
            String rules = "";
            for (String rule : cdo.getRules()) {
                if (rules != "")
                    rule = "\n" + rule;
                rules = rules + rule;
            }
            String tips = "";
            for (String tip : cdo.getTips()) {
                if (tips != "")
                    tip = "\n" + tip;
                tips = tips + tip;
            }
            if (cdo.getRules().size() > 0) {
                intent.putExtra("rules", rules);
            }
            if (cdo.getTips().size() > 0) {
                intent.putExtra("tips", tips);
            }
            startActivity(intent);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void successResponse(OtherFitnessWODO wodo) {
        try {
            UiHelper.dismissProgress(this);
            workoutData = wodo;
            bindWorkoutData();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void successResponse(OtherFitnessLogDO ofldo) {
        try {
            UiHelper.dismissProgress(this);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    public final void bindWorkoutData() {
        try {
            if (!workoutData.getScreenTitle().equals("")) {
                UiHelper.showViews(navBarTitle);
                navBarTitle.setText(workoutData.getScreenTitle());
            }
            if (!workoutData.getNextSchedule().equals("")) {
                UiHelper.showViews(nextWorkoutCard);
                if (workoutData.getNextScheduleTitle() != null && !workoutData.getNextScheduleTitle().equals("")) {
                    nextWorkoutLabel.setText(workoutData.getNextScheduleTitle());
                }
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    nextWorkoutDate.setText(Html.fromHtml(workoutData.getNextSchedule(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    nextWorkoutDate.setText(Html.fromHtml(workoutData.getNextSchedule()));
                }
            } else {
                UiHelper.hideViews(nextWorkoutCard);
            }
            if (!AppApplication.workoutInProgress) {
                UiHelper.hideViews(checkOutCard);
            } else {
                UiHelper.showViews(checkOutCard);
            }
            listTitleText.setText(workoutData.getListTitle());
            feedRecyclerView.setLayoutManager(new LinearLayoutManager(OtherFitnessDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
            feedRecyclerView.setAdapter(new SponsoredFeedAdapter(this, workoutData.getFeeds(), false, 0, clientId, checkInId));
            feedRecyclerView.setNestedScrollingEnabled(false);
            listTitleText.setVisibility(View.GONE);
            feedRecyclerView.setVisibility(View.GONE);
            startCheckOutCountdown(true);

            if (workoutData.getWorkouts() != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                exercisesRecyclerView.setLayoutManager(new LinearLayoutManager(OtherFitnessDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                exercisesRecyclerView.setAdapter(new WorkoutExercisesAdapter(this, workoutData.getWorkouts(), width, false, true, "View Logs", checkInId, clientId,makeSilentCall));
                UiHelper.showViews(exercisesRecyclerView);
                exercisesRecyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                exercisesRecyclerView.scrollToPosition(0);
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                exercisesRecyclerView.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(exercisesRecyclerView);
                currentPromoPosition = 0;
                exercisesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // Once scrolling settles, show the promotion for the first visible workout
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                            currentPromoPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            showPromotion(currentPromoPosition);

                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        currentPromoPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    }
                });
            } else {
                UiHelper.hideViews(exercisesRecyclerView);
            }
            showPromotion(currentPromoPosition);

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

}
