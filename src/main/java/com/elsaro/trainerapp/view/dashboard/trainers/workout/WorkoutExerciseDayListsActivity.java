/*
 * Shows and edits the exercises planned for one day of a trainer's workout plan. onCreate reads
 * the plan id, day label and mode flags from the launching Intent, and onResume asks executeAction
 * to fetch the plan's days. Results come back two ways: as EventBus events, received only while
 * registered between onStart and onStop, or through WorkoutApi.ResultListener callbacks.
 * onSuccessEvent(WorkoutDaysPlanListDO) then picks the selected day, orders its exercises by round
 * and binds them to the RecyclerView. Button taps and dialog or sheet callbacks store their choice
 * in shared fields such as actionType, deleteExerciseId and the selected-exercise fields before
 * calling executeAction or WorkoutApi. Plans whose status is Public get notice dialogs in place of
 * edits, and the history screen type hides the editing controls.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddExerciseInfoDO;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.filter.ChangeDayNameFragment;
import app.workout.plan.ui.OptionListener;
import app.workout.plan.ui.SetDefinitionSheet;
import app.trainer.workout.dialogs.WorkoutExerciseDayDeleteListener;
import app.trainer.workout.adapter.WorkoutExercisesAdapter;
import app.network.callback.ClientRepository;
import app.trainer.api.UserBaseCallback;
import app.trainer.api.ClientCheckOutCallback;
import app.trainer.api.StatusMessageCallback;
import app.trainer.api.WorkoutApi;
import app.trainer.api.WorkoutDaysPlanListCallback;

/**
 * Implements several listener interfaces so that view clicks, the day-name dialog, WorkoutApi
 * results, the set definition sheet and option dialogs all call back into this one activity, which
 * keeps the state they share in public fields.
 */
public class WorkoutExerciseDayListsActivity extends AppCompatActivity implements View.OnClickListener, ChangeDayNameFragment.dayNameListener, WorkoutApi.ResultListener, SetDefinitionSheet.SetDefinitionListener, OptionListener.OptionCallback {

    public TextView screenHeading, workoutTitle, exerciseCountText, copyButton, addButton, deleteAllButton, errorText, copyButton2, addButton2, alternativeNameText;
    /**
     * Days of the plan as passed by the caller in the workoutList extra.
     */
    public ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO> customerWorkoutData;
    public RelativeLayout mainContainer, bottomLayout, bottomLayout2;
    public LinearLayout exerciseLayout, alternativeLayout, autoPlayLayout, noteLayout;
    public RecyclerView exerciseRecycler;
    public ImageButton backButton;
    public Intent intent;
    /**
     * selectedDay is the caller's day label, such as "Day 3", and dayNumber holds the number after
     * its last space. totalBodyPart holds the day's display name from the server and is the value
     * sent when the name changes. actionType remembers the last requested action so the error
     * snackbar's RETRY can repeat it.
     */
    public String selectedDay = "", dayNumber = "", totalBodyPart = "", workoutPlanName = "", workoutPlanId = "", screenType = "",
            clientId = "", checkInId,
            exerciseCategoryId = "", roundName = "", deleteExerciseId = "", actionType = "", workoutId = "", roundId = "", sequence = "";
    public CheckBox autoPlayCheckBox;
    /**
     * pageNumber is the page sent with the getWorkoutPlan action; sequenceNumber records the row
     * sequence of the exercise last opened for editing.
     */
    public int sequenceNumber, pageNumber = 1;
    /**
     * Units list requested in onCreate and handed to the set definition sheet; it stays null until
     * its event arrives.
     */
    public WeightTimeRoundListDO weightTimeRoundList;
    /**
     * Exercises of the selected day as received; the adapter may be given a regrouped and filtered
     * list instead.
     */
    public ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO> workoutDays;
    public WorkoutExercisesAdapter adapter;
    /**
     * Snapshot of the exercise last opened for editing, filled by the adapter's edit callback and
     * read when its sets load and when the sheet returns. setCount starts at "1" so that parsing
     * it works before any row is chosen. dayNote mirrors the note shown for the day and is empty
     * when there is none.
     */
    public String exerciseRecordId = "", exerciseName = "", exerciseNote, exerciseGroup = "", exerciseSetType = "", exerciseId = "", setBased = "", setTypeName = "", setCount = "1", dayNote = "", planStatus;
    public ImageView editImage, editNoteImage;
    public TextView noteTitle, noteText;
    /**
     * True when the caller asked for the copy buttons to act as client check-in or check-out.
     */
    public boolean showCheckIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds FLAG_SECURE keeps the window out of screenshots and off non-secure
        // displays.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_workout_exercise_day_lists);

        // Every lookup and extra read sits in one try, so an exception is logged and leaves the
        // remaining setup, including the click listeners, undone.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            screenHeading = findViewById(R.id.txtScreenHeading);
            backButton = findViewById(R.id.backBtn);
            workoutTitle = findViewById(R.id.txtWorkoutTitle);
            exerciseLayout = findViewById(R.id.linearExercise);
            exerciseCountText = findViewById(R.id.txtWorkoutExercises);
            deleteAllButton = findViewById(R.id.txtDeleteAll);
            errorText = findViewById(R.id.txtError);
            exerciseRecycler = findViewById(R.id.recyclerWorkoutExercises);
            copyButton = findViewById(R.id.txtCopyExercise);
            addButton = findViewById(R.id.txtAddExercise);
            bottomLayout = findViewById(R.id.relativeBottom);
            alternativeLayout = findViewById(R.id.linearAlternative);
            alternativeNameText = findViewById(R.id.txtAlternativeName);
            editImage = findViewById(R.id.imgEdit);
            bottomLayout2 = findViewById(R.id.relativeBottom2);
            addButton2 = findViewById(R.id.txtAddExercise2);
            copyButton2 = findViewById(R.id.txtCopyExercise2);
            autoPlayLayout = findViewById(R.id.autoPlayLayout);
            autoPlayCheckBox = findViewById(R.id.chkEnableAutoPlay);
            noteLayout = findViewById(R.id.noteLayout);
            editNoteImage = findViewById(R.id.imgEditNote);
            noteTitle = findViewById(R.id.lblNoteTitle);
            noteText = findViewById(R.id.lblNote);

            // The secondary bottom bar, exercise header, auto-play row and note row start hidden
            // until the day data decides which of them to show.
            UiHelper.hideViews(bottomLayout2, exerciseLayout, autoPlayLayout, noteLayout);
            intent = getIntent();
            // Each extra is copied only when present and non-empty, so the fields otherwise keep
            // their empty defaults; planStatus has no default and stays null when absent.
            if (intent.getStringExtra("screenType") != null && !intent.getStringExtra("screenType").equalsIgnoreCase("")) {
                screenType = intent.getStringExtra("screenType");
            }
            if (intent.getStringExtra("selectDay") != null && !intent.getStringExtra("selectDay").equalsIgnoreCase("")) {
                selectedDay = intent.getStringExtra("selectDay");
                // Takes the text after the last space as the day number, e.g. "Day 3" gives " 3",
                // trimmed to "3". A label without a space makes substring throw, and the catch
                // below logs it.
                dayNumber = selectedDay.substring(selectedDay.lastIndexOf(" ")).trim();
            }
            if (intent.getStringExtra("bodyPart") != null && !intent.getStringExtra("bodyPart").equalsIgnoreCase("")) {
                intent.getStringExtra("bodyPart");
            }
            if (intent.getStringExtra("workoutPlanId") != null && !intent.getStringExtra("workoutPlanId").equalsIgnoreCase("")) {
                workoutPlanId = intent.getStringExtra("workoutPlanId");
            }
            if (intent.getStringExtra("workoutPlanName") != null && !intent.getStringExtra("workoutPlanName").equalsIgnoreCase("")) {
                workoutPlanName = intent.getStringExtra("workoutPlanName");
            }
            if (intent.getStringExtra("planStatus") != null && !intent.getStringExtra("planStatus").equalsIgnoreCase("")) {
                planStatus = intent.getStringExtra("planStatus");
            }
            if (intent.getStringExtra("workoutList") != null && !intent.getStringExtra("workoutList").equalsIgnoreCase("")) {
                customerWorkoutData = (ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO>) intent.getSerializableExtra("workoutList");
            }
            // clientId and checkInId are read without checks and may be null.
            clientId = intent.getStringExtra("clientId");

            checkInId = intent.getStringExtra("checkInID");

            intent.getStringExtra("workoutDayValue");

            showCheckIn = intent.getBooleanExtra("showCheckIn", false);

            // With showCheckIn the copy button is relabeled by whether a check-in id came in:
            // present means the client can be checked out, absent means checked in.
            if (showCheckIn) {
                if (checkInId != null && !checkInId.equals("")) {
                    copyButton.setText("Check-Out Client");
                } else {
                    copyButton.setText("Check-In Client");
                }
            }

            //set on click listeners
            backButton.setOnClickListener(this);
            deleteAllButton.setOnClickListener(this);
            copyButton.setOnClickListener(this);
            addButton.setOnClickListener(this);
            copyButton2.setOnClickListener(this);
            addButton2.setOnClickListener(this);
            editImage.setOnClickListener(this);
            editNoteImage.setOnClickListener(this);

            applyFonts();
            // Requests the weight, time and round units once; the result arrives as a
            // WeightTimeRoundListDO event and is cached for the set sheet.
            new WorkoutApi(this).loadWeightTimeRoundUnits();
            // Each change of the box sends the auto-play flag for this plan and day, "1" when
            // checked and "0" otherwise, with resultListener set so the outcome reaches this
            // activity's ResultListener methods.
            autoPlayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    UiHelper.showLoading(WorkoutExerciseDayListsActivity.this);
                    WorkoutApi api = new WorkoutApi(WorkoutExerciseDayListsActivity.this);
                    api.resultListener = WorkoutExerciseDayListsActivity.this;
                    if (b) {
                        api.autoPlayExercise("", workoutPlanId, dayNumber, "1");
                    } else {
                        api.autoPlayExercise("", workoutPlanId, dayNumber, "0");
                    }
                }
            });
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtDeleteAll:
                DialogInterface.OnClickListener okListener;
                String message, title, positiveButton, negativeButton;
                boolean cancelable, hideCancel;

                // Public plans only get a notice with a single Ok button, and deleting is offered
                // for other statuses. The message, title and listener variables declared above are
                // shared with the later switch cases.
                if (planStatus.equalsIgnoreCase("Public")) {
                    message = getResources().getString(R.string.lbl_require_permission_to_delete_all_exercise);
                    okListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dialog.dismiss();
                            }
                        }
                    };

                } else {
                    // Confirming sets actionType before the call so that RETRY after an error
                    // repeats the delete-all.
                    message = "Are you sure want to Delete All Exercises?";
                    title = "Delete";
                    positiveButton = "Yes";
                    negativeButton = "No";
                    cancelable = true;
                    hideCancel = false;
                    okListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                actionType = "deleteAll";
                                executeAction(workoutPlanId, actionType, deleteExerciseId, workoutId, roundId, selectedDay, dayNumber, totalBodyPart, sequence);
                            } else {
                                dialog.dismiss();
                            }
                        }
                    };
                    UiHelper.showOptionsConfirmDialog(this, message, title, positiveButton, negativeButton, okListener, cancelable, hideCancel);
                    // Returns here so the notice dialog setup below runs only for Public plans.
                    return;
                }
                title = "Notice";
                positiveButton = "Ok";
                negativeButton = "";
                cancelable = false;
                hideCancel = true;
                UiHelper.showOptionsConfirmDialog(this, message, title, positiveButton, negativeButton, okListener, cancelable, hideCancel);
                break;
            case R.id.txtCopyExercise:
            case R.id.txtCopyExercise2:
                // With showCheckIn the copy buttons check the client in or out instead of copying,
                // choosing by whether a check-in id was received.
                if (showCheckIn) {
                    if (checkInId != null && !checkInId.equals("")) {
                        UiHelper.showOptionsConfirmDialog(this, "Are you sure want to Checkout the Client", "Checkout", "Yes", "No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    WorkoutApi api = new WorkoutApi(WorkoutExerciseDayListsActivity.this);
                                    // Check-out calls the service directly with clientId and an
                                    // empty second value, handing the response to a
                                    // ClientCheckOutCallback wrapped around a new WorkoutApi.
                                    WorkoutApi.service.getClientCheckOut(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, "")
                                            .enqueue(new ClientCheckOutCallback(api));
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }, false, false);
                    } else {
                        // Check-in goes through ClientRepository and shows the loading indicator
                        // while the request runs.
                        ClientRepository repository = new ClientRepository(this);
                        repository.loadClientCheckIn(clientId);
                        UiHelper.showLoading(this);
                    }
                } else {
                    if (planStatus.equalsIgnoreCase("Public")) {
                        okListener = new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    dialog.dismiss();
                                }
                            }
                        };
                        message = getResources().getString(R.string.lbl_require_permission_to_exercise);
                        UiHelper.showOptionsConfirmDialog(this, message, "Notice", "Ok", "", okListener, false, true);
                    } else {
                        // Opens the plan list in copyPlan mode with this plan and day as the copy
                        // target; onResume reloads the day when the user comes back.
                        intent = new Intent(v.getContext(), TrainerWorkoutPlanListActivity.class);
                        intent.putExtra("screenType", "copyPlan");
                        intent.putExtra("copyToWorkoutPlan", workoutPlanId);
                        intent.putExtra("copyToDay", dayNumber);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.txtAddExercise:
            case R.id.txtAddExercise2:
                if (planStatus.equalsIgnoreCase("Public")) {
                    okListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                dialog.dismiss();
                            }
                        }
                    };
                    message = getResources().getString(R.string.lbl_workout_plan_public);
                    UiHelper.showOptionsConfirmDialog(this, message, "Notice", "Ok", "", okListener, false, true);
                } else {
                    // finishOnResume is cleared before the search screen starts. The next sequence
                    // number passed along was computed when the day last loaded, e.g. 5 after four
                    // exercises.
                    AppConstants.finishOnResume = false;
                    intent = new Intent(this, SearchAddExerciseActivity.class);
                    intent.putExtra("workoutPlanId", workoutPlanId);
                    intent.putExtra("workoutPlanName", workoutPlanName);
                    intent.putExtra("selectDay", selectedDay);
                    intent.putExtra("sequenceForEdit", AppApplication.nextExerciseSequence);
                    startActivity(intent);
                }
                break;
            case R.id.imgEdit:
                // The dialog reads the current name and label from static fields, so they are set
                // before show; the chosen name comes back through onNameSet.
                ChangeDayNameFragment.dayName = totalBodyPart;
                ChangeDayNameFragment.displayName = selectedDay;
                ChangeDayNameFragment fragment = new ChangeDayNameFragment();
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.imgEditNote:
                // Opens the note editor with the current note, or an empty one when dayNote is
                // null; the saved text comes back through onNoteSaved.
                DialogFragment dialog = OptionListener.newInstance("dayPlanNote", "", dayNote == null ? "" : dayNote, "edit", 0);
                dialog.show(getSupportFragmentManager(), "");
            default:

        }
    }

    @Override
    public void onNameSet(String name) {
        try {
            actionType = "changeDayName";
            // Sends the new name in the totalBodyPart slot, which executeAction forwards for
            // changeDayName; the workout and round ids are blanked for this call.
            executeAction(workoutPlanId, actionType, deleteExerciseId, "", "", selectedDay, dayNumber, name, sequence);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Only error events tagged with this class name are handled, so errors posted for other
        // screens are ignored.
        if (response.getClassName().equals(WorkoutExerciseDayListsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(
                    mainContainer, "Unable to load data",
                    0,
                    "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // RETRY repeats whatever actionType and ids the fields hold at tap
                            // time; an empty action means a plain reload.
                            executeAction(workoutPlanId, actionType, deleteExerciseId, workoutId, roundId, selectedDay, dayNumber, totalBodyPart, sequence);
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing actionType makes each resume refetch the day list. That covers the first resume
        // after onCreate and each return from the add or copy screens.
        actionType = "";
        executeAction(workoutPlanId, actionType, deleteExerciseId, workoutId, roundId, selectedDay, dayNumber, totalBodyPart, sequence);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, so responses that arrive while the
        // activity is stopped do not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onSuccessEvent(WorkoutDaysPlanListDO wdpldo) {
        // Handles the plan-days response. It finds the entry whose day label equals selectedDay,
        // ignoring case, then shows either the empty state or that day's exercises and note.
        UiHelper.dismissProgress(this);
        try {
            screenHeading.setText("Exercises");
            workoutTitle.setText("");
            UiHelper.hideViews(workoutTitle);
            // A plan with no days at all shows the empty state, resets the next sequence to 1 and
            // clears the day name and note.
            if (wdpldo.getCustomerWorkoutData().size() == 0) {
                AppApplication.nextExerciseSequence = 1;
                totalBodyPart = "";
                alternativeLayout.setVisibility(View.GONE);
                exerciseLayout.setVisibility(View.GONE);
                exerciseRecycler.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("Add exercises using below options");
                UiHelper.hideViews(bottomLayout, autoPlayLayout, noteLayout);
                UiHelper.showViews(bottomLayout2);
                UiHelper.showViews(noteLayout, editNoteImage);
                editNoteImage.setImageResource(R.drawable.new_add_circular_blue_icon);
                noteText.setText("No note available");
                dayNote = "";
            } else {
                for (int i = 0; i < wdpldo.getCustomerWorkoutData().size(); i++) {
                    // Only the entry matching the selected day is used; if none matches, the views
                    // keep their previous state.
                    if (wdpldo.getCustomerWorkoutData().get(i).getDayOfWeek().equalsIgnoreCase(selectedDay)) {
                        if (wdpldo.getCustomerWorkoutData().get(i).getNotes() != null && !wdpldo.getCustomerWorkoutData().get(i).getNotes().equalsIgnoreCase("")) {
                            UiHelper.showViews(noteLayout, editNoteImage);
                            editNoteImage.setImageResource(R.drawable.new_edit_icon);
                            noteText.setText("Note: " + wdpldo.getCustomerWorkoutData().get(i).getNotes());
                            dayNote = wdpldo.getCustomerWorkoutData().get(i).getNotes();
                        } else {
                            UiHelper.showViews(noteLayout, editNoteImage);
                            editNoteImage.setImageResource(R.drawable.new_add_circular_blue_icon);
                            noteText.setText("No note available");
                            dayNote = "";
                        }
                        // A matching day with no exercises shows the add and copy bar with the
                        // empty message; noteLayout is hidden here even though the note branch
                        // above had just shown it.
                        if (wdpldo.getCustomerWorkoutData().get(i).getWorkoutData().size() == 0) {
                            AppApplication.nextExerciseSequence = 1;
                            totalBodyPart = "";
                            alternativeLayout.setVisibility(View.GONE);
                            exerciseRecycler.setVisibility(View.GONE);
                            exerciseLayout.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText("Add exercises using below options");
                            UiHelper.hideViews(bottomLayout, autoPlayLayout, noteLayout);
                            UiHelper.showViews(bottomLayout2);
                        } else {
                            errorText.setVisibility(View.GONE);
                            exerciseRecycler.setVisibility(View.VISIBLE);
                            UiHelper.showViews(bottomLayout, autoPlayLayout, noteLayout);
                            UiHelper.hideViews(bottomLayout2);
                            alternativeLayout.setVisibility(View.VISIBLE);
                            // The day name shown here, and later offered by the edit dialog, comes
                            // from this entry.
                            totalBodyPart = wdpldo.getCustomerWorkoutData().get(i).getTotalBodyPart();
                            alternativeNameText.setText("Day Name : " + wdpldo.getCustomerWorkoutData().get(i).getTotalBodyPart());
                            // The auto-play box is checked only when canAutoPlay is "1".
                            if (wdpldo.getCustomerWorkoutData().get(i).getCanAutoPlay() != null &&
                                    wdpldo.getCustomerWorkoutData().get(i).getCanAutoPlay().equalsIgnoreCase("1")) {
                                autoPlayCheckBox.setChecked(true);
                            } else {
                                autoPlayCheckBox.setChecked(false);
                            }
                            workoutDays = wdpldo.getCustomerWorkoutData().get(i).getWorkoutData();
                            // temp collects the exercises in display order, grouped by round. It
                            // stays empty when no round info applies, and then the list is shown
                            // as received.
                            ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO> temp = new ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO>();
                            if (wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo() != null) {

                                // With several rounds, sort by name, move the first "Warm Up" to
                                // the front, then gather each round's exercises in that order.
                                // E.g. rounds Round 2, Warm Up, Round 1 sort to Round 1, Round 2,
                                // Warm Up and end as Warm Up, Round 1, Round 2.
                                if (wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().size() > 1) {

                                    // compareTo is case-sensitive and sorts the response's own
                                    // list in place.
                                    Collections.sort(wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo(), new Comparator() {
                                        @Override
                                        public int compare(Object o1, Object o2) {
                                            String x1 = ((WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.DayRoundInfo) o1).getDayRoundName();
                                            String x2 = ((WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.DayRoundInfo) o2).getDayRoundName();
                                            return x1.compareTo(x2);
                                        }
                                    });

                                    // Removing and then inserting at 0, followed by break, moves
                                    // only the first round named Warm Up (any case).
                                    for (int j = 0; j < wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().size(); j++) {
                                        if (wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo() != null && wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().get(j).getDayRoundName().equalsIgnoreCase("Warm Up")) {
                                            WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.DayRoundInfo dayRoundInfo = wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().get(j);
                                            wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().remove(wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().get(j));
                                            wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().add(0, dayRoundInfo);
                                            break;
                                        }
                                    }

                                    for (int j = 0; j < wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().size(); j++) {

                                        // For each round, exercises whose trimmed round unit
                                        // equals the trimmed round name exactly are added in list
                                        // order. The first gets the header flag, and each gets its
                                        // 1-based position within the round, e.g. units A, B, A
                                        // give round A positions 1 and 2. Exercises matching no
                                        // round are left out of temp.
                                        String roundText = wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().get(j).getDayRoundName().trim();

                                        boolean isFirst = true;

                                        int count = 0;
                                        for (int k = 0; k < workoutDays.size(); k++) {

                                            if (roundText.equals(workoutDays.get(k).getCustomerRoundUnit().trim())) {

                                                if (isFirst) {
                                                    workoutDays.get(k).setHeader(true);
                                                    isFirst = false;
                                                }
                                                count++;
                                                workoutDays.get(k).setRoundSeqCount(count);
                                                temp.add(workoutDays.get(k));
                                            }
                                        }
                                    }
                                } else {
                                    // A single named round groups its exercises the same way as
                                    // the multi-round loop.
                                    if (!wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().isEmpty() && !wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().get(0).getDayRoundName().trim().equalsIgnoreCase("")) {
                                        String roundText = wdpldo.getCustomerWorkoutData().get(i).getDayRoundInfo().get(0).getDayRoundName().trim();
                                        boolean isFirst = true;
                                        int count = 0;
                                        for (int k = 0; k < workoutDays.size(); k++) {

                                            if (roundText.equals(workoutDays.get(k).getCustomerRoundUnit().trim())) {

                                                if (isFirst) {
                                                    workoutDays.get(k).setHeader(true);
                                                    isFirst = false;
                                                }
                                                count++;
                                                workoutDays.get(k).setRoundSeqCount(count);
                                                temp.add(workoutDays.get(k));
                                            }
                                        }
                                    } else {
                                        // A single round with a blank name numbers every exercise
                                        // 1..n across the day, and temp stays empty so the whole
                                        // list is shown.
                                        int count = 0;
                                        for (int k = 0; k < workoutDays.size(); k++) {
                                            count++;
                                            workoutDays.get(k).setRoundSeqCount(count);
                                        }
                                    }
                                }
                            }
                            // Falls back to the full list when grouping matched nothing or round
                            // info was null; in the null case no header flag or number is set
                            // here.
                            if (temp.size() == 0) {
                                temp = workoutDays;
                            }
                            // In the adapter callbacks, the delete variant asks to confirm
                            // deleting the given exercise. The edit variant stores the row's
                            // details in the selected-exercise fields and requests that exercise's
                            // sets for the client, with results going to this activity's
                            // ResultListener.
                            adapter = new WorkoutExercisesAdapter(WorkoutExerciseDayListsActivity.this,
                                    temp, workoutPlanId, workoutPlanName, selectedDay, planStatus, screenType, new ActionCallback() {
                                @Override
                                public void onItemAction(View v, String resultName, String resultTag, boolean isAdded) {

                                }

                                @Override
                                public void onItemAction(View v, String exerciseId, String exerciseName) {
                                    confirmDeleteExercise(exerciseId);
                                }

                                @Override
                                public void onItemAction(View v, int resultCount, String oneRepMax, int resultPosition) {

                                }

                                @Override
                                public void onItemAction(View v, String exerciseRecordId, String exerciseName, String exerciseNote, String exerciseGroup, String exerciseSetCount, String exerciseId, String exerciseSetType, String setBased, int rowSequence, String setTypeName) {
                                    WorkoutExerciseDayListsActivity.this.exerciseRecordId = exerciseRecordId;
                                    WorkoutExerciseDayListsActivity.this.exerciseName = exerciseName;
                                    WorkoutExerciseDayListsActivity.this.exerciseNote = exerciseNote;
                                    WorkoutExerciseDayListsActivity.this.sequenceNumber = rowSequence;
                                    WorkoutExerciseDayListsActivity.this.setCount = exerciseSetCount;
                                    WorkoutExerciseDayListsActivity.this.exerciseId = exerciseId;
                                    WorkoutExerciseDayListsActivity.this.exerciseSetType = exerciseSetType;
                                    WorkoutExerciseDayListsActivity.this.setBased = setBased;
                                    WorkoutExerciseDayListsActivity.this.exerciseGroup = exerciseGroup;
                                    WorkoutExerciseDayListsActivity.this.setTypeName = setTypeName;
                                    String clientID = clientId;
                                    UiHelper.showProgressDialog(WorkoutExerciseDayListsActivity.this, "Please wait...", false);
                                    WorkoutApi api = new WorkoutApi(WorkoutExerciseDayListsActivity.this);
                                    api.resultListener = WorkoutExerciseDayListsActivity.this;
                                    api.loadSetInfo(WorkoutExerciseDayListsActivity.this.exerciseId, clientID);
                                }
                            });
                            exerciseRecycler.setLayoutManager(new LinearLayoutManager(WorkoutExerciseDayListsActivity.this, LinearLayoutManager.VERTICAL, false));
                            exerciseRecycler.setHasFixedSize(true);
                            exerciseRecycler.setAdapter(adapter);
                            exerciseLayout.setVisibility(View.VISIBLE);
                            // The next new exercise gets row count + 1, e.g. 4 rows give 5. The
                            // count is of the rows shown, which round grouping may have reduced.
                            AppApplication.nextExerciseSequence = (adapter.getItemCount() + 1);
                            if (adapter.getItemCount() == 1) {
                                exerciseCountText.setText(adapter.getItemCount() + " Exercise");
                            } else {
                                exerciseCountText.setText(adapter.getItemCount() + " Exercises");
                            }
                        }
                    }
                }
            }
            // For the history screen type, the editing controls are hidden after everything above
            // has run, so this overrides the visibility chosen earlier.
            if (screenType.equalsIgnoreCase("history")) {
                UiHelper.hideViews(exerciseLayout, bottomLayout, editImage, autoPlayLayout, editNoteImage, noteLayout);
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }


    @Subscribe
    public void onSuccessEvent(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        try {
            workoutId = "";
            roundId = "";
            actionType = "";
            executeAction(workoutPlanId, "", deleteExerciseId, workoutId, roundId, "", dayNumber, totalBodyPart, sequence);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(AddExerciseInfoDO aeido) {
        UiHelper.dismissProgress(this);
        try {
            String message = "";
            if (exerciseId == null || exerciseId.equalsIgnoreCase("")) {
                message = exerciseName + " has been added";
            } else {
                message = exerciseName + " has been updated";
            }
            UiHelper.showSuccessToast(this, message);
            executeAction(workoutPlanId, "", deleteExerciseId, workoutId, roundId, selectedDay, dayNumber, totalBodyPart, sequence);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> response) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(TrainerWorkoutListDO twldo) {
        UiHelper.dismissProgress(this);
        try {
            twldo.getWorkoutPlans().size();
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(WeightTimeRoundListDO z) {
        UiHelper.dismissProgress(this);
        try {
            // Keeps the units so onSetsLoaded can pass them to the set sheet.
            weightTimeRoundList = z;
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    public final void applyFonts() {
        // Bold for the headings, buttons and note title; light for the note body.
        UiHelper.applyBoldFont(this, screenHeading, workoutTitle, addButton, copyButton, deleteAllButton, alternativeNameText, noteTitle);
        UiHelper.applyLightFont(this, noteText);
    }

    /*
     *  @params str -will contain action type; selectDay is not used
     * */
    public final void executeAction(String workoutPlanId, String str, String deleteExerciseId,
                               String workoutId, String roundId, String selectDay, String dayNumber, String totalBodyPart,
                               String sequence) {

        try {
            // Every action first shows a cancelable progress dialog, which the event handlers
            // above dismiss.
            UiHelper.showProgressDialog(this, "Please wait...", true);

            WorkoutApi api = new WorkoutApi(WorkoutExerciseDayListsActivity.this);
            // Dispatches on the action string, ignoring case. An empty or unknown action falls to
            // the last branch, which fetches all days of the plan.
            if (str.equalsIgnoreCase("delete")) {
                api.deleteWorkoutPlan(deleteExerciseId, "WorkoutPlanExercise");
            } else if (str.equalsIgnoreCase("getWorkoutPlan")) {
                api.loadTrainerWorkoutPlans(sequence, pageNumber);
            } else if (str.equalsIgnoreCase("copyPlanDay")) {
                api.copyWorkoutPlanDay(workoutPlanId, dayNumber, workoutId, roundId, "", "", "");
            } else if (str.equalsIgnoreCase("deleteAll")) {
                dayNumber = dayNumber.trim();
                WorkoutApi.service.deleteAllExercise(AppConstants.apiKey, "application/x-www-form-urlencoded", workoutPlanId, dayNumber)
                        .enqueue(new StatusMessageCallback(api));
            } else if (str.equalsIgnoreCase("changeDayName")) {
                // Sends the trainer's user id from preferences, "0" when unset, with the plan id,
                // the new name carried in totalBodyPart, and the day number.
                WorkoutApi.service.getChangeWorkoutDayName(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), workoutPlanId, totalBodyPart, dayNumber)
                        .enqueue(new UserBaseCallback(api));
            } else {
                WorkoutApi.service.getTrainerDaysWorkoutPlanList(AppConstants.apiKey, "application/x-www-form-urlencoded", workoutPlanId)
                        .enqueue(new WorkoutDaysPlanListCallback(api));
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    private void confirmDeleteExercise(String exerciseID) {
        try {
            // Stores the id so a later delete, or a RETRY of it, uses this exercise; the confirm
            // dialog's listener is built around this activity.
            deleteExerciseId = exerciseID;
            UiHelper.showOptionsConfirmDialog(this, "Are you sure you want to delete this Exercise?", "Delete", "Yes", "No", new WorkoutExerciseDayDeleteListener(this), true, false);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onSetDefined(String exerciseId, String exerciseSetType, String keyWeight, int exerciseSequence, String setCount, String setTypeName) {
        // Called with the sheet's set data. It combines that data with the stored exercise record
        // id, the plan id, exerciseCategoryId and roundName to save the exercise through
        // addExercise.
        UiHelper.showProgressDialog(this, "Please wait...", false);
        WorkoutApi api = new WorkoutApi(WorkoutExerciseDayListsActivity.this);
        String wID = workoutPlanId;
        String eID = exerciseRecordId;
        String eSe = String.valueOf(exerciseSequence);
        String ect = exerciseCategoryId;
        String rUt = String.valueOf(exerciseSetType);

        // The client id, or an empty string when null, fills the check-in argument of addExercise.
        String checkInId = clientId;
        if (checkInId == null) {
            checkInId = "";
        }

        api.addExercise(wID, eID, "0", eSe, "", "", ect, rUt, exerciseId, "", "", "", "", keyWeight, checkInId, roundName, setCount, setTypeName);
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onNoteSaved(String notes) {
        // Stores the note before sending so that onSetSaved can redraw the note row from dayNote.
        dayNote = notes;
        UiHelper.showLoading(this);
        WorkoutApi api = new WorkoutApi(WorkoutExerciseDayListsActivity.this);
        api.resultListener = WorkoutExerciseDayListsActivity.this;
        api.addNotes(notes, workoutPlanId, dayNumber, "");
    }

    @Override
    public void onSetAdded(AddSetDO asdo) {

    }

    @Override
    public void onBodyPartsLoaded(BodyPartCategoryExerciseListDO bpceldo) {

    }

    @Override
    public void onAddOptionResult(String s, String s1, String s2, String s3, int position) {

    }

    @Override
    public void onSetsLoaded(ExerciseSetsDO esdo) {
        try {
            UiHelper.dismissProgress(this);
            // Copies the loaded sets into a fresh holder. When none came back, three blank sets
            // are supplied so the sheet has rows to fill.
            ExerciseSetsDO manageSetDO = new ExerciseSetsDO();
            if (esdo.getSets() != null && esdo.getSets().size() > 0) {
                manageSetDO.getSets().addAll(esdo.getSets());
            } else if (manageSetDO.getSets() != null && manageSetDO.getSets().size() == 0) {
                for (int i = 0; i < 3; i++) {
                    ExerciseSet set = new ExerciseSet();
                    manageSetDO.getSets().add(set);
                }
            }

            // setCount must parse as an integer, or the catch logs and the sheet does not open.
            // The sheet is not cancelable, so it closes only through its own actions.
            DialogFragment dialogFragment = SetDefinitionSheet.newInstance(exerciseId, exerciseRecordId,
                    exerciseName, exerciseGroup, Integer.parseInt(setCount), exerciseSetType, weightTimeRoundList,
                    manageSetDO.getSets(), clientId, "edit", setBased, setTypeName);
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "");
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onSetSaved(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        // Redraws the note row from dayNote: the edit icon and the text when a note exists, the
        // add icon and a placeholder otherwise.
        if (dayNote != null && !dayNote.equalsIgnoreCase("")) {
            UiHelper.showViews(noteLayout, editNoteImage);
            editNoteImage.setImageResource(R.drawable.new_edit_icon);
            noteText.setText("Note: " + dayNote);
        } else {
            UiHelper.showViews(noteLayout, editNoteImage);
            editNoteImage.setImageResource(R.drawable.new_add_circular_blue_icon);
            noteText.setText("No note available");
        }
    }

    @Override
    public void onFlagChanged(boolean canAutoPlay) {
        // Reloads the day after the auto-play flag changes, so the list and checkbox reflect the
        // server.
        actionType = "";
        executeAction(workoutPlanId, actionType, deleteExerciseId, workoutId, roundId, selectedDay, dayNumber, totalBodyPart, sequence);
    }

    @Override
    public void onWorkoutSaved(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onWorkoutDeleted(BaseResponseDO brdo) {

    }

    @Override
    public void onTypeSelected(String type) {
        // Uses the received value as the id to delete and records the delete action so RETRY can
        // repeat it.
        deleteExerciseId = type;
        actionType = "delete";
        executeAction(workoutPlanId, actionType, deleteExerciseId, workoutId, roundId, selectedDay, dayNumber, totalBodyPart, sequence);
    }
}
