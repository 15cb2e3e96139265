/*
 * Shows a trainer one client's assigned workout plan as a day-by-day list. It also lets the
 * trainer change or delete the plan, edit its note, notify the client and open analysis or history
 * screens. Each resume re-requests the plan through WorkoutApi, and results reach the @Subscribe
 * methods only while the activity is registered, between onStart and onStop. pendingAction selects
 * what requestWorkoutPlans sends. noteEdited and finishAfterDelete are flags that decide how a
 * later BaseResponseDO is handled. showPlan renders each plan result, rebuilds the analysis menu
 * and recomputes planComplete, which controls back navigation and client notification.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.ExerciseGraphActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.UiHelper;
import app.common.Logger;
import app.workout.plan.ui.OptionListener;
import app.workout.plan.ui.AddCategoryDialog;
import app.trainer.workout.adapter.WorkoutDaysAdapter;
import app.network.callback.ClientRepository;
import app.trainer.api.AssignWorkoutDaysPlanCallback;
import app.trainer.api.DeleteWorkoutCallback;
import app.trainer.api.WorkoutApi;

public class AssignWorkoutDayPlanListActivity extends AppCompatActivity implements View.OnClickListener, AddCategoryDialog.OptionSelectListener, OptionListener.OptionCallback {
    public RelativeLayout mainContainer;
    public RelativeLayout changeLayout;
    public TextView headingView;
    public TextView changePlanView;
    public TextView clientNameView;
    public TextView workoutNameView;
    public TextView assignDateView;
    public TextView errorView;
    public RecyclerView planRecycler;
    public LinearLayout changePlanLayout;
    public WorkoutDaysAdapter planAdapter;
    public TextView deletePlanView;
    public TextView viewHistoryLabel;
    public TextView notifyView;
    public ImageButton backButton;
    public LinearLayout noteLayout;
    public ImageView editNoteIcon;
    public TextView noteTitleView;
    public TextView noteView;
    public RelativeLayout analysisLayout;
    public TextView weightAnalysisView;
    public TextView cardioAnalysisView;
    public TextView viewLabel;
    public TextView createdByView;
    public TextView viewButton;
    public ImageView analysisButton;

    public String clientName;
    public String clientAge;
    public String clientGender;
    public String clientLevel;
    public String checkInId;
    /**
     * Holds the launching intent while onCreate reads extras, and is then overwritten by each
     * outgoing intent built in onClick and onOptionSelected.
     */
    public Intent launchIntent = null;

    /**
     * An empty string makes requestWorkoutPlans load the day list, and "deleteAssignPlan" makes it
     * send the delete request; the retry snackbar reuses whatever value is current.
     */
    public String pendingAction = "";
    public String clientId;
    public AssignWorkoutDaysPlanListDO plan;
    /**
     * Recomputed by showPlan from the day list; it stays false until a loaded plan has every day
     * filled in.
     */
    public boolean planComplete = false;
    public String clientType;
    /**
     * Filled by showPlan and handed to AddCategoryDialog when the analysis button is tapped, so it
     * stays empty until a plan has loaded.
     */
    public ArrayList<String> analysisOptions = new ArrayList<>();
    /**
     * The note sent by onNoteSaved, kept so the BaseResponseDO handler can display it and copy it
     * into plan once the save call returns.
     */
    public String pendingNote = "";
    /**
     * Set only by onNoteSaved; while true, the next BaseResponseDO updates the note views instead
     * of possibly finishing the activity.
     */
    public boolean noteEdited = false;
    /**
     * Set when the trainer leaves an incomplete plan through the back dialog, so the delete
     * response closes the screen.
     */
    public boolean finishAfterDelete = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_assign_workout_day_plan_list);
        // Any exception thrown in this block is only logged, so the views and listeners after the
        // failing line stay unbound.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingView = findViewById(R.id.txtScreenHeading);
            changePlanView = findViewById(R.id.txtChangeWorkoutPlan);
            clientNameView = findViewById(R.id.txtClientName);
            workoutNameView = findViewById(R.id.txtWorkoutName);
            assignDateView = findViewById(R.id.txtAssignDate);
            errorView = findViewById(R.id.txtError);
            planRecycler = findViewById(R.id.recyclerAssignWorkoutDayPlan);
            changePlanLayout = findViewById(R.id.linearChangeWorkoutPlan);
            changeLayout = findViewById(R.id.relativeChange);
            deletePlanView = findViewById(R.id.txtDeleteAssignPlan);
            viewHistoryLabel = findViewById(R.id.lblViewHistory);
            notifyView = findViewById(R.id.txtNotify);
            noteLayout = findViewById(R.id.noteLayout);
            editNoteIcon = findViewById(R.id.imgEditNote);
            noteTitleView = findViewById(R.id.lblNoteTitle);
            noteView = findViewById(R.id.lblNote);
            analysisLayout = findViewById(R.id.viewAnalysisLayout);
            weightAnalysisView = findViewById(R.id.txtWtAnalysis);
            cardioAnalysisView = findViewById(R.id.txtCardioAnalysis);
            viewLabel = findViewById(R.id.lblView);
            createdByView = findViewById(R.id.txtCreatedBy);
            viewButton = findViewById(R.id.txtView);
            analysisButton = findViewById(R.id.btnAnalysis);
            weightAnalysisView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            cardioAnalysisView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            launchIntent = getIntent();

            // Each extra is copied only when present and non-empty; otherwise the field keeps its
            // null default.
            if (launchIntent.getStringExtra("clientId") != null && !launchIntent.getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = launchIntent.getStringExtra("clientId");
            }
            if (launchIntent.getStringExtra("clientName") != null && !launchIntent.getStringExtra("clientName").equalsIgnoreCase("")) {
                clientName = launchIntent.getStringExtra("clientName");
            }
            if (launchIntent.getStringExtra("clientAge") != null && !launchIntent.getStringExtra("clientAge").equalsIgnoreCase("")) {
                clientAge = launchIntent.getStringExtra("clientAge");
            }
            if (launchIntent.getStringExtra("clientGender") != null && !launchIntent.getStringExtra("clientGender").equalsIgnoreCase("")) {
                clientGender = launchIntent.getStringExtra("clientGender");
            }
            if (launchIntent.getStringExtra("clientLevel") != null && !launchIntent.getStringExtra("clientLevel").equalsIgnoreCase("")) {
                clientLevel = launchIntent.getStringExtra("clientLevel");
            }
            // Falls back in order: the checkInID extra, then AppApplication.checkedInId, then an
            // empty string. For example, with no extra and checkedInId "abc", checkInId becomes
            // "abc"; with neither, it becomes "".
            checkInId = launchIntent.getStringExtra("checkInID") != null && !launchIntent.getStringExtra("checkInID").equalsIgnoreCase("") ? launchIntent.getStringExtra("checkInID") : AppApplication.checkedInId == null ? "" : AppApplication.checkedInId;
            if (launchIntent.getStringExtra("clientType") != null && !launchIntent.getStringExtra("clientType").equalsIgnoreCase("")) {
                clientType = getIntent().getStringExtra("clientType");
            }
            applyLabelStyles();
            backButton.setOnClickListener(this);
            changePlanLayout.setOnClickListener(this);
            deletePlanView.setOnClickListener(this);
            viewHistoryLabel.setOnClickListener(this);
            notifyView.setOnClickListener(this);
            weightAnalysisView.setOnClickListener(this);
            cardioAnalysisView.setOnClickListener(this);
            viewButton.setOnClickListener(this);
            analysisButton.setOnClickListener(this);
            editNoteIcon.setOnClickListener(this);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means plan, response and error events are
        // not handled while the activity is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The plan is requested again on every resume. pendingAction is reset first so the resume
        // loads the day list rather than repeating an earlier delete request.
        pendingAction = "";
        // Passes the field just cleared, which this method's parameters shadow.
        requestWorkoutPlans(clientId, pendingAction);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it does not outlive the activity's window.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(AssignWorkoutDaysPlanListDO assignWorkoutDaysPlanListDO) {
        UiHelper.dismissProgress(this);
        try {
            plan = assignWorkoutDaysPlanListDO;
            showPlan(assignWorkoutDaysPlanListDO);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> title) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        try {
            if (noteEdited) {
                // Copies the saved note into plan so the next edit dialog is prefilled with it.
                plan.setNotes(pendingNote);
                if (pendingNote != null && !pendingNote.equalsIgnoreCase("")) {
                    UiHelper.showViews(noteLayout, editNoteIcon);
                    editNoteIcon.setImageResource(R.drawable.new_edit_icon);
                    noteView.setText("Note: " + pendingNote);
                } else {
                    UiHelper.showViews(noteLayout, editNoteIcon);
                    editNoteIcon.setImageResource(R.drawable.new_add_circular_blue_icon);
                    noteView.setText("No note available");
                }
                // Cleared so the next response is treated as a delete or notification reply again.
                noteEdited = false;
            } else {
                if (!baseResponseDO.getMessage().toLowerCase().contains("notif")) {
                    finish();
                }
                // After a delete started from the back dialog, this finishes the activity
                // regardless of the message text.
                if (finishAfterDelete) {
                    finish();
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this class's name are handled here; errors meant for other
        // screens are ignored.
        if (errorResponse.getClassName().equals(AssignWorkoutDayPlanListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries with the current pendingAction, so a failed delete is retried as a
                    // delete rather than as a reload.
                    requestWorkoutPlans(clientId, pendingAction);
                }
            });
        }
    }

    /**
     * Shows a progress dialog, then enqueues either the delete or the day-list request on
     * WorkoutApi's static service. A callback built around a WorkoutApi instance created for this
     * activity receives the reply. An empty action or any value other than "deleteAssignPlan"
     * loads the list.
     */
    public final void requestWorkoutPlans(String clientId, String pendingAction) {
        try {
            UiHelper.showProgressDialog(this, "Please wait...", true);
            WorkoutApi workoutApi = new WorkoutApi(this);
            if (pendingAction.equalsIgnoreCase("deleteAssignPlan")) {
                // Cleared so the delete's response falls into the finish branch of onSuccessEvent
                // and is not mistaken for a note save.
                noteEdited = false;
                WorkoutApi.service.deleteWorkout(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, "0").enqueue(new DeleteWorkoutCallback(workoutApi));
            } else {
                WorkoutApi.service.getTrainerAssignWorkoutDayPlanList(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId).enqueue(new AssignWorkoutDaysPlanCallback(workoutApi));
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /*This method has the logic to decide if a dialog should be shown when Trainer wants to exit the
     * assign plan screen. If plan status is complete, the plan is retained.
     * In case the status is incomplete, the logic shows a dialog to inform that the plan will be deleted.
     *
     * */
    public final void handleBackPress() {
        if (planComplete) {
            finish();
        } else {
            UiHelper.showCancelableConfirmDialog(this, "Plan is incomplete. Going back would delete this incomplete plan.", "Alert", "Continue building plan", "Go back", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Any button other than the positive "Continue building plan" deletes the
                    // incomplete plan and then closes the screen.
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        // Set before the request goes out so the response handler sees it.
                        finishAfterDelete = true;
                        pendingAction = "deleteAssignPlan";
                        requestWorkoutPlans(clientId, pendingAction);
                    }
                }
            }, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps on the views registered in onCreate; an id not listed here does nothing.
        switch (v.getId()) {
            case R.id.btnAnalysis:
                ArrayList<String> graphOptions = analysisOptions;
                // AddCategoryDialog takes its options and mode from static fields, so these must
                // be assigned before show is called.
                AddCategoryDialog.optionList = graphOptions;
                AddCategoryDialog.dialogType = "workoutDayAnalysis";
                AddCategoryDialog categoryDialog = new AddCategoryDialog();
                categoryDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.backBtn:
                handleBackPress();
                break;
            case R.id.txtWtAnalysis:
                // Weight and cardio analysis open the same activity and differ only in the
                // "screen" extra.
                launchIntent = new Intent(this, BodyPartAnalysisActivity.class);
                launchIntent.putExtra("customerUserId", clientId);
                launchIntent.putExtra("BodyPartsOnly", true);
                launchIntent.putExtra("screen", "wtAnalysis");
                launchIntent.putExtra("clientType", clientType);
                startActivity(launchIntent);
                break;
            case R.id.txtCardioAnalysis:
                launchIntent = new Intent(this, BodyPartAnalysisActivity.class);
                launchIntent.putExtra("customerUserId", clientId);
                launchIntent.putExtra("BodyPartsOnly", true);
                launchIntent.putExtra("screen", "cardioAnalysis");
                launchIntent.putExtra("clientType", clientType);
                startActivity(launchIntent);
                break;
            case R.id.txtDeleteAssignPlan:
                // A Yes answer sends the delete. finishAfterDelete is not set on this path, so the
                // activity closes only through the message check in onSuccessEvent.
                UiHelper.showOptionsConfirmDialog(this, getResources().getString(R.string.lbl_delete_assigned_workout_plan),
                        "Delete", "Yes", "No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    pendingAction = "deleteAssignPlan";
                                    requestWorkoutPlans(clientId, pendingAction);
                                    dialog.dismiss();
                                }
                                if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    dialog.dismiss();
                                }
                            }
                        }, true, false);
                break;
            case R.id.linearChangeWorkoutPlan:
                launchIntent = new Intent(this, TrainerWorkoutPlanListActivity.class);
                launchIntent.putExtra("screenType", "client");
                launchIntent.putExtra("clientId", clientId);
                // The client name is read from the displayed view, which showPlan fills from the
                // clientName extra.
                launchIntent.putExtra("clientName", clientNameView.getText().toString());
                launchIntent.putExtra("clientAge", clientAge);
                launchIntent.putExtra("clientGender", clientGender);
                launchIntent.putExtra("clientLevel", clientLevel);
                launchIntent.putExtra("clientType", clientType);
                // The previousAssigned flag tells the plan list that this client already has an
                // assigned plan.
                launchIntent.putExtra("previousAssigned", true);
                startActivity(launchIntent);
                break;
            case R.id.lblViewHistory:
            case R.id.txtView:
                // Both the history label and the View button open the same plan list in history
                // mode, with only the client id.
                launchIntent = new Intent(this, TrainerWorkoutPlanListActivity.class);
                launchIntent.putExtra("screenType", "history");
                launchIntent.putExtra("clientId", clientId);
                startActivity(launchIntent);
                break;
            case R.id.txtNotify:
                // Notification is offered only once every day has a workout. The progress
                // indicator is shown after the notify request is started, and the reply is handled
                // by the "notif" message check.
                if (planComplete) {
                    UiHelper.showConfirmDialog(this, "We will send a notification to your client about the plan. Click on OK button to send a notification now.", "Notify Client", "OK", "cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                new ClientRepository(AssignWorkoutDayPlanListActivity.this).notifyClient(AssignWorkoutDayPlanListActivity.this, "WORKOUT", clientId);
                                UiHelper.showLoading(AssignWorkoutDayPlanListActivity.this);
                            }
                        }
                    });
                } else {
                    UiHelper.showCustomToast(this, "Please complete your plan before trying to notify your client", Toast.LENGTH_LONG, getResources().getColor(R.color.closeColor));
                }
                break;
            case R.id.imgEditNote:
                // Prefills the edit dialog from plan, which onSuccessEvent stores. A null note is
                // passed as an empty string.
                OptionListener.newInstance("planNote", "", (plan.getNotes() != null ? plan.getNotes() : ""), "edit", 0).show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Renders one plan result into the header, note and day list, rebuilds analysisOptions and
     * recomputes planComplete. Any exception is logged and leaves the views partly updated.
     */
    public final void showPlan(AssignWorkoutDaysPlanListDO plan) {
        try {
            // The notify action is shown only for clients of type "MPT"; it is never hidden again
            // here.
            if (clientType != null && clientType.equals("MPT")) {
                UiHelper.showViews(notifyView);
            }
            WorkoutDaysAdapter adapter;
            // With a client id the screen shows the current program. The inline analysis links are
            // swapped for the View button and the analysis menu, and heading and date are set;
            // without one it shows the day-selection heading.
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                UiHelper.hideViews(viewHistoryLabel, analysisLayout);
                UiHelper.showViews(viewButton, analysisButton);
                // Cleared first because showPlan runs on every resume. For example, with both
                // weight training and cardio allowed, the list ends as the workout-analysis label,
                // "Cardio Analysis" and "Exercise Volume Graphs". With only cardio allowed, it
                // holds just "Cardio Analysis".
                analysisOptions.clear();
                if (AppApplication.weightTrainingAllowed) {
                    analysisOptions.add(getResources().getString(R.string.lbl_workout_analysis));
                }
                if (AppApplication.cardioAllowed) {
                    analysisOptions.add("Cardio Analysis");
                }
                if (AppApplication.weightTrainingAllowed) {
                    analysisOptions.add("Exercise Volume Graphs");
                }
                if (plan.getAssignedDate() != null && !plan.getAssignedDate().trim().equalsIgnoreCase("")) {
                    UiHelper.showViews(assignDateView);
                    assignDateView.setText("Assigned on: " + plan.getAssignedDate());
                } else {
                    assignDateView.setVisibility(View.GONE);
                }
                headingView.setText("Current Training Program");
            } else {
                headingView.setText(getResources().getString(R.string.lbl_select_workout_days));
            }

            // Blank creator, plan name or note values hide their views or show a placeholder, so a
            // plan without them still renders.
            if (plan.getCreatedBy() != null && !plan.getCreatedBy().equalsIgnoreCase("")) {
                UiHelper.showViews(createdByView);
                createdByView.setText("Plan Created by: " + plan.getCreatedBy());
            } else {
                UiHelper.hideViews(createdByView);
            }
            clientNameView.setText(clientName);
            if (plan.getPlanName() != null && !plan.getPlanName().trim().equalsIgnoreCase("")) {
                UiHelper.showViews(workoutNameView);
                workoutNameView.setText("Plan Name: " + plan.getPlanName());
            } else {
                workoutNameView.setVisibility(View.GONE);
            }

            if (plan.getNotes() != null && !plan.getNotes().equalsIgnoreCase("")) {
                UiHelper.showViews(noteLayout, editNoteIcon);
                editNoteIcon.setImageResource(R.drawable.new_edit_icon);
                noteView.setText("Note: " + plan.getNotes());
            } else {
                UiHelper.showViews(noteLayout, editNoteIcon);
                editNoteIcon.setImageResource(R.drawable.new_add_circular_blue_icon);
                noteView.setText("No note available");
            }

            // A new adapter is built on every render, which replaces the previous day list instead
            // of updating it.
            if (plan.getCustomerWorkoutData().size() != 0) {
                planRecycler.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                changeLayout.setVisibility(View.VISIBLE);
                adapter = new WorkoutDaysAdapter(this, plan.getCustomerWorkoutData(), clientId, clientName, checkInId, clientType == null ? "" : clientType);
                planAdapter = adapter;
                planRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                planRecycler.setHasFixedSize(true);
                planRecycler.setAdapter(planAdapter);
                // The plan counts as complete only when every day has a workout assigned.
                for (int i = 0; i < plan.getCustomerWorkoutData().size(); i++) {
                    // For example, day names "Chest", "", "Legs" set planComplete true at index 0,
                    // then false at index 1, and the loop stops there. Only when no name is empty
                    // does it stay true.
                    if (plan.getCustomerWorkoutData().get(i).getCustomerWorkoutNames().equalsIgnoreCase("")) {
                        planComplete = false;
                        break;
                    } else {
                        planComplete = true;
                    }
                }

            } else {
                // An empty day list leaves planComplete at its previous value, which is false
                // until some plan has loaded complete. The change-plan area stays visible so
                // another plan can still be picked.
                errorView.setVisibility(View.VISIBLE);
                errorView.setText("No days found");
                planRecycler.setVisibility(View.GONE);
                changeLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onAddOptionResult(String option, String arg1, String arg2, String arg3, int arg4) {

    }


    @Override
    public void onOptionSelected(String option, String arg1, String arg2, String arg3, int arg4) {
        try {
            if (option.equalsIgnoreCase(getResources().getString(R.string.lbl_workout_analysis))) {
                launchIntent = new Intent(this, BodyPartAnalysisActivity.class);
                launchIntent.putExtra("customerUserId", clientId);
                launchIntent.putExtra("BodyPartsOnly", true);
                launchIntent.putExtra("screen", "wtAnalysis");
                launchIntent.putExtra("clientType", clientType);
                startActivity(launchIntent);
            } else if (option.equalsIgnoreCase("Cardio Analysis")) {
                launchIntent = new Intent(this, BodyPartAnalysisActivity.class);
                launchIntent.putExtra("customerUserId", clientId);
                launchIntent.putExtra("BodyPartsOnly", true);
                launchIntent.putExtra("screen", "cardioAnalysis");
                launchIntent.putExtra("clientType", clientType);
                startActivity(launchIntent);
            } else if (option.equalsIgnoreCase("Exercise Volume Graphs")) {
                // Volume graphs open a separate activity and are given only the client id.
                launchIntent = new Intent(this, ExerciseGraphActivity.class);
                launchIntent.putExtra("customerUserId", clientId);
                startActivity(launchIntent);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onNoteSaved(String note) {
        pendingNote = note;
        noteEdited = true;
        UiHelper.showLoading(this);
        WorkoutApi workoutApi = new WorkoutApi(this);
        // Unlike requestWorkoutPlans, this uses an instance method of WorkoutApi and passes empty
        // strings for the two middle arguments.
        workoutApi.addNotes(note, "", "", clientId);
    }

    /**
     * Fonts are applied once in onCreate: bold for headings and names, semibold for secondary
     * labels and links, regular for date, creator and note text.
     */
    public final void applyLabelStyles() {
        UiHelper.applyBoldFont(this, headingView, clientNameView, changePlanView, viewHistoryLabel, noteTitleView);
        UiHelper.applySemiboldFont(this, workoutNameView, viewLabel);
        UiHelper.applyRegularFont(this, assignDateView, createdByView, noteView);
        UiHelper.applySemiboldFont(this, weightAnalysisView, cardioAnalysisView, viewButton);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }
}
