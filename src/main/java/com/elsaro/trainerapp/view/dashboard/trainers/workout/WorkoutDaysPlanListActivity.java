/*
 * Shows the days of one workout plan and lets the trainer request that the plan be made public,
 * open or assign its client list, edit the plan note, and delete an incomplete plan on leaving.
 * fetchPlanData enqueues either the day-list request or the public request on WorkoutApi.service.
 * Results come back through the @Subscribe handlers, which receive events only between onStart and
 * onStop, when the activity is registered with EventBus. The handlers and the switch listener
 * share the string fields operation, publicFlag, requestedFlag and statusText. onResume reruns the
 * last chosen operation on every resume, so the screen reloads whenever it returns to the front.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.RequestPlanPublicDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.AssignPlanClientListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.common.AppConstants;
import app.common.UiHelper;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.workout.plan.ui.OptionListener;
import app.trainer.workout.adapter.WorkoutDaysPlanAdapter;
import app.trainer.api.WorkoutDaysPlanListCallback;
import app.trainer.api.RequestPlanPublicCallback;
import app.trainer.api.WorkoutApi;

/**
 * Acts as the single click listener for its tappable views, dispatching on view id, and as the
 * OptionCallback that receives the note dialog's result through onNoteSaved.
 */
public class WorkoutDaysPlanListActivity extends AppCompatActivity implements View.OnClickListener, OptionListener.OptionCallback {

    public RelativeLayout mainContainer, assignWorkoutLayout;
    public NestedScrollView scrollView;
    public TextView headingView, errorView, workoutNameView, workoutStatusView, assignedClientsView;
    public TextView assignWorkoutButton, viewListView, workoutLabel, noteTitleView, noteView;
    public ImageButton backButton;
    public RecyclerView dayPlanList;
    public LinearLayout noteLayout, publicMainLayout, publicLayout;
    public SwitchCompat publicSwitch;
    public ImageView editNoteIcon;

    public WorkoutDaysPlanAdapter dayPlanAdapter;
    public WorkoutDaysPlanListDO planData;

    /**
     * operation picks the request fetchPlanData sends: "showList" or "planPublic". publicFlag and
     * requestedFlag hold "0" or "1" strings from the intent or the last public response, and
     * together they choose the switch state. An extra that is not supplied stays "", which falls
     * into the Private branch.
     */
    public String operation = "", planId = "", planName = "", publicFlag = "", requestedFlag = "", statusText = "",
            planStatus = "", totalClients = "", planDays = "", screenType = "";

    /**
     * pendingNote and notePending let the shared BaseResponseDO handler tell that a note save
     * finished. finishPending tells it a plan delete finished. planComplete becomes false once any
     * loaded day has no body parts, and goBack reads it.
     */
    public String pendingNote = "";
    public boolean notePending = false, planComplete = true, finishPending = false;
    /**
     * First holds the launching intent, then is replaced by each outgoing intent built in onClick.
     */
    public Intent navIntent;

    /**
     * Hit workout days plan API
     */
    public final void fetchPlanData(String actionName, String planId, String isPublic) {
        try {
            UiHelper.showProgressDialog(this, "Please wait...", true);

            WorkoutApi workoutApi = new WorkoutApi(this);
            // Action names match case-insensitively. Any value other than the two handled ones
            // enqueues no request.
            if (actionName.equalsIgnoreCase("showList")) {
                WorkoutApi.service.getTrainerDaysWorkoutPlanList(AppConstants.apiKey,
                        "application/x-www-form-urlencoded", planId).enqueue(new WorkoutDaysPlanListCallback(workoutApi));
            } else if (actionName.equalsIgnoreCase("planPublic")) {
                // Sends the trainer user id and trainer id stored in TrainerPrefs, each defaulting
                // to "0" when absent, plus the plan id and the new flag as isPublic.
                WorkoutApi.service.requestWorkoutPlan(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                        TrainerPrefs.getInstance().getString("TRAINER_ID", "0"), planId, isPublic)
                        .enqueue(new RequestPlanPublicCallback(workoutApi));
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * On Plan Data Successfully
     */
    @Subscribe
    public void onSuccessEvent(final WorkoutDaysPlanListDO planInfoDO) {
        // Progress is dismissed before the view updates, so it closes even if one of them throws
        // into the catch below.
        UiHelper.dismissProgress(this);
        try {
            planData = planInfoDO;
            headingView.setText(planName);
            workoutNameView.setText("");
            UiHelper.hideViews(workoutNameView);

            // The flags come from the intent or the last public response, not from planInfoDO.
            // "0","0" gives an unchecked switch and Private. "0","1" gives a checked, unclickable
            // switch and Requested. "1","1" gives a checked, unclickable switch and Public. Any
            // other pair, such as "1","0", gives Private. No branch makes the switch clickable
            // again.
            if (publicFlag.equalsIgnoreCase("0") && requestedFlag.equalsIgnoreCase("0")) {
                publicSwitch.setChecked(false);
                planStatus = "Private";
                workoutLabel.setText(getResources().getString(R.string.lbl_mark_workout_public));
                workoutStatusView.setText(statusText);
            } else if (publicFlag.equalsIgnoreCase("0") && requestedFlag.equalsIgnoreCase("1")) {
                // Checking the switch here fires the checked-change listener, which returns at
                // once because requestedFlag is already "1".
                publicSwitch.setClickable(false);
                publicSwitch.setChecked(true);
                planStatus = "Requested";
                workoutLabel.setText(getResources().getString(R.string.lbl_request_workout_public));
                workoutStatusView.setText(statusText);
            } else if (publicFlag.equalsIgnoreCase("1") && requestedFlag.equalsIgnoreCase("1")) {
                publicSwitch.setChecked(true);
                publicSwitch.setClickable(false);
                planStatus = "Public";
                workoutLabel.setText(getResources().getString(R.string.lbl_your_workout_public));
                workoutStatusView.setText(statusText);
            } else {
                planStatus = "Private";
                publicSwitch.setChecked(false);
                workoutLabel.setText(getResources().getString(R.string.lbl_mark_workout_public));
                workoutStatusView.setText(statusText);
            }

            // An empty day list shows the error text instead of the list. Otherwise a new adapter
            // is built with the planStatus chosen just above.
            if (planInfoDO.getCustomerWorkoutData().size() == 0) {
                UiHelper.hideViews(dayPlanList);
                UiHelper.showViews(errorView);
                errorView.setText("No days found");
            } else {
                UiHelper.hideViews(errorView);
                UiHelper.showViews(dayPlanList);
                dayPlanAdapter = new WorkoutDaysPlanAdapter(this, planInfoDO.getCustomerWorkoutData(), planName, planId,
                        planStatus, screenType);
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                dayPlanList.setLayoutManager(new LinearLayoutManager(this, 1, false));
                dayPlanList.setHasFixedSize(true);
                dayPlanList.setAdapter(dayPlanAdapter);
                dayPlanAdapter.notifyDataSetChanged();
            }

            // Stops at the first day whose body-part text is empty, hides the publish and assign
            // controls and marks the plan incomplete. The break keeps later days from resetting
            // that. For days "Chest", "", "Legs" the loop stops at the second day with
            // planComplete false. With no days the loop does not run and planComplete keeps its
            // previous value, true at start.
            for (int i = 0; i < planInfoDO.getCustomerWorkoutData().size(); i++) {
                if (planInfoDO.getCustomerWorkoutData().get(i).getTotalBodyPart().equalsIgnoreCase("")) {
                    UiHelper.hideViews(publicMainLayout, assignWorkoutButton, assignWorkoutLayout);
                    planComplete = false;
                    break;
                } else {
                    planComplete = true;
                    UiHelper.showViews(publicMainLayout, assignWorkoutButton, assignWorkoutLayout);
                }
            }

            // totalClients is kept for onClick. For example, "0" hides the assign views and clears
            // the text, "1" gives the singular sentence, and "3" gives "Assigned to 3 customers."
            totalClients = planInfoDO.getTotalClient();
            if (planInfoDO.totalClient.equalsIgnoreCase("0")) {
                UiHelper.hideViews(assignWorkoutLayout);
                UiHelper.hideViews(viewListView);
                assignedClientsView.setText("");
            } else if (planInfoDO.totalClient.equalsIgnoreCase("1")) {
                UiHelper.showViews(assignWorkoutLayout);
                UiHelper.showViews(viewListView);
                assignedClientsView.setText("Assigned to: " + planInfoDO.getTotalClient() + " customer.");
            } else {
                UiHelper.showViews(assignWorkoutLayout);
                UiHelper.showViews(viewListView);
                assignedClientsView.setText("Assigned to " + planInfoDO.getTotalClient() + " customers.");
            }

            // Both branches show the note row. A null or empty note swaps the edit icon for the
            // add icon and shows the placeholder text.
            if (planInfoDO.getNotes() != null && !planInfoDO.getNotes().equalsIgnoreCase("")) {
                UiHelper.showViews(noteLayout, editNoteIcon);
                editNoteIcon.setImageResource(R.drawable.new_edit_icon);
                noteView.setText("Note: " + planInfoDO.getNotes());
            } else {
                UiHelper.showViews(noteLayout, editNoteIcon);
                editNoteIcon.setImageResource(R.drawable.new_add_circular_blue_icon);
                noteView.setText("No note available");
            }

            // Runs after the show calls above, so on a history screen the assign, publish and
            // note-edit controls end hidden whatever the data says.
            if (screenType.equalsIgnoreCase("history")) {
                UiHelper.hideViews(assignWorkoutButton, assignWorkoutLayout, publicMainLayout, editNoteIcon);
            }

            // The public section is hidden last on every successful load, overriding the show in
            // the day loop.
            UiHelper.hideViews(publicMainLayout);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }

    }

    /**
     * To handle call back for Network connectivity issues.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse event) {
        // Errors are matched by class name, so failures tagged for other screens are ignored here.
        // RETRY repeats the current operation, passing requestedFlag as the isPublic argument.
        if (event.getClassName().equals(WorkoutDaysPlanListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fetchPlanData(operation, planId, requestedFlag);
                        }
                    });
        }
    }

    /**
     * On Add Notes or Delete Plan Successfully
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO) {
        // Both the note save and the plan delete answer with BaseResponseDO, and the two pending
        // flags tell them apart. If neither flag is set, the handler only dismisses progress.
        UiHelper.dismissProgress(this);
        if (notePending) {
            // An empty pending note means the note was cleared, so the stored note is reset and
            // the add icon returns.
            if (pendingNote != null && !pendingNote.equalsIgnoreCase("")) {
                planData.setNotes(pendingNote);
                UiHelper.showViews(noteLayout, editNoteIcon);
                editNoteIcon.setImageResource(R.drawable.new_edit_icon);
                noteView.setText("Note: " + pendingNote);
            } else {
                planData.setNotes("");
                UiHelper.showViews(noteLayout, editNoteIcon);
                editNoteIcon.setImageResource(R.drawable.new_add_circular_blue_icon);
                noteView.setText("No note available");
            }

            notePending = false;
        }
        // The flag is cleared before finish so a later BaseResponseDO does not finish again.
        if (finishPending) {
            finishPending = false;
            finish();
        }
    }

    /**
     * On Successfully request public plan
     */
    @Subscribe
    public void onSuccessEvent(RequestPlanPublicDO planPublicDO) {
        UiHelper.dismissProgress(this);
        try {
            // The operation is reset to "showList" so the next resume or RETRY reloads the day
            // list instead of re-sending the public request.
            operation = "showList";
            // The server's flags and status text replace the local ones, so the branch below can
            // return the switch to a state other than the one the user picked.
            publicFlag = planPublicDO.getIsPublic();
            requestedFlag = planPublicDO.getRequestedPublic();
            statusText = planPublicDO.getPublicText();

            if (publicFlag.equalsIgnoreCase("0") && requestedFlag.equalsIgnoreCase("0")) {
                publicSwitch.setChecked(false);
                planStatus = "Private";
                workoutLabel.setText(getResources().getString(R.string.lbl_mark_workout_public));
                workoutStatusView.setText(statusText);
            } else if (publicFlag.equalsIgnoreCase("0") && requestedFlag.equalsIgnoreCase("1")) {
                publicSwitch.setClickable(false);
                publicSwitch.setChecked(true);
                planStatus = "Requested";
                workoutLabel.setText(getResources().getString(R.string.lbl_request_workout_public));
                workoutStatusView.setText(statusText);
            } else if (publicFlag.equalsIgnoreCase("1") && requestedFlag.equalsIgnoreCase("1")) {
                publicSwitch.setChecked(true);
                publicSwitch.setClickable(false);
                planStatus = "Public";
                workoutLabel.setText(getResources().getString(R.string.lbl_your_workout_public));
                workoutStatusView.setText(statusText);
            } else {
                publicSwitch.setChecked(false);
                planStatus = "Private";
                workoutLabel.setText(getResources().getString(R.string.lbl_mark_workout_public));
                workoutStatusView.setText(statusText);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Dismiss progress on list responses
     */
    @Subscribe
    public void onSuccessEvent(final List<Object> responseDO) {
        // List-shaped responses carry nothing this screen shows, so progress is only closed.
        UiHelper.dismissProgress(this);
    }

    /*
     * Blocks screenshots when enabled, binds views and reads the intent extras.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set only when AppApplication.liveBuild is true, and before setContentView
        // so it covers the first frame.
        if (AppApplication.liveBuild) {
            final Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_workout_days_plan_list);

        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(R.id.scrolling);
            headingView = (TextView) findViewById(R.id.txtScreenHeading);
            workoutNameView = (TextView) findViewById(R.id.txtWorkoutName);
            dayPlanList = (RecyclerView) findViewById(R.id.recyclerWorkoutDayPlan);
            errorView = (TextView) findViewById(R.id.txtError);

            publicMainLayout = (LinearLayout) findViewById(R.id.linearPublicMain);
            publicLayout = (LinearLayout) findViewById(R.id.linearPublic);
            workoutLabel = (TextView) findViewById(R.id.txtWorkoutLabel);
            publicSwitch = (SwitchCompat) findViewById(R.id.chkPublic);
            workoutStatusView = (TextView) findViewById(R.id.txtWorkoutStatus);

            assignWorkoutLayout = (RelativeLayout) findViewById(R.id.assignWorkout);
            assignedClientsView = (TextView) findViewById(R.id.txtAssignWorkoutList);
            assignWorkoutButton = (TextView) findViewById(R.id.txtAssignWorkout);
            viewListView = (TextView) findViewById(R.id.txtView);

            noteLayout = (LinearLayout) findViewById(R.id.noteLayout);
            editNoteIcon = (ImageView) findViewById(R.id.imgEditNote);
            noteTitleView = (TextView) findViewById(R.id.lblNoteTitle);
            noteView = (TextView) findViewById(R.id.lblNote);

            // The switch also gets a click listener, but onClick has no case for its id. Public
            // requests come only from the checked-change listener attached below.
            backButton.setOnClickListener(this);
            publicSwitch.setOnClickListener(this);
            assignWorkoutLayout.setOnClickListener(this);
            assignedClientsView.setOnClickListener(this);
            viewListView.setOnClickListener(this);
            assignWorkoutButton.setOnClickListener(this);
            editNoteIcon.setOnClickListener(this);

            navIntent = getIntent();
            // Each extra replaces its field only when present, so missing extras keep the ""
            // defaults that the flag branches rely on.
            if (navIntent.getStringExtra("screenType") != null) {
                screenType = navIntent.getStringExtra("screenType");
            }
            if (navIntent.getStringExtra("operation") != null) {
                operation = navIntent.getStringExtra("operation");
            }
            if (navIntent.getStringExtra("workoutPlanId") != null) {
                planId = navIntent.getStringExtra("workoutPlanId");
            }
            if (navIntent.getStringExtra("workoutPlanName") != null) {
                planName = navIntent.getStringExtra("workoutPlanName");
            }
            if (navIntent.getStringExtra("workoutPlanDays") != null) {
                planDays = navIntent.getStringExtra("workoutPlanDays");
            }
            if (navIntent.getStringExtra("isPublic") != null) {
                publicFlag = navIntent.getStringExtra("isPublic");
            }
            if (navIntent.getStringExtra("isRequested") != null) {
                requestedFlag = navIntent.getStringExtra("isRequested");
            }
            if (navIntent.getStringExtra("statusText") != null) {
                statusText = navIntent.getStringExtra("statusText");
            }
            if (navIntent.getStringExtra("planStatus") != null) {
                planStatus = navIntent.getStringExtra("planStatus");
            }
            if (navIntent.getStringExtra("ClientId") != null) {
                String strClientId = navIntent.getStringExtra("ClientId");
            }

            // Sets fonts only; no view changes visibility here.
            updateViewVisibility();

            // setChecked fires this listener whenever the checked state actually changes,
            // including the calls in the two success handlers, so a change that already matches
            // requestedFlag is ignored and sends no request. The listener is attached only after the
            // intent extras are read, so restoring the flags does not trigger it.
            publicSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked == requestedFlag.equalsIgnoreCase("1")) {
                        return;
                    }
                    if (isChecked) {
                        requestedFlag = "1";
                    } else {
                        requestedFlag = "0";
                    }
                    operation = "planPublic";
                    // The new requestedFlag is sent as the isPublic argument. Setting operation
                    // here means a RETRY repeats a failed public request; the success handler
                    // sets it back to reloading the day list.
                    fetchPlanData("planPublic", planId, requestedFlag);
                }
            });

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it does not outlive the activity's window.
        UiHelper.dismissProgress(this);
    }

    /**
     * Load data again on resume
     */
    @Override
    public void onResume() {
        // Comes after onStart, so the activity is already registered when the response arrives.
        super.onResume();
        // Repeats whichever action was set last, starting with the "operation" extra. After the
        // switch has been toggled this is "planPublic" until the request succeeds.
        fetchPlanData(operation, planId, requestedFlag);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the activity is stopped are not delivered. A response that arrives
        // then leaves its progress dialog until the next load.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Update text view font family style according to screen
     */
    public final void updateViewVisibility() {
        // Groups views by weight: headings and actions get bold, status and note text get light,
        // and the workout name gets regular.
        UiHelper.applyBoldFont(this, headingView, workoutLabel, assignWorkoutButton, viewListView, noteTitleView);
        UiHelper.applyLightFont(this, workoutStatusView, assignedClientsView, noteView);
        UiHelper.applyRegularFont(this, workoutNameView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                goBack();
                break;
            case R.id.txtAssignWorkout:
                // When gym members are allowed, assignment goes through the gym client list,
                // otherwise through the plain client list. Both receive the "assignWorkout" screen
                // type, the plan id and the day count.
                if (AppApplication.gymMemberAllowed) {
                    navIntent = new Intent(this, GymClientsActivity.class);
                } else {
                    navIntent = new Intent(this, ClientsListActivity.class);
                }
                navIntent.putExtra("screenType", "assignWorkout");
                navIntent.putExtra("planId", planId);
                navIntent.putExtra("workoutPlanDays", planDays);

                startActivity(navIntent);
                break;
            case R.id.txtAssignWorkoutList:
            case R.id.assignWorkout:
            case R.id.txtView:
                // Opens the assigned-client list unless the count is exactly "0". Before the first
                // load totalClients is "", so a tap then opens the list too.
                if (!totalClients.equalsIgnoreCase("0")) {
                    navIntent = new Intent(this, AssignPlanClientListActivity.class);
                    navIntent.putExtra("screenType", "Workout");
                    navIntent.putExtra("planId", planId);
                    navIntent.putExtra("planName", planName);

                    startActivity(navIntent);
                }
                break;
            case R.id.imgEditNote:
                // Opens the note dialog prefilled with the current note, or "" when none is
                // stored. The saved text comes back through onNoteSaved.
                OptionListener directionIdDialogFragment = OptionListener.newInstance("planNote", "",
                        planData.getNotes() != null ? planData.getNotes() : "", "edit", 0);
                directionIdDialogFragment.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onAddOptionResult(String optFor, String id, String title, String desc, int optPos) {
    }

    @Override
    public void onNoteSaved(String notes) {
        // The note is stored before the request because the success handler, not this method,
        // writes it into planData and the views.
        pendingNote = notes;
        notePending = true;
        UiHelper.showLoading(this);
        WorkoutApi workoutApi = new WorkoutApi(this);
        // Sends the note for this plan with the two remaining arguments empty. A reply arrives as
        // BaseResponseDO.
        workoutApi.addNotes(notes, planId, "", "");
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public final void goBack() {
        // A complete plan closes at once. An incomplete one asks first, because leaving deletes
        // it.
        if (planComplete) {
            finish();
        } else {
            UiHelper.showCancelableConfirmDialog(this, "Plan is incomplete. Going back would delete this incomplete plan.",
                    "Alert", "Continue building plan", "Go back", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Any button other than "Continue building plan" deletes the incomplete plan
                            if (which != DialogInterface.BUTTON_POSITIVE) {
                                // finish waits for the delete's success event, so the screen stays
                                // open until the server answers.
                                finishPending = true;
                                WorkoutApi workoutApi = new WorkoutApi(WorkoutDaysPlanListActivity.this);
                                workoutApi.deleteWorkoutPlan(planId, "WorkoutPlan");
                                UiHelper.showLoading(WorkoutDaysPlanListActivity.this);
                            }
                        }
                    }, true);
        }
    }
}
