/*
 * Shows one client's diet plan for a chosen date and totals the nutrients of the meal items
 * recorded that day. onCreate binds the views, sets recordDate from the intent or to today, and
 * wires the back button and date picker. onResume and the date picker both call fetchDietPlan,
 * which sends a request using customerUserId and the date and shows a progress dialog. Results
 * come back through EventBus while the activity is registered between onStart and onStop.
 * successResponse builds the list adapter, shows or hides sections depending on whether the plan
 * has any groups, and calls updateNutritionTotals; onErrorEvent only closes the progress dialog.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rd.PageIndicatorView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.common.AppConstants;
import app.common.DietActionHandler;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.fitness.trainer.ui.dashboard.clients.diet.DietPlanAdapter;
import app.client.profile.DietPlanCallback;
import app.client.profile.ProfileClient;

public class DietPlanActivity extends AppCompatActivity {

    /**
     * Adapter position of the video whose player onPause pauses; it starts at 0 and nothing in
     * this class changes it.
     */
    public int playingPosition = 0;
    public TextView screenTitle, manualGoalLabel, changePlanButton, getPlanButton, emptyLabel, planAssignedDateText, calculateGoalLabel;
    public TextView reminderLabel, reminderMessage;
    public TextView caloriesLabel, earnedCaloriesText, proteinText, proteinLabel, carbsText, carbsLabel, fatsText, fatsLabel, fibersText, fibersLabel;
    public TextView createdByLabel, createdByText, dateSelectedText;
    public ImageButton backButton;
    public RelativeLayout headerLayout, reminderLayout, sponsoredFeedLayout;
    public CardView reminderCard;
    public RecyclerView dietRecycler, horizontalRecycler;
    public LinearLayout planDetailsLayout, reminderTitleLayout, createdByLayout, emptyLayout, earnedLayout;
    public TextView setCaloriesButton, planTitleLabel;
    public ImageView titleImage, reminderImage, otherImage, profileImage;
    public DietPlanAdapter dietPlanAdapter;
    public PageIndicatorView pageIndicator;
    public Switch reminderSwitch;
    public ProgressBar caloriesMeter;
    public RelativeLayout backButtonLayout;
    public View headerDivider;
    /**
     * Written by the DietActionHandler callbacks that successResponse passes to the adapter; this
     * class itself never reads them.
     */
    public int selectedGroupIndex, selectedItemIndex;
    ArrayList<String> titleList = new ArrayList<>(), protienList = new ArrayList<>(), carbsList = new ArrayList<>(), fatsList = new ArrayList<>();
    /**
     * Date in yyyy-MM-dd form sent with every fetch and handed to each new adapter; onCreate
     * always sets it before the first onResume reads it.
     */
    public String recordDate = "";
    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 40.0 becomes "40", 12.5
     * stays "12.5" and 7.126 becomes "7.13".
     */
    public DecimalFormat df = new DecimalFormat("#.##");
    /**
     * Running sums filled by updateNutritionTotals and shown in the earned-nutrient labels.
     */
    public double totalCalories = 0.0, totalProtein = 0.0, totalCarbs = 0.0, totalFats = 0.0, totalFibers = 0.0;
    /**
     * Taken from the "customerUserId" intent extra and sent unchanged with every fetch; it stays
     * null if the extra is missing.
     */
    public String customerUserId = "";
    public CustomerDietPlanDO customerDietPlan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window, but only when
        // liveBuild is set.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_diet_plan);

        // Any exception here is logged and the rest of the setup is skipped, so listeners bound
        // after the failing line stay unattached.
        try {
            headerDivider = findViewById(R.id.headerDiv);
            reminderTitleLayout = findViewById(R.id.reminderTitle);
            headerLayout = findViewById(R.id.dietHeaderLay);
            setCaloriesButton = findViewById(R.id.btnSetCalories);
            manualGoalLabel = findViewById(R.id.lblManuallySetGoal);
            changePlanButton = findViewById(R.id.btnChangePlan);
            calculateGoalLabel = findViewById(R.id.lblCalaculateGoal);
            emptyLayout = findViewById(R.id.emptyLayout);
            getPlanButton = findViewById(R.id.btnGetPlan);
            emptyLabel = findViewById(R.id.emptyL);
            createdByLayout = findViewById(R.id.createdByLayout);
            planDetailsLayout = findViewById(R.id.planDetailsLayout);
            createdByText = findViewById(R.id.txtCreatedBy);
            profileImage = findViewById(R.id.dp);
            createdByLabel = findViewById(R.id.createdByL);
            planAssignedDateText = findViewById(R.id.planAssignedDate);
            planTitleLabel = findViewById(R.id.planTitleL);
            titleImage = findViewById(R.id.titleImg);
            screenTitle = findViewById(R.id.screenTitle);
            dateSelectedText = findViewById(R.id.txtDateSelected);
            backButtonLayout = findViewById(R.id.backBtnLayout);
            backButton = findViewById(R.id.backBtn);
            dietRecycler = findViewById(R.id.dietRV);
            sponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
            pageIndicator = findViewById(R.id.pageIndicator);
            horizontalRecycler = findViewById(R.id.horizontalRV);

            reminderCard = findViewById(R.id.dietReminderCV);
            reminderLayout = findViewById(R.id.dietReminderRL);
            reminderMessage = findViewById(R.id.lblReminderMsg);
            reminderLabel = findViewById(R.id.lblReminder);
            reminderSwitch = findViewById(R.id.remiderStatusTB);

            reminderImage = findViewById(R.id.reminderImg);
            otherImage = findViewById(R.id.otherImg);

            earnedLayout = findViewById(R.id.earnedLinear);
            caloriesLabel = findViewById(R.id.lblCalories);
            earnedCaloriesText = findViewById(R.id.lblEarnedCalories);
            caloriesMeter = findViewById(R.id.caloriesMeter);
            proteinText = findViewById(R.id.txtProtein);
            proteinLabel = findViewById(R.id.lblProtein);
            carbsText = findViewById(R.id.txtCarbs);
            carbsLabel = findViewById(R.id.lblCarbs);
            fatsText = findViewById(R.id.txtFats);
            fatsLabel = findViewById(R.id.lblFats);
            fibersText = findViewById(R.id.txtFibers);
            fibersLabel = findViewById(R.id.lblFibers);

            // The underline marks the date label as the control that opens the date picker.
            dateSelectedText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            customerUserId = getIntent().getStringExtra("customerUserId");

            // A non-empty "recordDate" extra is used as given. If it does not parse as yyyy-MM-dd,
            // the label shows the raw string, but recordDate keeps that same string and it is
            // still what gets sent to the API.
            if (getIntent().getStringExtra("recordDate") != null && !getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                recordDate = getIntent().getStringExtra("recordDate");
                try {
                    String tempDate = UiHelper.formatDate(UiHelper.parseDate(recordDate, "yyyy-MM-dd"), "dd MMM yyyy");
                    dateSelectedText.setText(tempDate);
                } catch (Exception e) {
                    dateSelectedText.setText(recordDate);
                }
            } else {
                // With no date extra, today's date is used, in the API form for the request and in
                // the dd MMM yyyy form for the label.
                recordDate = UiHelper.formatDate(new Date(), "yyyy-MM-dd");
                String tempDate = UiHelper.formatDate(new Date(), "dd MMM yyyy");
                dateSelectedText.setText(tempDate);
            }

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the screen was opened with screen="notification", back opens the home
                    // page if a user ID is stored in prefs, or sign-in with isSignIn otherwise.
                    // Every path ends in finish().
                    if (getIntent().getStringExtra("screen") != null && getIntent().getStringExtra("screen").trim().equalsIgnoreCase("notification")) {
                        Intent goIntent;
                        if (!TrainerPrefs.getInstance().getString(TrainerPrefs.userIdKey, "").equals("")) {
                            goIntent = new Intent(DietPlanActivity.this, AppHomePageActivity.class);
                        } else {
                            goIntent = new Intent(DietPlanActivity.this, SignInActivity.class);
                            goIntent.putExtra("isSignIn", true);
                        }
                        startActivity(goIntent);
                    }
                    finish();
                }
            });
            UiHelper.applyBoldFont(this, screenTitle, changePlanButton, getPlanButton, setCaloriesButton, reminderMessage);
            UiHelper.applyRegularFont(this, planAssignedDateText, createdByLabel, createdByText, proteinText, carbsText, fatsText, fibersText, caloriesLabel, dateSelectedText);
            UiHelper.applyLightFont(this, reminderLabel, proteinLabel, carbsLabel, fatsLabel, fibersLabel, earnedCaloriesText, calculateGoalLabel, manualGoalLabel);

            // These stay hidden until a response arrives. Only a non-empty plan shows
            // dateSelectedText again, so the date picker cannot be reached until one such response
            // has come in. The empty branch never hides the label, so once shown it stays visible.
            UiHelper.hideViews(headerLayout, headerDivider, planDetailsLayout, dateSelectedText, changePlanButton, emptyLayout, reminderCard, earnedLayout, otherImage, reminderImage);

            setCaloriesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            dateSelectedText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The calendar starts at the current moment, so the dialog opens on today and
                    // that moment also serves as the upper bound below.
                    final Calendar myCalendar = Calendar.getInstance();
                    DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // DatePicker gives a zero-based month, the same as Calendar.MONTH, so
                            // it is passed through unchanged.
                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            myCalendar.set(Calendar.MONTH, month);
                            myCalendar.set(Calendar.YEAR, year);
                            // The stored date and its label change here, then the plan for the
                            // new date is fetched with recordDate.
                            recordDate = UiHelper.formatDate(myCalendar.getTime(), "yyyy-MM-dd");
                            String tempDate = UiHelper.formatDate(myCalendar.getTime(), "dd MMM yyyy");
                            dateSelectedText.setText(tempDate);
                            fetchDietPlan(recordDate);
                        }
                    };

                    DatePickerDialog pickerDialog = new DatePickerDialog(DietPlanActivity.this, datePicker,
                            myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    // Setting the maximum to now stops the user from picking a future date.
                    pickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
                    pickerDialog.show();
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Called on every onResume and after each date pick. Each call sends a new request and shows
     * the progress dialog again, and earlier requests are not cancelled, so overlapping responses
     * each reach successResponse.
     */
    public final void fetchDietPlan(String date) {
        // The call uses the static profileApi, and the new client is given only to the
        // DietPlanCallback that handles the reply.
        ProfileClient client = new ProfileClient(this, DietPlanActivity.class.getName());
        ProfileClient.profileApi.getDietPlan(AppConstants.apiKey, "application/x-www-form-urlencoded", customerUserId, date).enqueue(new DietPlanCallback(client));
        UiHelper.showProgressDialog(this, "Please wait...", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the video at playingPosition in the horizontal list without releasing the
            // player. If the adapter is unset or that position has no laid-out view, the exception
            // is caught and logged.
            if (horizontalRecycler.getAdapter().getItemCount() > 0) {
                PlayerView playerView = (PlayerView) horizontalRecycler.getLayoutManager().findViewByPosition(playingPosition).findViewById(R.id.videoView);
                if (playerView.getPlayer() != null) {
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog belongs to this activity, so it is closed here so it does not
        // outlive it.
        UiHelper.dismissProgress(this);
    }

    public Handler handler = new Handler();

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start right after onCreate and again on each return to the foreground,
        // so the plan for recordDate is reloaded every time.
        fetchDietPlan(recordDate);
    }

    @Override
    public void onStart() {
        // onStart runs before onResume, so the subscriber is already registered when onResume
        // sends its first request.
        super.onStart();
        // Register to receive messages.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A response that arrives while the activity is stopped is not delivered here; the fetch
        // in the next onResume asks for it again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void successResponse(CustomerDietPlanDO response) {
        try {
            customerDietPlan = response;
            dietRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            dietPlanAdapter = new DietPlanAdapter(this, customerDietPlan.getDietPlanList(), recordDate, new DietActionHandler() {
                @Override
                public void showRange(Context context, String minRange, int selectedSubItemIndex, int selectedItemIndex) {
                    // showRange stores its sub-item index as the group index and its item index as
                    // the item index; showClientSummary below overwrites only the group index,
                    // with parentIndex.
                    selectedGroupIndex = selectedSubItemIndex;
                    DietPlanActivity.this.selectedItemIndex = selectedItemIndex;
                }

                @Override
                public void showDietPlan(Context context, String userId, DietList dietList) {

                }

                @Override
                public void showFullProfile(Context context, String customerUserId, String displayName, String profileImage, String emailId, String memberSince, String paidAmount, String title, String currencyCode, String sessionId, String lastSessionTime, String programFeedback, boolean isFromRating, int parentIndex, int childIndex) {

                }

                @Override
                public void showContactDetails(Context context, String customerUserId, String displayName, String profileImage, String emailId, String mobileNumber) {
                }

                @Override
                public void showMessage(Context context, String message) {

                }

                @Override
                public void showClientSummary(Context context, String customerUserId, String displayName, String profileImage, String userRole, String emailId, String mobileNumber, int parentIndex, int childIndex) {
                    selectedGroupIndex = parentIndex;
                }
            }, true);
            dietRecycler.setAdapter(dietPlanAdapter);
            dietRecycler.setNestedScrollingEnabled(false);
            // The dialog is closed before the show/hide branch, so it stays closed even if that
            // branch throws.
            UiHelper.dismissProgress(this);
            String dietPlanId = customerDietPlan.getDietPlanId();

            // A plan with at least one group shows the header, list and totals and hides the empty
            // layout. An empty plan hides them and shows the empty layout.
            if (response.getDietPlanList().size() > 0) {
                UiHelper.showViews(dateSelectedText, headerDivider, headerLayout);
                UiHelper.showViews(dietRecycler, earnedLayout);
                UiHelper.hideViews(emptyLayout, changePlanButton);
                UiHelper.hideViews(reminderCard);
                UiHelper.hideViews(reminderImage, otherImage);
                updateNutritionTotals(customerDietPlan);
            } else {
                UiHelper.hideViews(headerDivider, headerLayout, dietRecycler, changePlanButton, reminderCard, earnedLayout, reminderImage, otherImage);
                UiHelper.showViews(emptyLayout);
            }
        } catch (Exception e) {
            UiHelper.dismissProgress(this);
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Adds up the nutrient strings of meal items across all groups, counting only items with a
     * non-empty recordId and skipping blank or null values. For example, recorded items with
     * calories "120" and "80.5" plus an unrecorded item with "300" give 200.5, shown as "200.5
     * kcal". A non-numeric value throws, leaving the sums partial and the labels unchanged.
     */
    public final void updateNutritionTotals(CustomerDietPlanDO dietPlan) {
        try {
            // The sums live in fields, so they are zeroed first. Without this, totals from a
            // previously viewed date would add onto the new ones.
            totalCalories = 0.0;
            totalProtein = 0.0;
            totalCarbs = 0.0;
            totalFats = 0.0;
            totalFibers = 0.0;
            for (int i = 0; i < dietPlan.getDietPlanList().size(); i++) {
                if (dietPlan.getDietPlanList().get(i).getMealItems().size() > 0) {
                    for (int ii = 0; ii < dietPlan.getDietPlanList().get(i).getMealItems().size(); ii++) {
                        if (dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getRecordId() != null && !dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getRecordId().equalsIgnoreCase("")) {
                            if (dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getCalories() != null && !dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getCalories().equalsIgnoreCase(
                                    ""))
                                totalCalories = totalCalories + Double.parseDouble(String.valueOf(dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getCalories()));
                            if (dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getProtiensInGms() != null && !dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getProtiensInGms().equalsIgnoreCase(
                                    ""))
                                totalProtein = totalProtein + Double.parseDouble(String.valueOf(dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getProtiensInGms()));
                            if (dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getCarbsInGms() != null && !dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getCarbsInGms().equalsIgnoreCase(
                                    ""))
                                totalCarbs = totalCarbs + Double.parseDouble(String.valueOf(dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getCarbsInGms()));
                            if (dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getFatsInGms() != null && !dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getFatsInGms().equalsIgnoreCase(
                                    ""))
                                totalFats = totalFats + Double.parseDouble(String.valueOf(dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getFatsInGms()));
                            if (dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getFibersInGms() != null && !dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getFibersInGms().equalsIgnoreCase(
                                    ""))
                                totalFibers = totalFibers + Double.parseDouble(String.valueOf(dietPlan.getDietPlanList().get(i).getMealItems().get(ii).getFibersInGms()));
                        }
                    }
                }
            }

            // Each total is formatted with df, so whole numbers show with no decimals and
            // fractions are cut to two places.
            earnedCaloriesText.setText(df.format(totalCalories) + " kcal");
            proteinText.setText(df.format(totalProtein) + " gm");
            carbsText.setText(df.format(totalCarbs) + " gm");
            fatsText.setText(df.format(totalFats) + " gm");
            fibersText.setText(df.format(totalFibers) + " gm");

            // The calorie meter is hidden after every update, so only the text totals are shown.
            UiHelper.hideViews(caloriesMeter);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
