/*
 * Loads a client's exercise list from one of four API endpoints and shows it either as a snapping
 * horizontal pager or as a vertical list with a sponsored promotion carousel. The endpoint is
 * chosen by the performanceFlow, logMoreExerciseFlow and personalized flags read from the launch
 * intent. Responses come back through the @Subscribe handlers, which run only while the activity
 * is registered on the default EventBus between onStart and onStop. onSuccess(ExercisesDO) stores
 * exercisesData, which every layout, promotion, empty-state and filter method then reads. Choices
 * from the filter sheet are kept in filters and bodyPartFilters and sent with every reload, while
 * a check-out card with a delayed elapsed-time task, a one-time filter tooltip and a terms alert
 * share the screen through static AppApplication fields.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import com.elsaro.trainerapp.model.generic.AppFilterDO;
import com.elsaro.trainerapp.model.generic.TermsDO;
import com.elsaro.trainerapp.model.workout.CheckoutDO;
import com.elsaro.trainerapp.model.workout.ExercisesDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;

import network.callbacks.AcceptTermsCallback;
import network.callbacks.ApiClient;
import network.callbacks.ExerciseGetCallback;
import network.callbacks.ExerciseToLogCallback;
import network.callbacks.ExercisePersonalizedCallback;
import network.callbacks.ExerciseLoggedCallback;
import app.filter.FilterFragment;
import app.filter.GenericAlertFragment;
import app.trainer.workout.views.CheckoutClickListener;
import app.trainer.workout.views.ElapsedTimeUpdater;
import app.trainer.workout.views.ExercisesAutoScrollTask;
import app.workout.adapters.PromotionAdapter;
import app.workout.adapters.WorkoutExerciseAdapter;
import app.trainer.core.view.screens.workout.adapters.WorkoutExercisesAdapter;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;

import io.github.douglasjunior.androidSimpleTooltip.ArrowDrawable;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * Acts as the listener for the filter sheet (onFiltersApplied, onFilterCleared) and the alert
 * sheet (onConfirm, onCancel2), so those callbacks work directly on this screen's fields.
 */
public class ExercisesActivity extends AppCompatActivity implements FilterFragment.FilterListener, GenericAlertFragment.GenericAlertListener {

    public Intent launchIntent;
    /**
     * clientId stays null if the launch intent has no "clientId" extra and is passed unchanged to
     * every request. The other three start as "" so string calls on them work before the intent or
     * onResume fills them, and checkInId is reassigned on each onResume.
     */
    public String clientId, dayValue = "", ids = "", checkInId = "";
    /**
     * Together with logMoreExerciseFlow these flags pick the endpoint in loadExercises.
     * performanceFlow also moves the load from onCreate to every onResume and decides where
     * checkInId comes from.
     */
    public boolean performanceFlow = false, personalized = false;

    public CardView verticalExercisesLayout, promoLayout, checkOutCard, noLogsLayout;
    public TextView promoInfo, promoTitle, exercisesTitle, promoSubtitle, promoButton, checkOutButton, workoutTimeText, woTimeInfoLabel, noLogsLabel, logMoreButton, checkInLabel;
    public LinearLayout upgradeTextLayout, level1Layout, backButtonLayout, checkInReportLayout;
    public RelativeLayout sponsoredFeedLayout;
    public ImageView promoImage, promoterPic, filterButton;

    public RecyclerView exercisesRecyclerView, verticalRecyclerView, horizontalRecyclerView;
    /**
     * Assigned only in onSuccess(ExercisesDO); the methods that read it are reached from that
     * handler, or from the filter button, which stays hidden until updateEmptyState has run.
     */
    public ExercisesDO exercisesData;
    /**
     * Set in onSuccess(TermsDO) before the alert sheet is shown, so onConfirm and onCancel2, which
     * that sheet's listener interface calls, find it filled.
     */
    public TermsDO terms;

    public PageIndicatorView pageIndicator;

    public String categoryId = "";
    public ImageButton backButton;
    public TextView navBarTitle;

    /**
     * Runs the delayed elapsed-time tasks posted by updateCheckOutTimer; it is bound to the looper
     * of the thread that constructs the activity.
     */
    public Handler uiHandler = new Handler();

    /**
     * makeSilentCall makes each onResume call logWorkout. It is forwarded to every screen opened
     * from here and can be replaced in onActivityResult.
     */
    public boolean makeSilentCall = false, logMoreExerciseFlow = false;
    /**
     * verticalScrollPosition is the first visible item of the horizontal exercises pager and picks
     * the promotion shown for that page; delaySeconds is the wait before the next timer task,
     * either 0 or 60.
     */
    public int verticalScrollPosition = 0, delaySeconds = 0;

    /**
     * Comma-separated lists sent with every load. updateEmptyState replaces both with the server's
     * applied filters when either of those is non-empty, and createFilterList splits filters to
     * mark selections in the sheet.
     */
    public String filters = "", bodyPartFilters = "";

    public SimpleTooltip tooltip;

    /**
     * Drives the promotions auto-scroll; removeCallbacks before each repost means a reload never
     * queues a second copy beside a pending one.
     */
    public Handler carouselHandler = new Handler();

    /**
     * Created once, on the first promotions carousel with more than one item, and reused
     * afterwards, which lets removeCallbacks find its pending posts.
     */
    public Runnable autoScrollRunnable;

    /**
     * First visible item of the promotions carousel; it keeps pageIndicator's selected dot in step
     * with scrolling.
     */
    public int horizontalScrollPosition = 0;

    public boolean hasPendingRefresh;

    /**
     * The check-out button's listener; CheckoutClickListener reaches the screen through it.
     */
    public abstract class CheckoutHolder implements View.OnClickListener {
        /**
         * Initialised when the anonymous subclass is constructed inside onCreate, so it points at
         * the enclosing screen for as long as the listener lives and CheckoutClickListener can use
         * it without a separate reference.
         */
        public final ExercisesActivity activity = ExercisesActivity.this;
    }

    /**
     * The delayed timer task; ElapsedTimeUpdater reaches the screen through it.
     */
    public abstract class TimerHolder implements Runnable {
        /**
         * Same capture for the timer task: each TimerHolder built in updateCheckOutTimer carries
         * the screen it was posted from.
         */
        public final ExercisesActivity activity = ExercisesActivity.this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays; it is
        // applied only when AppApplication.liveBuild is set, and before the content view is
        // inflated.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_exercises);

        // View lookup, intent reading and listener wiring share one try block, so an exception at
        // any step logs its message and skips every step after it, including the first load.
        try {
            promoLayout = findViewById(R.id.promoLayout);
            promoterPic = findViewById(R.id.promoterPic);
            upgradeTextLayout = findViewById(R.id.upgradeTxtLayout);
            promoButton = findViewById(R.id.promoBtn);
            promoInfo = findViewById(R.id.promoTxtInfo);
            promoTitle = findViewById(R.id.promoTxtTitle);
            promoSubtitle = findViewById(R.id.promoTxtSubtitle);
            promoImage = findViewById(R.id.promoImage);
            checkOutCard = findViewById(R.id.checkOutCard);
            checkOutButton = findViewById(R.id.checkOutBtn);
            workoutTimeText = findViewById(R.id.txtWorkoutTime);
            woTimeInfoLabel = findViewById(R.id.woTimeInfoL);
            level1Layout = findViewById(R.id.level1);
            exercisesRecyclerView = findViewById(R.id.exercisesRV);
            backButtonLayout = findViewById(R.id.backBtnLayout);
            navBarTitle = findViewById(R.id.navBarTitle);
            backButton = findViewById(R.id.backBtn);
            filterButton = findViewById(R.id.btnFilter);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExercisesActivity.this.finish();
                }
            });

            noLogsLayout = findViewById(R.id.noLogsLayout);
            noLogsLabel = findViewById(R.id.txtNoLogsLabel);
            logMoreButton = findViewById(R.id.btnLogMoreExercise);
            verticalRecyclerView = findViewById(R.id.verticalExercisesRV);
            sponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
            pageIndicator = findViewById(R.id.pageIndicator);
            horizontalRecyclerView = findViewById(R.id.horizontalRV);
            verticalExercisesLayout = findViewById(R.id.verticalExercisesLayout);
            exercisesTitle = findViewById(R.id.txtExercisesTitle);
            checkInReportLayout = findViewById(R.id.checkInReportLayout);
            checkInLabel = findViewById(R.id.lblCheckIn);

            launchIntent = getIntent();

            clientId = launchIntent.getStringExtra("clientId");

            if (getIntent().getStringExtra("title") != null) {
                getIntent().getStringExtra("title");
            }

            // Each string extra replaces its "" default only when present, so a missing extra
            // leaves an empty string rather than null.
            if (getIntent().getStringExtra("dayValue") != null) {
                dayValue = getIntent().getStringExtra("dayValue");
            }

            if (getIntent().getStringExtra("ids") != null) {
                ids = getIntent().getStringExtra("ids");
            }

            // Missing boolean extras read as false, so a bare launch takes the getWorkouts path
            // and loads from onCreate.
            performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);

            personalized = getIntent().getBooleanExtra("isPersonalized", false);

            makeSilentCall = getIntent().getBooleanExtra("makeSilentCall", false);

            if (getIntent().getStringExtra("categoryId") != null) {
                categoryId = getIntent().getStringExtra("categoryId");
            }

            if (getIntent().getStringExtra("categoryType") != null) {
                getIntent().getStringExtra("categoryType");
            }

            logMoreExerciseFlow = getIntent().getBooleanExtra("logMoreExerciseFlow", false);

            // Every data-dependent section starts hidden; populateExercises, setupHorizontalList,
            // updateEmptyState and updateCheckOutTimer reveal the parts that apply once a response
            // or workout state calls for them.
            UiHelper.hideViews(promoLayout, checkOutCard, filterButton, noLogsLayout, sponsoredFeedLayout, verticalExercisesLayout);

            checkOutButton.setOnClickListener(new CheckoutHolder() {
                @Override
                public void onClick(View view) {
                    // The CheckoutHolder subclass is passed as this into CheckoutClickListener,
                    // which reaches the enclosing screen through its activity field.
                    UiHelper.showConfirmDialog(ExercisesActivity.this, getResources().getString(R.string.lbl_record_workout_completed),
                            "Check Out", "Yes", "No", new CheckoutClickListener(this));
                }
            });

            filterButton.setOnClickListener(view -> {
                // The list goes into static FilterFragment fields rather than fragment arguments,
                // so it is rebuilt from the latest exercisesData and current filters, and
                // hasChanged is set, just before each show.
                FilterFragment.filters = createFilterList(ExercisesActivity.this);
                FilterFragment.hasChanged = true;

                new FilterFragment().show(getSupportFragmentManager(), "FILTER_SHEET");
            });

            // Opens a new copy of this screen with logMoreExerciseFlow and performanceFlow set, so
            // its loadExercises calls getExercisesToLog. The check-in id goes under "checkInID",
            // the key that screen's onResume reads in the performance flow.
            logMoreButton.setOnClickListener(view -> {
                Intent i = new Intent(ExercisesActivity.this, ExercisesActivity.class);
                i.putExtra("logMoreExerciseFlow", true);
                i.putExtra("performanceFlow", true);
                i.putExtra("checkInID", checkInId);
                i.putExtra("ids", ids);
                i.putExtra("clientId", clientId);
                i.putExtra("makeSilentCall", makeSilentCall);
                startActivity(i);
            });

            checkInReportLayout.setOnClickListener(view -> {
                // Opens the check-in report only when a check-in id is known; a null or "" id
                // makes the tap do nothing.
                if (checkInId != null && !checkInId.equalsIgnoreCase("")) {
                    Intent intent = new Intent(ExercisesActivity.this, CheckoutActivity.class);
                    intent.putExtra("checkInID", checkInId);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("performanceFlow", performanceFlow);

                    startActivity(intent);
                }
            });

            // Outside the performance flow the first load happens here with the global check-in
            // id; the performance flow loads in onResume instead, on every resume.
            if (!performanceFlow) {
                checkInId = AppApplication.checkedInId;
                loadExercises(clientId);
            }


            UiHelper.applyBoldFont(ExercisesActivity.this, navBarTitle, checkOutButton, workoutTimeText,
                    logMoreButton, exercisesTitle);

            UiHelper.applyRegularFont(ExercisesActivity.this, noLogsLabel);

            UiHelper.applyLightFont(ExercisesActivity.this, woTimeInfoLabel);

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

    }

    /**
     * Shows the exercises as a horizontal pager with one page per swipe, keeping the promotion
     * card matched to the page that comes to rest. It hides the vertical section and installs a
     * WorkoutExercisesAdapter built from the client, check-in and silent-call values. It then
     * resets to page 0 and ends with updateEmptyState.
     */
    public final void setupHorizontalList(String clientId) {
        try {
            UiHelper.hideViews(verticalExercisesLayout);

            UiHelper.showViews(exercisesRecyclerView);

            DisplayMetrics displayMetrics = new DisplayMetrics();

            WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            RecyclerView.Adapter woExercisesAdapter;

            exercisesRecyclerView.setLayoutManager(new LinearLayoutManager(ExercisesActivity.this, RecyclerView.HORIZONTAL, false));
            exercisesData.getWorkouts();
            woExercisesAdapter = new WorkoutExercisesAdapter(ExercisesActivity.this, clientId, checkInId,
                    makeSilentCall);

            exercisesRecyclerView.setAdapter(woExercisesAdapter);

            exercisesRecyclerView.setItemAnimator(new DefaultItemAnimator());

            exercisesRecyclerView.scrollToPosition(0);

            // SnapHelper.attachToRecyclerView throws if the list already has an OnFlingListener,
            // so it is cleared first; this lets a later response call this method again on the
            // same list.
            exercisesRecyclerView.setOnFlingListener(null);

            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(exercisesRecyclerView);

            // Promotion 0 matches the reset to page 0, and verticalScrollPosition is reset with
            // it.
            showPromotion(0);
            verticalScrollPosition = 0;

            exercisesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // The promotion changes only when scrolling stops, so a fling across several
                    // pages loads one promotion, for the page it lands on.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        // After the snap the first visible item is the resting page. Resting on
                        // the third page gives 2 and shows promotion 2, or a clamped one when
                        // there are fewer promotions.
                        verticalScrollPosition = layoutManager.findFirstVisibleItemPosition();

                        showPromotion(verticalScrollPosition);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    // Kept current during scrolling, but used to change the promotion only in the
                    // idle state.
                    verticalScrollPosition = layoutManager.findFirstVisibleItemPosition();
                }
            });

            updateEmptyState();
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Builds the vertical layout: an optional promotions carousel above a vertical
     * WorkoutExerciseAdapter list of exercisesData's workouts, then updateEmptyState. The carousel
     * appears only with at least one promotion, and page dots, snapping and auto-scroll only with
     * two or more.
     */
    public final void populateExercises(String clientId) {
        try {
            RecyclerView.Adapter<RecyclerView.ViewHolder> woExercisesAdapter;

            if (exercisesData.getPromotions() != null && exercisesData.getPromotions().size() > 0) {
                UiHelper.showViews(sponsoredFeedLayout);

                horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(ExercisesActivity.this, RecyclerView.HORIZONTAL, false));
                PromotionAdapter adapter = new PromotionAdapter(ExercisesActivity.this, exercisesData.getPromotions(), clientId);

                horizontalRecyclerView.setAdapter(adapter);

                if (exercisesData.getPromotions().size() > 1) {

                    UiHelper.showViews(pageIndicator);

                    horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());

                    PagerSnapHelper snapHelper = new PagerSnapHelper();

                    // Cleared before attaching for the same reason as in setupHorizontalList:
                    // attaching throws if a fling listener is already set, and each response runs
                    // this method again.
                    horizontalRecyclerView.setOnFlingListener(null);
                    snapHelper.attachToRecyclerView(horizontalRecyclerView);

                    // One dot per adapter item; both scroll callbacks move the selection to the
                    // first visible item.
                    pageIndicator.setCount(adapter.getItemCount());

                    horizontalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                                horizontalScrollPosition = layoutManager.findFirstVisibleItemPosition();
                                pageIndicator.setSelection(horizontalScrollPosition);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                            horizontalScrollPosition = layoutManager.findFirstVisibleItemPosition();
                            pageIndicator.setSelection(horizontalScrollPosition);
                        }
                    });

                    // Removing before posting leaves exactly one pending first run however often a
                    // response repeats this, due 3000 ms after the latest load.
                    if (autoScrollRunnable != null) {
                        carouselHandler.removeCallbacks(autoScrollRunnable);
                    }

                    if (autoScrollRunnable == null) {
                        autoScrollRunnable = new ExercisesAutoScrollTask(ExercisesActivity.this);
                    }

                    carouselHandler.postDelayed(autoScrollRunnable, 3000);
                } else {
                    // With exactly one promotion the dots are hidden and no auto-scroll is queued.
                    UiHelper.hideViews(pageIndicator);
                }
            } else {
                UiHelper.hideViews(sponsoredFeedLayout);
            }

            if (exercisesData.getWorkouts().size() > 0) {
                UiHelper.showViews(verticalExercisesLayout);
            } else {
                UiHelper.hideViews(verticalExercisesLayout);
            }

            // The horizontal pager is hidden because this layout shows the exercises in
            // verticalRecyclerView.
            UiHelper.hideViews(exercisesRecyclerView);

            verticalRecyclerView.setLayoutManager(new LinearLayoutManager(ExercisesActivity.this, RecyclerView.VERTICAL,
                    false));
            // A fresh adapter per response carries the current checkInId and flags, so a check-in
            // change picked up in onResume is applied on the next load.
            woExercisesAdapter = new WorkoutExerciseAdapter(ExercisesActivity.this, exercisesData.getWorkouts(), clientId,
                    checkInId, personalized, performanceFlow, makeSilentCall);

            verticalRecyclerView.setAdapter(woExercisesAdapter);
            verticalRecyclerView.setNestedScrollingEnabled(false);
            woExercisesAdapter.notifyDataSetChanged();

            updateEmptyState();
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Shows the promotion matching an exercise page, clamping position first. With promotions null
     * the card is hidden, and with an empty list nothing changes. A position past the end resets
     * to 0, and one equal to the size steps back one. E.g. with 3 promotions, position 5 shows
     * promotion 0, position 3 shows promotion 2 and position 1 shows promotion 1.
     */
    public final void showPromotion(int position) {
        try {
            if (exercisesData.getPromotions() != null && exercisesData.getPromotions().size() == 0)
                return;

            if (exercisesData.getPromotions() == null || exercisesData.getPromotions().size() <= position) {
                if (exercisesData.getPromotions() != null && exercisesData.getPromotions().size() < position) {
                    position = 0;
                } else if (exercisesData.getPromotions() != null && exercisesData.getPromotions().size() == position) {
                    position--;
                } else {
                    UiHelper.hideViews(promoLayout);
                    return;
                }
            }

            UiHelper.showViews(promoLayout);

            PromotionalDO promotion = exercisesData.getPromotions().get(position);

            // A promotion with empty title, description and image URL hides the card even though
            // its position is in range.
            if (promotion.getTitle().equals("") && promotion.getDescription().equals("") && promotion.getImageUrl().equals("")) {
                UiHelper.hideViews(promoLayout);
                return;
            } else {
                UiHelper.showViews(promoLayout);
            }

            // The action button is hidden for an empty action title, but its text is set either
            // way.
            if (promotion.getActionTitle().equals("")) {
                UiHelper.hideViews(promoButton);
            } else {
                UiHelper.showViews(promoButton);
            }

            promoButton.setText(promotion.getActionTitle());

            UiHelper.loadImage(ExercisesActivity.this, promoImage, promotion.getImageUrl());

            promoTitle.setText(promotion.getTitle());

            promoSubtitle.setText(promotion.getSubTitle());

            promoInfo.setText(promotion.getDescription());

            // The round promoter picture is loaded only for a non-empty small-picture URL;
            // otherwise the view is hidden.
            if (promotion.getSmallPic().equals("")) {
                UiHelper.hideViews(promoterPic);
            } else {
                UiHelper.showViews(promoterPic);
                UiHelper.loadRoundedImageFaded(ExercisesActivity.this, promoterPic, promotion.getSmallPic());
            }


            // promoLayout is one card reused for every promotion, so a promotion without a link
            // clears the listener; otherwise the previous promotion's click target would stay
            // attached.
            if (!promotion.getLink().equals("")) {
                promoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent;
                        // Only "TRAINER_PROFILE" and "WEB" act; any other link value makes the tap
                        // do nothing.
                        switch (promotion.getLink()) {
                            case "TRAINER_PROFILE":
                                intent = new Intent(ExercisesActivity.this, TrainerProfileActivity.class);
                                intent.putExtra("categoryId", promotion.getCategoryId());
                                intent.putExtra("TrainerId", promotion.getTrainerId());
                                intent.putExtra("makeSilentCall", makeSilentCall);

                                startActivity(intent);
                                break;
                            case "WEB":
                                String webURL = promotion.getWebURL();

                                // When appendData is "1" the URL gets a query with the stored user
                                // id ("0" if none is stored), the promotion id and the API key,
                                // e.g. U becomes U?CustomerUserId=<user id>&Id=<promotion
                                // id>&Auth=<key>.
                                if (promotion.getAppendData().equals("1")) {
                                    webURL = webURL.concat("?CustomerUserId="
                                            + TrainerPrefs.getInstance().getString(TrainerPrefs.userIdKey, "0")
                                            + "&Id=" + promotion.getId()
                                            + "&Auth=" + AppConstants.apiKey);
                                }

                                // isExternalLink "1" hands the URL to whichever app handles
                                // ACTION_VIEW, and a failure there, such as no such app, is only
                                // logged. Any other value, null included, opens the in-app web
                                // view with the URL, blog body and title.
                                if (promotion.getIsExternalLink() != null &&
                                        promotion.getIsExternalLink().equals("1")) {

                                    try {
                                        Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                                                Uri.parse(webURL));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Logger.log(e.getLocalizedMessage());
                                    }
                                } else {
                                    intent = new Intent(ExercisesActivity.this, ArcWebViewActivity.class);
                                    intent.putExtra("url", webURL);
                                    intent.putExtra("body", promotion.getBlogBody());
                                    intent.putExtra("title", promotion.getTitle());
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                });
            } else {
                promoLayout.setOnClickListener(null);
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onCancel2() {
        // Reads terms, so it depends on onSuccess(TermsDO) having run. In the options dialog,
        // button code -1 reopens the alert sheet with the same texts, and any other code finishes
        // the screen.
        UiHelper.showOptionsConfirmDialog(this, terms.getAlertnegative(), "Alert", "View & Accept",
                "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                        if (i == -1)
                            GenericAlertFragment.newInstance(terms.getAlertTitle(), terms.getAlertDescription(),
                                    terms.getAlertButtonText()).show(getSupportFragmentManager(), "ALERT_SHEET");
                        else
                            ExercisesActivity.this.finish();
                    }
                }, true, false);
    }

    @Override
    public void onConfirm() {
        // Sends acceptance of the "WORKOUT" terms for clientId and shows terms' positive text at
        // once, without waiting for the request's result.
        ApiClient apiClient = new ApiClient(ExercisesActivity.this);

        String userId = clientId;

        ApiClient.apiService.acceptTerms(AppConstants.apiKey, "application/x-www-form-urlencoded", userId,
                "WORKOUT", "1").enqueue(new AcceptTermsCallback(apiClient));

        UiHelper.showAlert(ExercisesActivity.this, terms.getAlertPositive(), "");
    }

    /**
     * Shows a progress dialog, then enqueues one of four requests, each carrying filters and
     * bodyPartFilters. The dialog is dismissed in onSuccess(ExercisesDO), onCheckout, onError and
     * onDestroy.
     */
    public final void loadExercises(String clientId) {
        UiHelper.showProgressDialog(this, "Please wait...", true);
        ApiClient apiClient = new ApiClient(ExercisesActivity.this);

        // performanceFlow with logMoreExerciseFlow calls getExercisesToLog with ids, and
        // performanceFlow alone calls getExercises with ids and checkInId. Otherwise personalized
        // calls getPersonlizedExercises with dayValue and checkInId, and the default calls
        // getWorkouts with ids.
        if (performanceFlow) {
            if (logMoreExerciseFlow) {
                ApiClient.apiService.getExercisesToLog(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        clientId, ids, filters, bodyPartFilters).enqueue(new ExerciseToLogCallback(apiClient));
            } else {
                ApiClient.apiService.getExercises(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        clientId, ids, checkInId, filters, bodyPartFilters).enqueue(new ExerciseGetCallback(apiClient));
            }
        } else {
            if (personalized) {
                ApiClient.apiService.getPersonlizedExercises(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        clientId, dayValue, checkInId, filters, bodyPartFilters)
                        .enqueue(new ExercisePersonalizedCallback(apiClient));
            } else {
                ApiClient.apiService.getWorkouts(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        clientId, ids, filters, bodyPartFilters).enqueue(new ExerciseLoggedCallback(apiClient));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the subscriber registered once,
        // and the handlers below run only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccess(ExercisesDO exercisesData) {
        try {
            UiHelper.dismissProgress(ExercisesActivity.this);

            this.exercisesData = exercisesData;

            if (exercisesData.getExerciseViewType().equals("HORIZONTAL")) {
                setupHorizontalList(clientId);
            } else {
                populateExercises(clientId);
            }

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO) {
        // Only a "success" status is logged; any other status is ignored here.
        if (responseDO.getStatus().equals("success")) {
            Logger.log("Data WO Logged!");
        }
    }

    @Subscribe
    public void onSuccess(TermsDO termsDO) {
        try {
            // terms is stored before the check so the sheet's callbacks can read it; the sheet
            // opens only when both title and description are non-empty.
            terms = termsDO;

            if (!termsDO.getAlertTitle().isEmpty() && !terms.getAlertDescription().isEmpty()) {
                GenericAlertFragment.newInstance(terms.getAlertTitle(), terms.getAlertDescription(),
                        terms.getAlertButtonText()).show(getSupportFragmentManager(), "ALERT_SHEET");
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onCheckout(CheckoutDO checkOutDO) {
        UiHelper.dismissProgress(ExercisesActivity.this);
        try {
            AppApplication.workoutInProgress = false;
            AppApplication.checkInTime = null;
            UiHelper.hideViews(checkOutCard);
            AppApplication.workoutStarted = false;
            AppApplication.workoutTitle = "";

            AppApplication.sessionRecorded = checkOutDO.getSessionRecorded();
            AppApplication.checkedInId = checkOutDO.getCheckInId();

            // Both lists rebind here so every row is redrawn after the shared workout state above
            // has changed.
            refreshAdapters();

            Intent intent = new Intent(ExercisesActivity.this, CheckoutActivity.class);
            intent.putExtra("checkInID", checkOutDO.getCheckInId());
            intent.putExtra("clientId", clientId);
            intent.putExtra("makeSilentCall", makeSilentCall);
            String rules = "", tips = "";

            // Rules and tips are each joined with newlines, e.g. rules A and B give "A\nB"; each
            // extra is added only when its list is non-empty.
            for (String rule : checkOutDO.getRules()) {
                rules += (rules == "" ? rule : "\n" + rule);
            }

            for (String tip : checkOutDO.getTips()) {
                tips += (tips == "" ? tip : "\n" + tip);
            }

            if (checkOutDO.getRules().size() > 0)
                intent.putExtra("rules", rules);
            if (checkOutDO.getTips().size() > 0)
                intent.putExtra("tips", tips);

            startActivity(intent);

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // In the performance flow the id comes from the "checkInID" extra, possibly null;
            // otherwise it comes from AppApplication.checkedInId, which onCheckout may just have
            // replaced.
            checkInId = performanceFlow ? getIntent().getStringExtra("checkInID")
                    : AppApplication.checkedInId;
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }

        if (!performanceFlow) {
            if (AppApplication.workoutInProgress) {
                // true means no delay, so while a workout is in progress every resume shows the
                // card and posts the first elapsed-time task at once.
                updateCheckOutTimer(true);
            }
        }

        // The performance flow reloads on every resume, so returning from a log-more or report
        // screen refetches the list.
        if (performanceFlow)
            loadExercises(clientId);

        // Each resume with makeSilentCall set sends logWorkout with ids as the workout id, so the
        // call repeats every time the screen comes back.
        if (makeSilentCall) {
            ApiClient apiClient = new ApiClient(ExercisesActivity.this);

            String workoutId = ids;

            apiClient.logWorkout(checkInId, workoutId, categoryId, clientId);
        }
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // The progress dialog is closed and the message logged, and the screen keeps whatever it
        // showed before.
        UiHelper.dismissProgress(ExercisesActivity.this);

        Logger.log(errorResponse.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        UiHelper.dismissProgress(ExercisesActivity.this);

        // The carousel runnable is removed so the handler keeps no pending post of it after the
        // screen is destroyed.
        if (autoScrollRunnable != null)
            carouselHandler.removeCallbacks(autoScrollRunnable);
    }

    /**
     * Shows or hides the check-out card from AppApplication.workoutInProgress. While a workout is
     * in progress, it posts a TimerHolder that runs ElapsedTimeUpdater on the UI thread.
     * applyDelay true posts it at once (0 ms); false waits 60 s, 60 × 1000 = 60000 ms.
     */
    public final void updateCheckOutTimer(boolean applyDelay) {
        try {
            if (AppApplication.workoutInProgress) {

                UiHelper.showViews(checkOutCard);
            }

            if (!applyDelay)
                delaySeconds = 60;
            else
                delaySeconds = 0;

            if (AppApplication.workoutInProgress)
                uiHandler.postDelayed(new TimerHolder() {
                    @Override
                    public void run() {
                        // Because uiHandler runs on the thread that created the activity, the main
                        // thread, runOnUiThread runs the updater straight away here.
                        ExercisesActivity.this.runOnUiThread(new ElapsedTimeUpdater(this));
                    }
                }, delaySeconds * 1000);
            else if (!AppApplication.workoutInProgress) {
                UiHelper.hideViews(checkOutCard);
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Builds the sheet's entries from exercisesData's comma-separated filter names, marking those
     * that appear in activity.filters, so it needs exercisesData set. E.g. "Chest,Legs,Arms" with
     * applied "Legs" gives Chest unselected, Legs selected and Arms unselected. Matching is exact
     * and case-sensitive, and spaces around commas stay part of a name.
     */
    public static List<AppFilterDO> createFilterList(ExercisesActivity activity) {
        List<AppFilterDO> list = new ArrayList<AppFilterDO>();

        String[] filtersArr = activity.exercisesData.getFilters().split(",");
        List<String> appliedFilters = Arrays.asList(activity.filters.split(","));

        for (int i = 0; i < filtersArr.length; i++) {
            AppFilterDO data = new AppFilterDO(filtersArr[i], false);

            if (appliedFilters.contains(data.getTitle())) {
                data.setSelected(true);
            }
            list.add(data);
        }

        return list;
    }

    /**
     * Brings the screen in line with exercisesData: it restarts the check-out timer outside the
     * performance flow and shows the filter button only when filters or body-part filters exist.
     * It then sets the empty and log-more states and shows the check-in report only in the
     * performance flow.
     */
    public final void updateEmptyState() {
        try {
            if (!performanceFlow) {
                if (AppApplication.workoutInProgress) {
                    updateCheckOutTimer(true);
                }
            }

            if (TextUtils.isEmpty(exercisesData.getFilters()) && exercisesData.getBodyPartFilters().size() <= 0) {
                UiHelper.hideViews(filterButton);
            } else {
                UiHelper.showViews(filterButton);

                // The icon follows the server's applied filters; when present they are also copied
                // into filters and bodyPartFilters, so the next load and the sheet start from
                // them.
                if (TextUtils.isEmpty(exercisesData.getAppliedFilters()) && TextUtils.isEmpty(exercisesData.getAppliedBodyPartFilters())) {
                    filterButton.setImageResource(R.drawable.filter_not_applied);
                } else {
                    filters = exercisesData.getAppliedFilters();
                    bodyPartFilters = exercisesData.getAppliedBodyPartFilters();
                    filterButton.setImageResource(R.drawable.filter_applied);
                }

                // showFilterTooltip does nothing once its preference flag is set, so repeated
                // calls here show the hint at most once.
                showFilterTooltip();

            }

            // In the performance flow, apart from log-more, the log button always shows. An empty
            // list gets the no-log text and "Log Exercises Now", while a non-empty or null list
            // hides the label and offers "Log More Exercises Now".
            if (performanceFlow && !logMoreExerciseFlow) {
                if (exercisesData.getWorkouts() != null && exercisesData.getWorkouts().size() == 0) {
                    UiHelper.showViews(noLogsLayout);
                    UiHelper.showViews(noLogsLabel);
                    noLogsLabel.setText("No log data available");
                    logMoreButton.setText("Log Exercises Now");
                } else {
                    UiHelper.showViews(noLogsLayout);
                    UiHelper.hideViews(noLogsLabel);
                    logMoreButton.setText("Log More Exercises Now");
                }
            } else {
                // In all other cases null or empty workouts show "No exercises found" without the
                // log button, and the vertical section is hidden in VERTICAL mode; otherwise the
                // empty box is hidden.
                if (exercisesData.getWorkouts() == null || exercisesData.getWorkouts().size() == 0) {
                    UiHelper.showViews(noLogsLayout, noLogsLabel);
                    noLogsLabel.setText("No exercises found");
                    UiHelper.hideViews(logMoreButton);

                    if (exercisesData.getExerciseViewType().equals("VERTICAL")) {
                        UiHelper.hideViews(verticalExercisesLayout);
                    }
                } else {
                    UiHelper.hideViews(noLogsLayout);

                    if (exercisesData.getExerciseViewType().equals("VERTICAL")) {
                        UiHelper.showViews(verticalExercisesLayout);
                    }
                }

            }

            if (performanceFlow) {
                UiHelper.showViews(checkInReportLayout);
            } else {
                UiHelper.hideViews(checkInReportLayout);
            }

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onFiltersApplied(String filterList, String bodyPartsFilterList) {
        // Both lists are replaced, the icon shows whether either is non-empty, and the list is
        // refetched with them.
        filters = filterList;
        bodyPartFilters = bodyPartsFilterList;

        if (TextUtils.isEmpty(filters) && TextUtils.isEmpty(bodyPartFilters))
            filterButton.setImageResource(R.drawable.filter_not_applied);
        else
            filterButton.setImageResource(R.drawable.filter_applied);

        loadExercises(clientId);
    }

    @Override
    public void onFilterCleared(String filterList) {
        // Only filters is replaced: bodyPartFilters keeps its value and is still sent with the
        // reload, and the icon depends on filters alone.
        filters = filterList;

        if (TextUtils.isEmpty(filters))
            filterButton.setImageResource(R.drawable.filter_not_applied);
        else
            filterButton.setImageResource(R.drawable.filter_applied);

        loadExercises(clientId);
    }

    /**
     * Rebinds both lists in place. The recycled pool is cleared so no cached row is reused, the
     * same adapter is swapped back in, the layout manager is set again and every row is notified.
     * A list with no adapter is skipped.
     */
    public final void refreshAdapters() {
        try {
            if (exercisesRecyclerView != null && exercisesRecyclerView.getAdapter() != null) {
                RecyclerView.Adapter adapter = (WorkoutExercisesAdapter) exercisesRecyclerView.getAdapter();
                RecyclerView.LayoutManager manager = exercisesRecyclerView.getLayoutManager();

                exercisesRecyclerView.getRecycledViewPool().clear();
                exercisesRecyclerView.swapAdapter(adapter, false);
                exercisesRecyclerView.setLayoutManager(manager);
                adapter.notifyDataSetChanged();
            }

            if (verticalRecyclerView != null && verticalRecyclerView.getAdapter() != null) {

                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (WorkoutExerciseAdapter) verticalRecyclerView.getAdapter();
                RecyclerView.LayoutManager manager = verticalRecyclerView.getLayoutManager();

                verticalRecyclerView.getRecycledViewPool().clear();
                verticalRecyclerView.swapAdapter(adapter, false);
                verticalRecyclerView.setLayoutManager(manager);
                adapter.notifyDataSetChanged();
            }
        }
        catch (Exception ex)
        {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    // Shows the filter hint once; the tooltip builder's defaults are filled in here before it is shown.
    public final void showFilterTooltip() {
        // The preference flag makes this a one-time hint; it is saved as soon as the show is
        // posted, not when the tooltip appears.
        if (!TrainerPrefs.getInstance().getBoolean(TrainerPrefs.woFilterTooltipKey, false)) {
            SimpleTooltip.Builder builder = new SimpleTooltip.Builder(this);
            ImageView anchor = (ImageView) (builder.anchorView = filterButton);
            builder.text = "Click to filter exercises";
            // Gravity and colours are set straight on the builder; the steps below replace only
            // fields still at zero or below with the library's default resources.
            builder.gravity = 80;
            builder.overlayMatchParent = true;
            builder.animated = true;
            builder.backgroundColor = -1;
            builder.arrowColor = -1;
            builder.textColor = -16777216;
            builder.transparentOverlay = true;
            Context context = builder.context;
            if (context == null) {
                throw new IllegalArgumentException("Context not specified.");
            }
            if (anchor == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            if (-1 == 0) {
                builder.backgroundColor = SimpleTooltipUtils.getColor(context, SimpleTooltip.mDefaultBackgroundColorRes);
            }
            if (builder.textColor == 0) {
                builder.textColor = SimpleTooltipUtils.getColor(builder.context, SimpleTooltip.mDefaultTextColorRes);
            }
            // With no custom content view, a TextView with the default text appearance and the
            // chosen colours is created. API 23 and later use the one-argument setTextAppearance,
            // older versions the one taking a Context.
            if (builder.contentView == null) {
                TextView textView = new TextView(builder.context);
                int textAppearance = SimpleTooltip.mDefaultTextAppearanceRes;
                if (Build.VERSION.SDK_INT >= 23) {
                    textView.setTextAppearance(textAppearance);
                } else {
                    textView.setTextAppearance(textView.getContext(), textAppearance);
                }
                textView.setBackgroundColor(builder.backgroundColor);
                textView.setTextColor(builder.textColor);
                builder.contentView = textView;
            }
            if (builder.arrowColor == 0) {
                builder.arrowColor = SimpleTooltipUtils.getColor(builder.context, SimpleTooltip.mDefaultArrowColorRes);
            }
            // Margin, padding, animation padding, animation duration and, further down, overlay
            // offset fall back to default dimension or integer resources only when still negative
            // or zero, as each test checks.
            if (builder.margin < 0.0F) {
                builder.margin = builder.context.getResources().getDimension(SimpleTooltip.mDefaultMarginRes);
            }
            if (builder.padding < 0.0F) {
                builder.padding = builder.context.getResources().getDimension(SimpleTooltip.mDefaultPaddingRes);
            }
            if (builder.animationPadding < 0.0F) {
                builder.animationPadding = builder.context.getResources().getDimension(SimpleTooltip.mDefaultAnimationPaddingRes);
            }
            if (builder.animationDuration == 0L) {
                builder.animationDuration = builder.context.getResources().getInteger(SimpleTooltip.mDefaultAnimationDurationRes);
            }
            if (builder.showArrow) {
                // When arrowDirection is 4 it is derived from gravity: 17 and 80 give 1, 48 gives
                // 3, 8388611 gives 2 and 8388613 gives 0, while any other gravity throws. With the
                // 80 set above it becomes 1.
                if (builder.arrowDirection == 4) {
                    int gravity = builder.gravity;
                    int arrowDirection;
                    if (gravity != 17) {
                        if (gravity == 48) {
                            arrowDirection = 3;
                        } else if (gravity != 80) {
                            if (gravity != 8388611) {
                                if (gravity != 8388613) {
                                    throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
                                }
                                arrowDirection = 0;
                            } else {
                                arrowDirection = 2;
                            }
                        } else {
                            arrowDirection = 1;
                        }
                    } else {
                        arrowDirection = 1;
                    }
                    builder.arrowDirection = arrowDirection;
                }
                // Arrow drawable and arrow size also default only when unset, using the colour and
                // direction resolved above.
                if (builder.arrowDrawable == null) {
                    builder.arrowDrawable = new ArrowDrawable(builder.arrowColor, builder.arrowDirection);
                }
                if (builder.arrowWidth == 0.0F) {
                    builder.arrowWidth = builder.context.getResources().getDimension(SimpleTooltip.mDefaultArrowWidthRes);
                }
                if (builder.arrowHeight == 0.0F) {
                    builder.arrowHeight = builder.context.getResources().getDimension(SimpleTooltip.mDefaultArrowHeightRes);
                }
            }
            int highlightShape = builder.highlightShape;
            // A highlightShape outside 0 to 1 falls back to 0.
            if (highlightShape < 0 || highlightShape > 1) {
                builder.highlightShape = 0;
            }
            if (builder.overlayOffset < 0.0F) {
                builder.overlayOffset = builder.context.getResources().getDimension(SimpleTooltip.mDefaultOverlayOffsetRes);
            }
            SimpleTooltip newTooltip = new SimpleTooltip(builder);
            // The tooltip is stored before the dismissed check, so the field refers to it even if
            // that check throws.
            tooltip = newTooltip;
            if (newTooltip.dismissed) {
                throw new IllegalArgumentException("Tooltip has ben dismissed.");
            }
            // The location and auto-dismiss layout listeners are added to the content layout's
            // tree observer before the show is posted to the root view, so both are in place for
            // the first layout pass after it runs.
            newTooltip.mContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(newTooltip.mLocationLayoutListener);
            newTooltip.mContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(newTooltip.mAutoDismissLayoutListener);
            newTooltip.mRootView.post(new SimpleTooltip.ShowRunnable(newTooltip));

            TrainerPrefs.getInstance().saveBoolean(TrainerPrefs.woFilterTooltipKey, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // onActivityResult runs before the following onResume, so the performanceFlow read here
        // decides that resume's check-in source and whether it reloads. Both codes must be 100;
        // any other result leaves the fields unchanged.
        if (resultCode == 100 && requestCode == 100) {
            checkInId = data.getStringExtra("checkInId");
            makeSilentCall = data.getBooleanExtra("makeSilentCall", false);
            performanceFlow = data.getBooleanExtra("performanceFlow", false);
        }
    }
}
