/*
 * Shows one diet plan as a list of days, along with its nutrient totals, its note and its
 * assignment details, and lets the trainer assign it, notify a client, edit the note, view history
 * or change the plan. The flow is onCreate (binds views, builds the current week's dates, reads
 * the intent extras), then onResume (requests the plan days), then onPlanDaysLoaded (fills and
 * shows or hides each section). The plan id, client id, client type and screen type set in
 * readIntentExtras decide both what is requested and which controls appear. Saving a note,
 * deleting a plan and notifying a client set flags before the request goes out. onSuccessEvent or
 * onDayNoteAdded then reads and clears those flags when the response arrives.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.AssignPlanClientListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.workout.plan.ui.OptionListener;
import app.trainer.diet.adapter.DietPlanDaysAdapter;
import app.network.callback.ClientRepository;
import app.trainer.api.DietStatusCallback;
import app.trainer.api.DietPlanRepository;
import app.trainer.api.DietPlanDaysCallback;

/**
 * Is the click handler for its own buttons, the listener for diet-plan repository results and the
 * receiver of edited text from the OptionListener dialog. Results can come in through those
 * listener methods or as EventBus events.
 */
public class DietPlanDaysActivity extends AppCompatActivity implements View.OnClickListener, DietPlanRepository.DietPlanListener, OptionListener.OptionCallback {

    public DietPlanDaysDO planData;
    public NestedScrollView scrollView;
    public ImageButton backButton;
    public RecyclerView daysRecyclerView;
    public TextView notifyButton, assignDietListButton, viewHistoryButton, noDataText, caloriesLabel, proteinLabel, carbsLabel, fatsLabel, fibersLabel, screenHeading, dietNameText, assignDietText, earnedCaloriesText, noteTitleText, noteText, createdByText, changePlanText, proteinText, carbsText, fatsText, fibersText;
    public ImageView editNoteButton, analysisButton;
    public RelativeLayout mainContainer, assignDietLayout,changePlanLayout;
    public LinearLayout navBarLayout, earnedLayout, noteContainer;
    public Intent intent;
    public ProgressBar caloriesMeter;
    /**
     * Every string field starts as "" so that equalsIgnoreCase calls on it never throw when an
     * extra is absent. readIntentExtras overwrites a field only when its extra is present and
     * non-empty.
     */
    public String screenType = "", planId = "", planName = "", pendingNote = "", clientType = "", clientId = "", clientName = "", clientAge = "", clientGender = "", clientLevel = "", recommendedCalories = "", pendingRequestId = "";
    /**
     * Holds seven yyyy-MM-dd dates, Monday to Sunday of the current week. They are built once in
     * onCreate and passed to each adapter created in onPlanDaysLoaded.
     */
    public ArrayList<String> weekDates;
    /**
     * planComplete starts true, so a back press before the first load closes the screen without a
     * prompt. finishOnSuccess and noteUpdatePending are set before a request is sent, then read
     * and cleared when the response arrives.
     */
    public boolean planComplete = true, finishOnSuccess = false, noteUpdatePending = false;

    /**
     * Only receives while registered, which is between onStart and onStop. Its two checks are
     * independent, so a pending note is still applied in the same call that asks the activity to
     * finish.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        try {
            if (finishOnSuccess) {
                finishOnSuccess = false;
                finish();
            }
            if (noteUpdatePending) {
                planData.setNotes(pendingNote);
                noteUpdatePending = false;
                // An empty saved note shows the placeholder with the add icon. Any other text is
                // shown with the edit icon.
                if (!pendingNote.equalsIgnoreCase("")) {
                    noteText.setText(pendingNote);
                    editNoteButton.setImageResource(R.drawable.new_edit_icon);
                } else {
                    noteText.setText("No note found");
                    editNoteButton.setImageResource(R.drawable.new_add_circular_blue_icon);
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Stores the response as planData, which onClick and the note handlers read later, then sets
     * each section in turn. Later blocks overwrite earlier ones for the same views: the client
     * block redoes assignDietLayout, the client-type block redoes notify and edit, and the history
     * check runs last.
     */
    @Override
    public void onPlanDaysLoaded(DietPlanDaysDO dietPlanDaysDO) {
        UiHelper.dismissProgress(this);
        try {
            planData = dietPlanDaysDO;
            // The heading comes from the plan name passed in the intent first, then the name in
            // the response, and otherwise a generic title that depends on whether a client id is
            // set. dietNameText is hidden in all three branches.
            if (planName != null && !planName.equalsIgnoreCase("")) {
                UiHelper.hideViews(dietNameText);
                screenHeading.setText(planName);
            } else if (planData.getPlanName() != null && !planData.getPlanName().equalsIgnoreCase("")) {
                UiHelper.hideViews(dietNameText);
                screenHeading.setText(planData.getPlanName());
            } else {
                if (!clientId.equalsIgnoreCase("")) {
                    screenHeading.setText("Current diet plan");
                }else{
                    screenHeading.setText("Diet plan");
                }
                UiHelper.hideViews(dietNameText);
            }
            if (planData.getDietPlanDays() != null && planData.getDietPlanDays().size() > 0) {
                UiHelper.hideViews(noDataText);
                UiHelper.showViews(daysRecyclerView);
                // A fresh layout manager and adapter are built on each load, because onResume
                // requests the data again every time the screen returns.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                daysRecyclerView.setLayoutManager(linearLayoutManager);
                daysRecyclerView.setHasFixedSize(true);
                daysRecyclerView.setNestedScrollingEnabled(false);
                DietPlanDaysAdapter planDaysAdapter = new DietPlanDaysAdapter(this, planData.getDietPlanDays(), planId, planName, clientId, clientType, screenType, clientName, clientLevel, clientAge, clientGender, recommendedCalories, weekDates);
                daysRecyclerView.setAdapter(planDaysAdapter);
            } else {
                UiHelper.hideViews(daysRecyclerView);
                UiHelper.showViews(noDataText);
                noDataText.setText("No data available");
            }
            if (planId != null && !planId.equalsIgnoreCase("")) {
                // An empty or "0" count hides the layout.
                if (planData.getAssignClientCount() != null && !planData.getAssignClientCount().equalsIgnoreCase("") && !planData.getAssignClientCount().equalsIgnoreCase("0")) {
                    UiHelper.showViews(assignDietLayout, assignDietText, viewHistoryButton);
                    // The count is compared as a string: "1" gives the singular, and for example
                    // "3" gives "Assigned to: 3 customers".
                    if(planData.getAssignClientCount().equalsIgnoreCase("1")){
                        assignDietText.setText("Assigned to: " + planData.getAssignClientCount() + " customer  ");
                    }else{
                        assignDietText.setText("Assigned to: " + planData.getAssignClientCount() + " customers  ");
                    }
                } else {
                    UiHelper.hideViews(assignDietLayout);
                }
            } else {
                UiHelper.hideViews(assignDietLayout);
            }
            // Only the string "1" marks the plan complete. Null or any other value sets
            // planComplete to false, so back then asks before deleting, and notify shows a warning
            // toast instead of the dialog.
            if (planData.getIsPlanComplete() != null && planData.getIsPlanComplete().equalsIgnoreCase("1")) {
                planComplete = true;
                // With a plan id the assign button is shown, and with only a client id the notify
                // button is shown. If neither is set, both keep the hidden state set in onCreate.
                if (planId != null && !planId.equalsIgnoreCase("")) {
                    UiHelper.hideViews(notifyButton);
                    UiHelper.showViews(assignDietListButton);
                } else if (clientId != null && !clientId.equalsIgnoreCase("")){
                    UiHelper.hideViews(assignDietListButton);
                    UiHelper.showViews(notifyButton);
                }
            } else {
                planComplete = false;
                UiHelper.hideViews(notifyButton, assignDietListButton);
            }
            UiHelper.showViews(earnedLayout);
            // A missing or empty total is shown as zero with its unit. For example, null carbs
            // give "0 gm" and null calories give "0 kcal".
            if (planData.getTotalCalories() != null && !planData.getTotalCalories().equalsIgnoreCase("")) {
                earnedCaloriesText.setText(planData.getTotalCalories() + " kcal");
            } else {
                earnedCaloriesText.setText("0 kcal");
            }
            if (planData.getTotalProteins() != null && !planData.getTotalProteins().equalsIgnoreCase("")) {
                proteinText.setText(planData.getTotalProteins() + " gm");
            } else {
                proteinText.setText("0 gm");
            }
            if (planData.getTotalCarbs() != null && !planData.getTotalCarbs().equalsIgnoreCase("")) {
                carbsText.setText(planData.getTotalCarbs() + " gm");
            } else {
                carbsText.setText("0 gm");
            }
            if (planData.getTotalFats() != null && !planData.getTotalFats().equalsIgnoreCase("")) {
                fatsText.setText(planData.getTotalFats() + " gm");
            } else {
                fatsText.setText("0 gm");
            }
            if (planData.getTotalFibers() != null && !planData.getTotalFibers().equalsIgnoreCase("")) {
                fibersText.setText(planData.getTotalFibers() + " gm");
            } else {
                fibersText.setText("0 gm");
            }
            UiHelper.showViews(noteContainer);
            if (planData.getNotes() != null && !planData.getNotes().equalsIgnoreCase("")) {
                noteText.setText(planData.getNotes());
                editNoteButton.setImageResource(R.drawable.new_edit_icon);
            } else {
                editNoteButton.setImageResource(R.drawable.new_add_circular_blue_icon);
                noteText.setText("No note found.");
            }
            // In client mode the analysis and change-plan controls appear. The assignment row is
            // reused for the assigned date instead of the client count, which replaces whatever
            // the earlier plan-id block set.
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                UiHelper.showViews(analysisButton,changePlanLayout);
                if (planData.getCreatedBy() != null && !planData.getCreatedBy().equalsIgnoreCase("")) {
                    UiHelper.showViews(createdByText);
                    createdByText.setText("Created by: " + planData.getCreatedBy());
                } else {
                    UiHelper.hideViews(createdByText);
                }
                if (planData.getAssignedDate() != null && !planData.getAssignedDate().equalsIgnoreCase("")) {
                    UiHelper.showViews(assignDietLayout, assignDietText, viewHistoryButton);
                    assignDietText.setText("Assigned on: " + planData.getAssignedDate());
                    viewHistoryButton.setText("View diet plan history");
                } else {
                    UiHelper.hideViews(assignDietLayout);
                }
            }
            // Only the client type "MPT" shows notify and note editing. Any other non-empty type
            // hides both, even for a complete plan, and an empty type leaves them as they were.
            if (clientType != null && !clientType.equalsIgnoreCase("")) {
                if (clientType.equalsIgnoreCase("MPT")) {
                    UiHelper.showViews(notifyButton, editNoteButton);
                } else {
                    UiHelper.hideViews(notifyButton, editNoteButton);
                }
            }
            // Runs last so it overrides every earlier show, leaving history mode without
            // assignment, notify, change or note-edit controls.
            if (screenType.equalsIgnoreCase("history")) {
                UiHelper.hideViews(assignDietListButton, dietNameText, assignDietLayout, createdByText, notifyButton, changePlanLayout, editNoteButton);
            }
        } catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDietItemsLoaded(DietItemListDO dietItemListDO) {
    }

    @Override
    public void onMealItemCreated(CreateMealItemDO createMealItemDO) {
    }

    /**
     * Repeats the note handling of onSuccessEvent. Whichever handler runs first clears
     * noteUpdatePending, so the other does not apply the note a second time.
     */
    @Override
    public void onDayNoteAdded(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        try {
            if (noteUpdatePending) {
                planData.setNotes(pendingNote);
                noteUpdatePending = false;
                if (!pendingNote.equalsIgnoreCase("")) {
                    noteText.setText(pendingNote);
                    editNoteButton.setImageResource(R.drawable.new_edit_icon);
                } else {
                    noteText.setText("No note found");
                    editNoteButton.setImageResource(R.drawable.new_add_circular_blue_icon);
                }
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPlanDeleted(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onPlanCopied(BaseResponseDO baseResponseDO) {
    }

    @Override
    public void onCategoriesLoaded(DietCategoryDO dietCategoryDO) {
    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO mealItemUnitsDO) {
    }

    @Override
    public void onMessage(String s) {
    }

    @Override
    public void onAddOptionResult(String s, String s1, String s2, String s3, int i) {
    }

    /**
     * Sends the system back press through the same completeness check as the on-screen back
     * button.
     */
    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    /**
     * Cases that end in return finish their work in place. Cases that end in break fill the intent
     * field and fall through to startActivity at the bottom.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn: {
                handleBackNavigation();
                return;
            }
            case R.id.txtAssignDietList: {
                // When a client id is set, this button does nothing.
                if (clientId != null && !clientId.equals("")) {
                    return;
                }
                // The app-wide flag picks which client list opens. Both targets receive screenType
                // "assignDiet" and the plan id.
                if (AppApplication.gymMemberSubscriptionAllowed) {
                    intent = new Intent(this, GymClientsActivity.class);
                } else {
                    intent = new Intent(this, ClientsListActivity.class);
                }
                intent.putExtra("screenType", "assignDiet");
                intent.putExtra("planId", planId);
                break;
            }
            case R.id.btnAnalysis: {
                intent = new Intent(this, DietAnalysisActivity.class);
                intent.putExtra("customerUserId",clientId);
                intent.putExtra("recordDate","");
                break;
            }
            case R.id.relativeChange: {
                intent = new Intent(this, TrainerDietPlanListActivity.class);
                intent.putExtra("screenType","client");
                intent.putExtra("clientId",clientId);
                intent.putExtra("clientType",clientType);
                intent.putExtra("clientName",clientName);
                intent.putExtra("clientAge",clientAge);
                intent.putExtra("clientGender",clientGender);
                intent.putExtra("clientLevel",clientLevel);
                intent.putExtra("recommendedCal",recommendedCalories);
                intent.putExtra("previousAssigned",true);
                break;
            }
            case R.id.txtView: {
                // In client mode this opens the client's plan history. Otherwise it opens the list
                // of assigned clients, but only when the count is not "0".
                if (clientId != null && !clientId.equals("")) {
                    intent = new Intent(view.getContext(), TrainerDietPlanListActivity.class);
                    intent.putExtra("screenType", "history");
                    intent.putExtra("clientId", clientId);
                    break;
                } else {
                    if (!planData.getAssignClientCount().equalsIgnoreCase("0")) {
                        intent = new Intent(DietPlanDaysActivity.this, AssignPlanClientListActivity.class);
                        intent.putExtra("screenType", "Diet");
                        intent.putExtra("planId", planId);
                        intent.putExtra("planName", planName != null ? planName : "");
                        break;
                    }
                    return;
                }
            }
            case R.id.txtNotify: {
                // Notification is offered only for a complete plan. An incomplete one shows a
                // toast instead.
                if (planComplete) {
                    UiHelper.showConfirmDialog(this, "We will send a notification to your client about the plan. Click on OK button to send a notification now.", "Notify Client", "Ok", "cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // -1 is DialogInterface.BUTTON_POSITIVE, so only the OK button sends
                            // the "DIET" notification for this client.
                            if (i == -1) {
                                ClientRepository clientRepository = new ClientRepository(DietPlanDaysActivity.this);
                                clientRepository.notifyClient(DietPlanDaysActivity.this, "DIET", clientId);
                                UiHelper.showLoading(DietPlanDaysActivity.this);
                            }
                        }
                    });
                } else {
                    UiHelper.showCustomToast(this, "Please complete your plan before trying to notify your client", 1, getResources().getColor(R.color.closeColor));
                }
                return;
            }
            case R.id.imgEditNote:
                // A null note is passed as "" so the editor opens empty. The result comes back
                // through onNoteSaved.
                OptionListener optionListener = OptionListener.newInstance("planNote", "", planData.getNotes() == null ? "" : planData.getNotes(), "edit", 0);
                optionListener.show(getSupportFragmentManager(), "");
                return;
            default:
                return;
        }
        // Reached only by the cases that break, and each of them sets the intent just before.
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and screen recording of this window.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_diet_plan_days);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            assignDietListButton = findViewById(R.id.txtAssignDietList);
            analysisButton = findViewById(R.id.btnAnalysis);
            screenHeading = findViewById(R.id.txtScreenHeading);
            dietNameText = findViewById(R.id.txtDietName);
            assignDietLayout = findViewById(R.id.assignDiet);
            assignDietText = findViewById(R.id.txtAssignDiet);
            viewHistoryButton = findViewById(R.id.txtView);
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
            createdByText = findViewById(R.id.txtCreatedBy);
            noteContainer = findViewById(R.id.noteLayout);
            editNoteButton = findViewById(R.id.imgEditNote);
            noteTitleText = findViewById(R.id.lblNoteTitle);
            noteText = findViewById(R.id.lblNote);
            noDataText = findViewById(R.id.lblNoDataFound);
            daysRecyclerView = findViewById(R.id.rvDietPlanDays);
            notifyButton = findViewById(R.id.txtNotify);
            changePlanLayout = findViewById(R.id.relativeChange);
            changePlanText = findViewById(R.id.txtChangeDietPlan);
            backButton.setOnClickListener(this);
            assignDietListButton.setOnClickListener(this);
            analysisButton.setOnClickListener(this);
            viewHistoryButton.setOnClickListener(this);
            notifyButton.setOnClickListener(this);
            changePlanLayout.setOnClickListener(this);
            editNoteButton.setOnClickListener(this);
            // Dates of the current week, starting on Monday
            weekDates = new ArrayList<>();
            Calendar instance = Calendar.getInstance();
            instance.setFirstDayOfWeek(Calendar.MONDAY);
            // With Monday as the first day of the week, setting DAY_OF_WEEK to Monday moves to
            // this week's Monday. For example, on a Sunday it goes back six days rather than
            // forward one.
            instance.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Each pass records the current date and then adds one day, which yields Monday
            // through Sunday.
            for (int i = 0; i < 7; i++) {
                weekDates.add(dateFormat.format(instance.getTime()));
                instance.add(Calendar.DATE, 1);
                Logger.log("Data " + weekDates);
            }
            // Fonts are applied first, then every data-dependent section is hidden until
            // onPlanDaysLoaded decides what to show.
            applyViewVisibility();
            UiHelper.hideViews(assignDietListButton, analysisButton, dietNameText, assignDietLayout, createdByText, earnedLayout, noDataText, daysRecyclerView,notifyButton);
            // Extras are read here in onCreate, which runs before onResume, so planId and clientId
            // are already set when the request is built.
            readIntentExtras();
        } catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows visibility, so events posted while the activity is stopped do not
        // reach onSuccessEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the activity comes to the front, so changes made in the screens it
        // launches appear on return.
        UiHelper.showProgressDialog(this, "Please wait...", true);
        DietPlanRepository dietPlanRepository = new DietPlanRepository(this);
        dietPlanRepository.listener = this;
        // Sends both planId and clientId, and either one may still be "" when its extra was not
        // supplied.
        DietPlanRepository.service.getDietPlanDaysList(AppConstants.apiKey, "application/x-www-form-urlencoded", planId, clientId).enqueue(new DietPlanDaysCallback(dietPlanRepository));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still showing when the activity is destroyed.
        UiHelper.dismissProgress(this);
    }

    /**
     * Copies each non-empty string extra into its field. A missing or empty extra keeps the ""
     * default.
     */
    public final void readIntentExtras() {
        try {
            if (getIntent().getStringExtra("screenType") != null && !getIntent().getStringExtra("screenType").equalsIgnoreCase("")) {
                screenType = getIntent().getStringExtra("screenType");
            }
            if (getIntent().getStringExtra("dietPlanId") != null && !getIntent().getStringExtra("dietPlanId").equalsIgnoreCase("")) {
                planId = getIntent().getStringExtra("dietPlanId");
            }
            if (getIntent().getStringExtra("dietPlanName") != null && !getIntent().getStringExtra("dietPlanName").equalsIgnoreCase("")) {
                planName = getIntent().getStringExtra("dietPlanName");
            }
            if (getIntent().getStringExtra("isPublic") != null && !getIntent().getStringExtra("isPublic").equalsIgnoreCase("")) {
                getIntent().getStringExtra("isPublic");
            }
            if (getIntent().getStringExtra("isRequested") != null && !getIntent().getStringExtra("isRequested").equalsIgnoreCase("")) {
                getIntent().getStringExtra("isRequested");
            }
            if (getIntent().getStringExtra("statusText") != null && !getIntent().getStringExtra("statusText").equalsIgnoreCase("")) {
                getIntent().getStringExtra("statusText");
            }
            if (getIntent().getStringExtra("planStatus") != null && !getIntent().getStringExtra("planStatus").equalsIgnoreCase("")) {
                getIntent().getStringExtra("planStatus");
            }
            if (getIntent().getStringExtra("clientType") != null && !getIntent().getStringExtra("clientType").equalsIgnoreCase("")) {
                clientType = getIntent().getStringExtra("clientType");
            }
            // A non-empty client id switches the screen into client mode for loading, visibility,
            // clicks and deletion.
            if (getIntent().getStringExtra("clientId") != null && !getIntent().getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = getIntent().getStringExtra("clientId");
            }
            if (getIntent().getStringExtra("clientName") != null && !getIntent().getStringExtra("clientName").equalsIgnoreCase("")) {
                clientName = getIntent().getStringExtra("clientName");
            }
            if (getIntent().getStringExtra("clientAge") != null && !getIntent().getStringExtra("clientAge").equalsIgnoreCase("")) {
                clientAge = getIntent().getStringExtra("clientAge");
            }
            if (getIntent().getStringExtra("clientGender") != null && !getIntent().getStringExtra("clientGender").equalsIgnoreCase("")) {
                clientGender = getIntent().getStringExtra("clientGender");
            }
            if (getIntent().getStringExtra("clientLevel") != null && !getIntent().getStringExtra("clientLevel").equalsIgnoreCase("")) {
                clientLevel = getIntent().getStringExtra("clientLevel");
            }
            if (getIntent().getStringExtra("recommendedCal") != null && !getIntent().getStringExtra("recommendedCal").equalsIgnoreCase("")) {
                recommendedCalories = getIntent().getStringExtra("recommendedCal");
            }
        } catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * A complete plan simply closes the screen. An incomplete one asks first, and choosing to
     * leave deletes the plan before closing.
     */
    public final void handleBackNavigation() {
        if (planComplete) {
            finish();
        } else {
            UiHelper.showCancelableConfirmDialog(DietPlanDaysActivity.this, "Plan is incomplete. Going back would delete this incomplete plan.", "Alert", "Continue building plan", "Go back", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Any button other than the positive one (-1) starts the delete, while the
                    // positive button keeps the user on the screen. finishOnSuccess is set before
                    // the request so that the success event closes the activity.
                    if (i != -1) {
                        finishOnSuccess = true;
                        // A client's plan is deleted through the client endpoint with the client
                        // id. Otherwise the general delete is used with an empty third argument.
                        if (clientId != null && !clientId.equals("")) {
                            DietPlanRepository repository = new DietPlanRepository(DietPlanDaysActivity.this);
                            DietPlanRepository.service.deleteClientDietPlan(AppConstants.apiKey, "application/x-www-form-urlencoded", planId, "DietPlan", clientId)
                                    .enqueue(new DietStatusCallback(repository));
                        } else {
                            DietPlanRepository restApiHandler = new DietPlanRepository(DietPlanDaysActivity.this);
                            restApiHandler.deletePlanOrMeal(planId, "DietPlan", "");
                        }
                        UiHelper.showLoading(DietPlanDaysActivity.this);
                    }
                }
            }, true);
        }
    }

    /**
     * Receives the text from the note editor opened in onClick and records it as pending with the
     * flag set, so the response handler applies it. Empty text is sent too, and the placeholder is
     * shown afterwards.
     */
    @Override
    public void onNoteSaved(String text) {
        pendingNote = text;
        noteUpdatePending = true;
        UiHelper.showLoading(this);
        DietPlanRepository pushUpsRepository = new DietPlanRepository(this);
        pushUpsRepository.listener = this;
        pushUpsRepository.addDayNote(pendingRequestId, pendingNote, planId, clientId);
    }

    /**
     * Applies bold, regular and light fonts to the screen's text views. Visibility is not changed
     * here.
     */
    public final void applyViewVisibility() {
        UiHelper.applyBoldFont(this, dietNameText, viewHistoryButton, notifyButton, screenHeading, changePlanText, noteTitleText);
        UiHelper.applyRegularFont(this, assignDietText, createdByText, noDataText, caloriesLabel, earnedCaloriesText, proteinText, carbsText, fatsText, fibersText);
        UiHelper.applyLightFont(this, proteinLabel, carbsLabel, fatsLabel, fibersLabel, noteText);
    }
}
