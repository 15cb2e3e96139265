/*
 * Android screen that loads a client's assigned diet plan, or one day's meals, and shows the meals
 * in a list with summed nutrition totals. onCreate binds the views and copies the launch extras
 * into fields such as clientId, recordDate and dayId. onResume then calls loadDietPlans, which
 * opens a progress dialog and asks DietPlanRepository for the data. The @Subscribe methods receive
 * a ClientAssignDietPlanDO or an ErrorResponse, but only while the screen is registered with
 * EventBus between onStart and onStop. showDietPlan picks the heading and visible views by whether
 * clientId is set, fills the RecyclerView and calls updateNutritionTotals, and onClick sends the
 * stored client fields on to the related screens.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietAnalysisActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import app.common.UiHelper;
import app.common.Logger;
import app.trainer.api.DietPlanRepository;
import app.trainer.diet.adapter.DietPlanListAdapter;

public class AssignDietPlanListActivity
extends AppCompatActivity
implements View.OnClickListener {
    public TextView txtScreenHeading;
    public TextView txtDietAnalysis;
    public TextView txtDietName;
    public TextView txtAssignDate;
    public TextView txtView;
    public TextView lblViewHistory;
    public LinearLayout linearChangeDietPlan;
    public TextView txtChangeDietPlan;
    public TextView lblViewAnalysis;
    public RelativeLayout viewAnalyisLayout;
    public TextView txtCreatedBy;
    public RelativeLayout assignDiet;
    public TextView lblCalories;
    public TextView lblProtein;
    public TextView lblCarbs;
    public TextView lblFats;
    public TextView lblFibers;
    public TextView lblEarnedCalories;
    public TextView txtProtein;
    public TextView txtCarbs;
    public TextView txtFats;
    public TextView txtFibers;
    public TextView txtClientName;
    public ProgressBar caloriesMeter;
    public LinearLayout earnedLayout;
    public ImageView btnAnalysis;
    public ImageButton backBtn;
    public DietPlanListAdapter dietPlanAdapter;
    public TextView txtError;
    public RelativeLayout relativeChange;
    /**
     * Shared intent slot: onCreate stores the launching intent here, then each click overwrites it
     * with the outgoing intent, so after a click it no longer holds the launch extras.
     */
    public Intent i = null;
    public ClientAssignDietPlanDO clientDietPlan;
    public RelativeLayout mainContainer;
    public RecyclerView recyclerAssignDietPlan;
    /**
     * These client fields start as empty strings, and onCreate replaces them only with non-null,
     * non-empty extras, so the equalsIgnoreCase checks elsewhere never run on null from this
     * source.
     */
    public String clientId = "";
    public String clientName = "";
    public String clientAge = "";
    public String clientGender = "";
    public String clientLevel = "";
    public String clientType = "";
    public LinearLayout noteLayout;
    public TextView lblNote;
    public TextView lblNoteTitle;
    public ImageView imgEditNote;
    /**
     * Day to load in yyyy-MM-dd form; onCreate sets it to today when the launch intent gives none.
     */
    public String recordDate = "";
    public String dayId = "";
    public String dayName = "";
    public String dayNote = "";
    /**
     * Pattern with no grouping and at most two fraction digits, trailing zeros dropped: 1250.0
     * prints as "1250" and 30.456 as "30.46". It uses the default locale's decimal separator.
     */
    public DecimalFormat f = new DecimalFormat("#.##");
    /**
     * Running sums, rebuilt from zero by each updateNutritionTotals call so a reloaded plan is not
     * added on top of the old one.
     */
    public double totalCalories = 0.0;
    public double totalProtein = 0.0;
    public double totalCarbs = 0.0;
    public double totalFats = 0.0;
    public double totalFibers = 0.0;

    /**
     * Stores the plan, then sets the screen for client mode (non-empty clientId) or for a plain
     * meal list. Any exception, such as a null meal list, is only logged, which can leave the
     * views half updated.
     */
    public final void showDietPlan(ClientAssignDietPlanDO clientAssignDietPlanDO) {
        try {
            this.clientDietPlan = clientAssignDietPlanDO;
            // A non-empty clientId means the plan belongs to a specific client, so the creator and
            // assigned date are shown when present.
            if (this.clientId != null && !this.clientId.equalsIgnoreCase("")) {
                this.txtScreenHeading.setText("Current diet plan");
                if (clientAssignDietPlanDO.getCreatedBy() != null && !clientAssignDietPlanDO.getCreatedBy().equalsIgnoreCase("")) {
                    UiHelper.showViews(this.txtCreatedBy);
                    String createdByText = "Plan Created by: " + clientAssignDietPlanDO.getCreatedBy();
                    this.txtCreatedBy.setText(createdByText);
                } else {
                    UiHelper.hideViews(this.txtCreatedBy);
                }
                // The history label and analysis layout are hidden in client mode, while the
                // history text and analysis button are shown for now; later steps can hide them
                // again.
                UiHelper.hideViews(this.lblViewHistory,this.viewAnalyisLayout);
                UiHelper.showViews(this.txtView, btnAnalysis);
                if (clientAssignDietPlanDO.getAssignedDate() != null && !clientAssignDietPlanDO.getAssignedDate().trim().equalsIgnoreCase("")) {
                    UiHelper.showViews(this.txtAssignDate);
                    String assignedDateText = "Assigned on: " + clientAssignDietPlanDO.getAssignedDate();
                    this.txtAssignDate.setText(assignedDateText);
                } else {
                    UiHelper.hideViews(this.txtAssignDate);
                }
                this.txtView.setText("View diet plan history");

                UiHelper.hideViews(txtView);
            } else {
                this.txtScreenHeading.setText("Meal Plan List");
            }
            // A day name from the intent replaces whichever heading either branch set above.
            if (this.dayName != null && !this.dayName.equalsIgnoreCase("")) {
                UiHelper.showViews(this.txtScreenHeading);
                this.txtScreenHeading.setText(this.dayName);
            }
            this.txtClientName.setText(this.clientName);
            UiHelper.hideViews(this.txtClientName);
            // An empty meal list shows the error text and hides the totals, change area, plan name
            // and date. 0 is View.VISIBLE.
            if (clientAssignDietPlanDO.getDietPlanList().size() == 0) {
                this.txtError.setVisibility(0);
                this.txtError.setText("No meal found");
                UiHelper.hideViews(earnedLayout);
                this.relativeChange.setVisibility(View.GONE);
                this.txtDietName.setVisibility(View.GONE);
                this.txtAssignDate.setVisibility(View.GONE);
            } else {
                this.txtError.setVisibility(View.GONE);
                this.relativeChange.setVisibility(View.VISIBLE);
                // When the plan name is blank, both the name and the assigned date are hidden,
                // even if a date was shown above.
                if (clientAssignDietPlanDO.getPlanName() != null && !clientAssignDietPlanDO.getPlanName().trim().equalsIgnoreCase("")) {
                    String dietPlanText = "Plan Name: " + clientAssignDietPlanDO.getPlanName();
                    this.txtDietName.setText(dietPlanText);
                } else {
                    this.txtDietName.setVisibility(View.GONE);
                    this.txtAssignDate.setVisibility(View.GONE);
                }
                // The adapter gets the meal list, the client's name and id, and a ClientListener
                // that holds this activity.
                this.dietPlanAdapter = new DietPlanListAdapter(this, clientAssignDietPlanDO.getDietPlanList(), this.clientName, this.clientId, new ClientListener(this) {

                });
                // 1 is LinearLayoutManager.VERTICAL; fixed size lets the RecyclerView skip
                // re-measuring itself when items change.
                this.recyclerAssignDietPlan.setLayoutManager(new LinearLayoutManager(this, 1, false));
                this.recyclerAssignDietPlan.setHasFixedSize(true);
                this.recyclerAssignDietPlan.setAdapter(this.dietPlanAdapter);
                UiHelper.showViews(noteLayout);
                UiHelper.hideViews(imgEditNote);
                // A non-empty day note gets the edit icon and an empty one gets the add icon. The
                // icon view stays hidden here either way.
                if (!this.dayNote.equalsIgnoreCase("")) {
                    this.lblNote.setText(this.dayNote);
                    this.imgEditNote.setImageResource(R.drawable.new_edit_icon);
                } else {
                    this.lblNote.setText("No note found");
                    this.imgEditNote.setImageResource(R.drawable.new_add_circular_blue_icon);
                }
                UiHelper.showViews(this.earnedLayout);
                // Totals are recomputed from this plan each time one arrives, so a reload after
                // onResume replaces the figures.
                this.updateNutritionTotals(clientAssignDietPlanDO);
                // With meals present, the analysis button and label, plan name and change area end
                // up hidden, which overrides the earlier show calls.
                UiHelper.hideViews(btnAnalysis,lblViewAnalysis,txtDietName,relativeChange);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Opens the progress dialog before starting the request. onSuccessEvent, onErrorEvent or
     * onDestroy dismisses it. Called from onResume and from the error snackbar's retry, with a new
     * repository each time.
     */
    public final void loadDietPlans(String clientId, String recordDate, String dayId) {
        try {
            UiHelper.showProgressDialog(this, "Please wait...", Boolean.valueOf(true));
            DietPlanRepository dietPlanRepository = new DietPlanRepository(this);
            dietPlanRepository.assignPlanList(clientId, recordDate, dayId);
        }
        catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sums calories, protein, carbs, fats and fibers across every meal item of every plan entry,
     * parsing each string with Double.parseDouble and skipping null or empty values. For example,
     * items with calories "250" and "180.5" give 430.5, shown as "430.5 kcal". A non-numeric value
     * throws, so the loop stops, the labels keep their previous text and the fields hold partial
     * sums.
     */
    public final void updateNutritionTotals(ClientAssignDietPlanDO clientAssignDietPlanDO) {
        try {
            this.totalCalories = 0.0;
            this.totalProtein = 0.0;
            this.totalCarbs = 0.0;
            this.totalFats = 0.0;
            this.totalFibers = 0.0;
            for (int planIndex = 0; planIndex < clientAssignDietPlanDO.getDietPlanList().size(); ++planIndex) {
                // Entries with no meal items are skipped before the inner loop.
                if (clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().size() <= 0) continue;
                for (int itemIndex = 0; itemIndex < clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().size(); ++itemIndex) {
                    if (clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getCalories() != null && !clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getCalories().equalsIgnoreCase("")) {
                        this.totalCalories += Double.parseDouble(clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getCalories());
                    }
                    if (clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getProtiensInGms() != null && !clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getProtiensInGms().equalsIgnoreCase("")) {
                        this.totalProtein += Double.parseDouble(clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getProtiensInGms());
                    }
                    if (clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getCarbsInGms() != null && !clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getCarbsInGms().equalsIgnoreCase("")) {
                        this.totalCarbs += Double.parseDouble(clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getCarbsInGms());
                    }
                    if (clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getFatsInGms() != null && !clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getFatsInGms().equalsIgnoreCase("")) {
                        this.totalFats += Double.parseDouble(clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getFatsInGms());
                    }
                    // The fiber check is written as an inverted condition with continue. It has
                    // the same effect as the four checks above: a null or empty value adds
                    // nothing.
                    if (clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getFibersInGms() == null || clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getFibersInGms().equalsIgnoreCase("")) continue;
                    this.totalFibers += Double.parseDouble(clientAssignDietPlanDO.getDietPlanList().get(planIndex).getMealItems().get(itemIndex).getFibersInGms());
                }
            }
            this.lblEarnedCalories.setText(this.f.format(this.totalCalories) + " kcal");
            this.txtProtein.setText(this.f.format(this.totalProtein) + " gm");
            this.txtCarbs.setText(this.f.format(this.totalCarbs) + " gm");
            this.txtFats.setText(this.f.format(this.totalFats) + " gm");
            this.txtFibers.setText(this.f.format(this.totalFibers) + " gm");
            // The calories meter is hidden every time after the labels are written.
            UiHelper.hideViews(this.caloriesMeter);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Routes taps by view id. Unhandled ids do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn: {
                this.finish();
                break;
            }
            // Opens the plan list in "client" mode with the client's profile so a different plan
            // can be chosen. The name comes from the on-screen label, which holds whatever
            // showDietPlan last set. recommendedCal is forwarded straight from the launch intent
            // and may be null.
            case R.id.linearChangeDietPlan: {
                this.i = new Intent(this, TrainerDietPlanListActivity.class);
                this.i.putExtra("screenType", "client");
                this.i.putExtra("clientId", this.clientId);
                this.i.putExtra("clientName", this.txtClientName.getText().toString());
                this.i.putExtra("clientAge", this.clientAge);
                this.i.putExtra("clientGender", this.clientGender);
                this.i.putExtra("clientLevel", this.clientLevel);
                this.i.putExtra("clientType", this.clientType);
                this.i.putExtra("recommendedCal", this.getIntent().getStringExtra("recommendedCal"));
                this.i.putExtra("previousAssigned", true);
                this.startActivity(this.i);
                break;
            }
            // Both history views open the same list in "history" mode, passing only the client id.
            case R.id.lblViewHistory:
            case R.id.txtView: {
                this.i = new Intent(view.getContext(), TrainerDietPlanListActivity.class);
                this.i.putExtra("screenType", "history");
                this.i.putExtra("clientId", this.clientId);
                this.startActivity(this.i);
                break;
            }
            // Both analysis views open the diet analysis screen with an empty record date. This is
            // the last case, so no break is needed.
            case R.id.txtDietAnalysis:
            case R.id.btnAnalysis: {
                this.i = new Intent(this, DietAnalysisActivity.class);
                this.i.putExtra("customerUserId", this.clientId);
                this.i.putExtra("recordDate", "");
                this.startActivity(this.i);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Secure-window flag is applied only for live builds and before the layout is set.
        if (AppApplication.liveBuild) {
            // FLAG_SECURE: block screenshots and screen recording
            this.getWindow().setFlags(8192, 8192);
        }
        // The layout must be inflated before the findViewById calls below, or they return null.
        this.setContentView(R.layout.activity_assign_diet_plan_list);
        try {
            this.mainContainer = (RelativeLayout)this.findViewById(R.id.mainContainer);
            this.backBtn = (ImageButton)this.findViewById(R.id.backBtn);
            this.txtScreenHeading = (TextView)this.findViewById(R.id.txtScreenHeading);
            this.txtClientName = (TextView)this.findViewById(R.id.txtClientName);
            this.txtDietName = (TextView)this.findViewById(R.id.txtDietName);
            this.txtAssignDate = (TextView)this.findViewById(R.id.txtAssignDate);
            this.txtError = (TextView)this.findViewById(R.id.txtError);
            this.recyclerAssignDietPlan = (RecyclerView)this.findViewById(R.id.recyclerAssignDietPlan);
            this.linearChangeDietPlan = (LinearLayout)this.findViewById(R.id.linearChangeDietPlan);
            this.txtChangeDietPlan = (TextView)this.findViewById(R.id.txtChangeDietPlan);
            this.relativeChange = (RelativeLayout)this.findViewById(R.id.relativeChange);
            this.lblViewHistory = (TextView)this.findViewById(R.id.lblViewHistory);
            this.earnedLayout = (LinearLayout)this.findViewById(R.id.earnedLinear);
            this.lblCalories = (TextView)this.findViewById(R.id.lblCalories);
            this.lblEarnedCalories = (TextView)this.findViewById(R.id.lblEarnedCalories);
            this.caloriesMeter = (ProgressBar)this.findViewById(R.id.caloriesMeter);
            this.txtProtein = (TextView)this.findViewById(R.id.txtProtein);
            this.lblProtein = (TextView)this.findViewById(R.id.lblProtein);
            this.txtCarbs = (TextView)this.findViewById(R.id.txtCarbs);
            this.lblCarbs = (TextView)this.findViewById(R.id.lblCarbs);
            this.txtFats = (TextView)this.findViewById(R.id.txtFats);
            this.lblFats = (TextView)this.findViewById(R.id.lblFats);
            this.txtFibers = (TextView)this.findViewById(R.id.txtFibers);
            this.lblFibers = (TextView)this.findViewById(R.id.lblFibers);
            this.viewAnalyisLayout = (RelativeLayout)this.findViewById(R.id.viewAnalysisLayout);
            this.lblViewAnalysis = (TextView)this.findViewById(R.id.txtViewAnalysis);
            this.txtDietAnalysis = (TextView)this.findViewById(R.id.txtDietAnalysis);
            this.txtCreatedBy = (TextView)this.findViewById(R.id.txtCreatedBy);
            this.assignDiet = (RelativeLayout)this.findViewById(R.id.assignDiet);
            this.txtView = (TextView)this.findViewById(R.id.txtView);
            this.btnAnalysis = (ImageView)this.findViewById(R.id.btnAnalysis);
            this.noteLayout = (LinearLayout)this.findViewById(R.id.noteLayout);
            this.imgEditNote = (ImageView)this.findViewById(R.id.imgEditNote);
            this.lblNoteTitle = (TextView)this.findViewById(R.id.lblNoteTitle);
            this.lblNote = (TextView)this.findViewById(R.id.lblNote);
            // 8 is Paint.UNDERLINE_TEXT_FLAG, so the analysis text is drawn underlined. This
            // replaces any paint flags already set.
            this.txtDietAnalysis.setPaintFlags(8);
            this.backBtn.setOnClickListener(this);
            this.linearChangeDietPlan.setOnClickListener(this);
            this.lblViewHistory.setOnClickListener(this);
            this.txtDietAnalysis.setOnClickListener(this);
            this.txtView.setOnClickListener(this);
            this.btnAnalysis.setOnClickListener(this);
            // Each string extra is copied only when it is present and non-empty. Otherwise the
            // field keeps its default.
            this.i = this.getIntent();
            if (this.i.getStringExtra("clientId") != null && !this.i.getStringExtra("clientId").equalsIgnoreCase("")) {
                this.clientId = this.i.getStringExtra("clientId");
            }
            if (this.i.getStringExtra("clientName") != null && !this.i.getStringExtra("clientName").equalsIgnoreCase("")) {
                this.clientName = this.i.getStringExtra("clientName");
            }
            if (this.i.getStringExtra("clientAge") != null && !this.i.getStringExtra("clientAge").equalsIgnoreCase("")) {
                this.clientAge = this.i.getStringExtra("clientAge");
            }
            if (this.i.getStringExtra("clientGender") != null && !this.i.getStringExtra("clientGender").equalsIgnoreCase("")) {
                this.clientGender = this.i.getStringExtra("clientGender");
            }
            if (this.i.getStringExtra("clientLevel") != null && !this.i.getStringExtra("clientLevel").equalsIgnoreCase("")) {
                this.clientLevel = this.i.getStringExtra("clientLevel");
            }
            if (this.i.getStringExtra("clientType") != null && !this.i.getStringExtra("clientType").equalsIgnoreCase("")) {
                this.clientType = this.i.getStringExtra("clientType");
            }
            if (this.i.getStringExtra("dayId") != null && !this.i.getStringExtra("dayId").equalsIgnoreCase("")) {
                this.dayId = this.i.getStringExtra("dayId");
            }
            if (this.i.getStringExtra("dayCount") != null && !this.i.getStringExtra("dayCount").equalsIgnoreCase("")) {
                this.i.getStringExtra("dayCount");
            }
            if (this.i.getStringExtra("dayNote") != null && !this.i.getStringExtra("dayNote").equalsIgnoreCase("")) {
                this.dayNote = this.i.getStringExtra("dayNote");
            }
            if (this.i.getStringExtra("dayName") != null && !this.i.getStringExtra("dayName").equalsIgnoreCase("")) {
                this.dayName = this.i.getStringExtra("dayName");
            }
            this.i.getBooleanExtra("multipleDay", false);
            // The record date is test-parsed as yyyy-MM-dd, but the parsed value is not kept. A
            // parse failure is only logged, and the raw string is still used for loading.
            if (this.getIntent().getStringExtra("recordDate") != null && !this.getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                this.recordDate = this.getIntent().getStringExtra("recordDate");
                try {
                    UiHelper.parseDate(this.recordDate, "yyyy-MM-dd");
                }
                catch (Exception e) {
                    Logger.logError(e.getLocalizedMessage());
                }
            } else {
                // With no date supplied, today's date in the same yyyy-MM-dd form is used so that
                // the request always carries a date.
                this.recordDate = UiHelper.formatDate(new Date(), "yyyy-MM-dd");
            }
            // Totals stay hidden until a non-empty plan arrives and showDietPlan shows them.
            UiHelper.hideViews(this.earnedLayout);
            // Fonts are applied once, after all views are bound, since setupViewStates reads the
            // view fields.
            this.setupViewStates();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Dismisses any progress dialog still open, for example when the screen closes before a
     * response arrives.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    /**
     * ErrorResponse events are shared across screens, so only those tagged with this class name
     * are handled. The snackbar's RETRY repeats the load with the current clientId, recordDate and
     * dayId.
     */
    @Subscribe
    public void onErrorEvent(final ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(AssignDietPlanListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(this.mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AssignDietPlanListActivity.this.loadDietPlans(AssignDietPlanListActivity.this.clientId, AssignDietPlanListActivity.this.recordDate, AssignDietPlanListActivity.this.dayId);
                }
            });
        }
    }

    /**
     * Reloads every time the screen comes to the foreground, including the return from the
     * change-plan screen. onStart has already registered with EventBus by then, so the response
     * can be received.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.loadDietPlans(this.clientId, this.recordDate, this.dayId);
    }

    /**
     * Registering in onStart and unregistering in onStop limits delivery to the visible period.
     * Non-sticky events posted while the screen is stopped are not delivered here.
     */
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

    /**
     * The dialog is closed first so that a rendering failure cannot leave it open.
     */
    @Subscribe
    public void onSuccessEvent(final ClientAssignDietPlanDO clientAssignDietPlanDO) {
        UiHelper.dismissProgress(this);
        try {
            this.showDietPlan(clientAssignDietPlanDO);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * A list response only closes the dialog and renders nothing.
     */
    @Subscribe
    public void onSuccessEvent(final List<Object> list) {
        UiHelper.dismissProgress(this);
    }

    /**
     * Assigns the app's bold, regular, light and semibold faces to the headings, figures, labels
     * and links.
     */
    public final void setupViewStates() {
        UiHelper.applyBoldFont(this, txtScreenHeading, txtClientName, txtChangeDietPlan, lblViewHistory, lblNoteTitle);
        UiHelper.applyRegularFont(this, txtProtein, txtCarbs, txtFats, txtFibers, lblCalories, lblEarnedCalories, lblViewAnalysis, txtDietName);
        UiHelper.applyLightFont(this, lblProtein, lblCarbs, lblFats, lblFibers, txtCreatedBy, txtAssignDate, lblNote);
        UiHelper.applySemiboldFont(this, txtDietAnalysis, txtView);
    }

    /**
     * Marker type for the adapter's listener argument. It declares no methods.
     */
    public interface AdapterListener {

    }

    /**
     * The adapter's listener: the screen whose plan the alternate foods sheet reads.
     */
    public static class ClientListener implements AdapterListener {
        /**
         * The screen passed to the adapter, kept so that adapter-side code can reach this activity
         * and its plan.
         */
        public final AssignDietPlanListActivity activity;

        public ClientListener(AssignDietPlanListActivity activity) {
            this.activity = activity;
        }
    }

}
