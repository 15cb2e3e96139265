/*
 * Shows a trainer the exercises of one client workout day, grouped by round, and drives check-in
 * and check-out, the day note, auto-play and adding, editing and removing exercises through the
 * workout API. onCreate copies intent extras into fields and works out dayIndex, then onResume
 * calls runAction to load the day. Replies arrive as EventBus events on the @Subscribe methods,
 * which only receive them between onStart and onStop, and the list reply goes to populateWorkout,
 * which rebuilds the adapter. Editing runs onItemAction, then loadSetInfo, onSetsLoaded,
 * SetDefinitionSheet and finally onSetDefined, which calls addExercise. Shared fields carry state
 * between these steps: the chosen exercise, checkInId and isCheckedIn, workoutDayCount and
 * bodyPartIds.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckInDO;
import com.elsaro.trainerapp.model.clients.ClientCheckOutDO;
import com.elsaro.trainerapp.model.trainer.workout.AddExerciseInfoDO;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSet;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.workout.plan.ui.OptionListener;
import app.workout.plan.ui.SetDefinitionSheet;
import app.trainer.workout.adapter.ExerciseListAdapter;
import app.network.callback.ClientRepository;
import app.trainer.api.ClientCheckOutCallback;
import app.trainer.api.AssignWorkoutDaysExerciseCallback;
import app.trainer.api.WorkoutApi;
import network.callbacks.ApiClient;

public class AssignWorkoutExerciseListActivity extends AppCompatActivity implements View.OnClickListener, ActionCallback, WorkoutApi.ResultListener, SetDefinitionSheet.SetDefinitionListener, OptionListener.OptionCallback {
    public ImageButton backButton;
    public RecyclerView exercisesRecycler;
    public RelativeLayout mainContainer, checkoutLayout;
    public TextView screenHeading, checkOutText, addExerciseText, errorText, clientNameText, workoutDayText,
            addExerciseText2;
    public Intent intent = null;
    public NestedScrollView scrollView;
    public AssignWorkoutDaysExerciseListDO assignWorkoutDays;
    /**
     * Holds the exercises from the latest list reply, in server order. It is cleared before each
     * reload, and its size sets the next sequence number when adding an exercise.
     */
    public ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> customerExercises;
    /**
     * Holds the round-grouped list last given to the adapter. The check-in and check-out handlers
     * reuse it to rebuild the adapter without fetching the list again.
     */
    public ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> groupedExercises = new ArrayList<>();

    /**
     * Every field here starts as "" and is replaced in onCreate only by a non-empty intent extra.
     * In this class action is only ever set to "", so runAction called with it always loads the
     * list.
     */
    public String clientId = "", clientName = "", workoutDay = "", workoutDayValue = "", action = "", checkInId = "", clientType;

    public ExerciseListAdapter exerciseAdapter;
    public boolean isCheckedIn = false;
    public String workoutDayCount = "";
    public String bodyPartIds = "", roundUnit = "";
    /**
     * Collects the body part ids of loaded exercises as "id," entries. It is never reset, so ids
     * from earlier loads stay in it, and the duplicate check in populateWorkout keeps each id
     * once.
     */
    public StringBuilder bodyPartIdBuilder = new StringBuilder();

    // Set definitions
    public String extraTag = "";

    // MPT specific
    public boolean isMpt = false;

    /**
     * Holds the weekday index or the day number worked out in onCreate. onSetDefined sends it to
     * addExercise.
     */
    public String dayIndex = "";

    public String dayValue = "";

    /**
     * Holds the exercise last picked in onItemAction, for onSetsLoaded and onSetDefined to use.
     * exerciseSets is a count kept as text and parsed with Integer.parseInt when the sheet opens.
     */
    public String exerciseId = "", exerciseName = "", exerciseCategory = "", exerciseMode = "", exerciseSets = "1", exerciseSlot = "";

    /**
     * Holds the units loaded in onCreate. If onSetsLoaded runs before they arrive, the sheet gets
     * null.
     */
    public WeightTimeRoundListDO weightTimeRoundList;
    public TextView noteText;
    public TextView noteTitleText;

    public LinearLayout autoPlayLayout, noteLayout;
    public CheckBox autoPlayCheckBox;

    /**
     * These labels are both the text of the checkout control and the test onClick uses to pick
     * check-in or check-out. onCreate can swap them for the workout labels.
     */
    public String checkInLabel = "Check In";
    public String checkOutLabel = "Check Out";

    public ImageView editNoteIcon;
    public String currentNote = "";

    /**
     * Holds the id of the assigned exercise being edited. The AddExerciseInfoDO handler uses it
     * being non-empty to choose an "updated" toast over an "added" one.
     */
    public String editExerciseId = "";

    @Override
    public void onSetDefined(String setType, String sequence, String setNote, int isSetBased, String setNumber, String setUnit) {
        UiHelper.showProgressDialog(AssignWorkoutExerciseListActivity.this, "Please wait...", false);
        new WorkoutApi(AssignWorkoutExerciseListActivity.this).addExercise("", exerciseId, "0",
                String.valueOf(isSetBased), "", "",
                dayIndex, String.valueOf(sequence), setType, "",
                "", "", "", setNote, clientId == null ? "" : clientId, dayValue, setNumber, setUnit);

    }

    @Override
    public void onNoteSaved(String notes) {
        currentNote = notes;
        UiHelper.showLoading(AssignWorkoutExerciseListActivity.this);
        // API Add Notes with WorkoutDayCount Param - note
        WorkoutApi api = new WorkoutApi(AssignWorkoutExerciseListActivity.this);
        // Setting resultListener sends the API's ResultListener callbacks to this activity.
        api.resultListener = AssignWorkoutExerciseListActivity.this;
        api.addNotes(notes, "", workoutDayCount, clientId);
    }

    /**
     * action selects the request: "checkOut" and "checkIn" in any letter case, while anything
     * else, including "", loads the day's exercise list. Results come back through the @Subscribe
     * handlers below.
     */
    public final void runAction(String clientId, String clientWorkoutDayId, final String action) {
        // A failure while building or queuing a request is only logged. The progress dialog shown
        // on the next line then stays open until some event handler or onDestroy closes it.
        try {
            UiHelper.showProgressDialog(this, "Please wait...", true);
            if (action.equalsIgnoreCase("checkOut")) {
                WorkoutApi api = new WorkoutApi(this);
                // Check-out posts the client id with an empty second field. ClientCheckOutCallback
                // handles the reply and the ClientCheckOutDO handler below updates the screen.
                WorkoutApi.service.getClientCheckOut(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, "")
                        .enqueue(new ClientCheckOutCallback(api));
            } else if (action.equalsIgnoreCase("checkIn")) {
                ClientRepository repository = new ClientRepository(this);
                repository.loadClientCheckIn(clientId);
            } else {
                // Hides any earlier error text before the list reloads.
                errorText.setVisibility(View.GONE);
                WorkoutApi api = new WorkoutApi(this);
                WorkoutApi.service.getTrainerAssignWorkoutDaywiseExerciseList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                                clientId, clientWorkoutDayId)
                        .enqueue(new AssignWorkoutDaysExerciseCallback(api));
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AppApplication.liveBuild is set, FLAG_SECURE keeps the window out of screenshots and
        // non-secure displays.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_assign_workout_exercise_list);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            scrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            backButton = findViewById(R.id.backBtn);
            screenHeading = findViewById(R.id.txtScreenHeading);
            workoutDayText = findViewById(R.id.txtWorkoutDay);
            clientNameText = findViewById(R.id.txtClientName);
            errorText = findViewById(R.id.txtError);
            exercisesRecycler = findViewById(R.id.recyclerAssignWorkoutExercises);

            checkoutLayout = findViewById(R.id.relativeCheckoutClient);
            checkOutText = findViewById(R.id.txtCheckOutClient);
            addExerciseText = findViewById(R.id.txtAddExercise);
            addExerciseText2 = findViewById(R.id.txtAddExercise2);

            autoPlayLayout = findViewById(R.id.autoPlayLayout);
            autoPlayCheckBox = findViewById(R.id.chkEnableAutoPlay);

            noteLayout = findViewById(R.id.noteLayout);

            editNoteIcon = findViewById(R.id.imgEditNote);
            noteTitleText = findViewById(R.id.lblNoteTitle);
            noteText = findViewById(R.id.lblNote);

            backButton.setOnClickListener(this);
            checkoutLayout.setOnClickListener(this);
            addExerciseText.setOnClickListener(this);
            addExerciseText2.setOnClickListener(this);
            editNoteIcon.setOnClickListener(this);

            // The second add button, the checkout control and the note stay hidden until
            // populateWorkout finds exercises.
            UiHelper.hideViews(addExerciseText2, checkoutLayout, noteLayout);

            bindViews();

            intent = getIntent();
            // Each extra is taken only when it is present and non-empty, so a missing extra leaves
            // the field's default.
            if (intent.getStringExtra("clientId") != null && !intent.getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = intent.getStringExtra("clientId");
            }

            if (intent.getStringExtra("clientName") != null && !intent.getStringExtra("clientName").equalsIgnoreCase("")) {
                clientName = intent.getStringExtra("clientName");
            }

            if (intent.getStringExtra("workoutDay") != null && !intent.getStringExtra("workoutDay").equalsIgnoreCase("")) {
                workoutDay = intent.getStringExtra("workoutDay");
            }

            if (intent.getStringExtra("workoutDayValue") != null && !intent.getStringExtra("workoutDayValue").equalsIgnoreCase("")) {
                workoutDayValue = intent.getStringExtra("workoutDayValue");
                dayValue = intent.getStringExtra("workoutDayValue");
            }

            // Without a "checkInID" extra, the id stored by the last check-in is used, and null
            // becomes "".
            if (intent.getStringExtra("checkInID") != null && !intent.getStringExtra("checkInID").equalsIgnoreCase("")) {
                checkInId = intent.getStringExtra("checkInID");
            } else {
                checkInId = AppApplication.checkedInId == null ? "" : AppApplication.checkedInId;
            }

            if (intent.getStringExtra("clientType") != null && !intent.getStringExtra("clientType").equalsIgnoreCase("")) {
                clientType = intent.getStringExtra("clientType");
            }

            customerExercises = new ArrayList<>();
            assignWorkoutDays = new AssignWorkoutDaysExerciseListDO();
            // Without a client, dayIndex is the last character of the trimmed workoutDay: "Day 3"
            // gives "3". Math.max keeps substring from going below zero, so an empty workoutDay
            // gives "".
            if (clientId == null || clientId.equals("")) {
                clientId = "";
                dayIndex = workoutDay.trim().substring(Math.max(0, workoutDay.trim().length() - 1));
            } else {
                List<String> list = new ArrayList<String>();
                list.add("Mon");
                list.add("Tue");
                list.add("Wed");
                list.add("Thu");
                list.add("Fri");
                list.add("Sat");
                list.add("Sun");
                // With a client, dayIndex is the weekday position: "Wed" gives "2". The match is
                // case-sensitive, so "wed" or a full day name gives "-1".
                dayIndex = "" + list.indexOf(workoutDayValue);
            }

            // Use start/end workout labels instead of check in/out
            if (AppApplication.onlineTrainingApp) {
                checkInLabel = getResources().getString(R.string.lbl_start_workouts);
                checkOutLabel = getResources().getString(R.string.lbl_end_workouts);
            }

            // An empty checkInId starts the screen checked out, with the check-in label showing.
            // Any other value starts it checked in.
            if (checkInId.trim().equalsIgnoreCase("") || checkInId.trim() == null) {
                isCheckedIn = false;
                checkOutText.setText(checkInLabel);
            } else {
                isCheckedIn = true;
                checkOutText.setText(checkOutLabel);
            }


            // MPT Client
            if (clientType != null && clientType.equals("MPT")) {
                isMpt = true;
                UiHelper.showViews(addExerciseText);
            } else {
                UiHelper.hideViews(addExerciseText);
            }

            WorkoutApi api = new WorkoutApi(AssignWorkoutExerciseListActivity.this);
            // Loads the weight, time and round units here so they are usually in
            // weightTimeRoundList before the set sheet opens.
            api.loadWeightTimeRoundUnits();

            UiHelper.hideViews(clientNameText, autoPlayLayout);

            Logger.log("Data " + workoutDay + " " + workoutDayValue + " " + dayValue);

            // setChecked in populateWorkout also triggers this listener whenever it changes the
            // box state. Loading a day whose canAutoPlay differs from the box therefore sends an
            // autoPlayExercise call with the loaded value.
            autoPlayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    UiHelper.showLoading(AssignWorkoutExerciseListActivity.this);
                    // API Call
                    WorkoutApi api = new WorkoutApi(AssignWorkoutExerciseListActivity.this);
                    api.resultListener = AssignWorkoutExerciseListActivity.this;
                    // Sends "1" to turn auto-play on and "0" to turn it off, for the day in
                    // workoutDayCount.
                    if (b)
                        api.autoPlayExercise(clientId, "", workoutDayCount, "1");
                    else
                        api.autoPlayExercise(clientId, "", workoutDayCount, "0");
                }
            });
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onItemAction(final View anchorView, final String exerciseId, String exerciseName, String categoryId, String exerciseCategory,
                                     String exerciseSets, String editExerciseId, String exerciseMode, String exerciseSlot, final int position, String extraTag) {

        // Prepare and make API call
        this.exerciseId = exerciseId;
        this.exerciseName = exerciseName;
        this.exerciseSets = exerciseSets;
        this.editExerciseId = editExerciseId;
        this.exerciseSlot = exerciseSlot;
        this.exerciseMode = exerciseMode;
        this.exerciseCategory = exerciseCategory;
        this.extraTag = extraTag;

        // The client id is sent as the second argument of loadSetInfo.
        String clientWorkoutExerciseId = clientId;

        UiHelper.showProgressDialog(this, "Please wait...", false);

        WorkoutApi api = new WorkoutApi(this);
        api.resultListener = this;
        api.loadSetInfo(editExerciseId, clientWorkoutExerciseId);
    }

    /**
     * Rebuilds the screen from a list reply. The note, workoutDayCount and round data are read
     * from the assignWorkoutDays field, so the caller must set that field to result first, as the
     * AssignWorkoutDaysExerciseListDO handler does. Any exception is logged and leaves the screen
     * partly updated.
     */
    public final void populateWorkout(AssignWorkoutDaysExerciseListDO result) {

        try {
            screenHeading.setText("Exercises");

            if (clientName != null && !clientName.equalsIgnoreCase("")) {
                clientNameText.setText(clientName);
            } else {
                UiHelper.hideViews(clientNameText);
            }

            if (workoutDay != null && !workoutDay.equalsIgnoreCase("")) {
                workoutDayText.setText(workoutDay);
            } else {
                UiHelper.hideViews(workoutDayText);
            }

            // Note
            if (assignWorkoutDays.getNotes() != null && !assignWorkoutDays.getNotes().equalsIgnoreCase("")) {
                UiHelper.showViews(noteLayout, editNoteIcon);
                editNoteIcon.setImageResource(R.drawable.new_edit_icon);
                noteText.setText("Note: " + assignWorkoutDays.getNotes());
                currentNote = assignWorkoutDays.getNotes();
            } else {
                UiHelper.showViews(noteLayout, editNoteIcon);
                editNoteIcon.setImageResource(R.drawable.new_add_circular_blue_icon);

                noteText.setText("No note available");
                currentNote = "";
            }

            // With no exercises, only the add button and an empty error text show. Check-out,
            // auto-play and the note stay hidden, and the adapter is left as it was.
            if (result.getCustomerWorkoutExercise().size() == 0) {
                UiHelper.hideViews(checkoutLayout, autoPlayLayout, noteLayout);
                UiHelper.showViews(addExerciseText2, errorText);
                errorText.setText("");
            } else {
                UiHelper.hideViews(addExerciseText2, errorText);
                UiHelper.showViews(checkoutLayout, autoPlayLayout, noteLayout);
                customerExercises = result.getCustomerWorkoutExercise();

                // workoutDayCount is taken from the first exercise only. onNoteSaved and the autoPlay
                // calls send it.
                if (null != assignWorkoutDays.getCustomerWorkoutExercise().get(0).getCustomerWorkoutDayCount() &&
                        !assignWorkoutDays.getCustomerWorkoutExercise().get(0).getCustomerWorkoutDayCount().equalsIgnoreCase("")) {
                    workoutDayCount = assignWorkoutDays.getCustomerWorkoutExercise().get(0).getCustomerWorkoutDayCount();
                } else {
                    workoutDayCount = "";
                }

                // Only "1" turns auto-play on. A null or any other value turns it off.
                if (assignWorkoutDays.getCanAutoPlay() != null && assignWorkoutDays.getCanAutoPlay().equalsIgnoreCase("1")) {
                    autoPlayCheckBox.setChecked(true);
                } else {
                    autoPlayCheckBox.setChecked(false);
                }

                for (int i = 0; i < customerExercises.size(); i++) {
                    // Putting a comma before the builder lets every entry be matched as ",id,".
                    // Example: with "3,7," in the builder, ",3,7,".contains(",7,") is true, so 7
                    // is skipped, and 5 is appended to give "3,7,5,".
                    if (!("," + bodyPartIdBuilder).contains("," + customerExercises.get(i).getCustomerWorkoutExerciseBodyPartId() + ",")) {
                        bodyPartIdBuilder.append(customerExercises.get(i).getCustomerWorkoutExerciseBodyPartId() + ",");
                    }
                }

                // Drops the trailing comma: "3,7,5," becomes "3,7,5". This branch runs only with
                // at least one exercise, so the builder is never empty here.
                bodyPartIds = bodyPartIdBuilder.substring(0, bodyPartIdBuilder.length() - 1);
                ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> tempExercises = new ArrayList<>();
                boolean flag = true;
                // With several rounds, they are sorted by name and "Warm Up" (any case) is moved
                // to the front. Each round then takes, in server order, the exercises whose
                // trimmed round unit equals its trimmed name, and the first of each group is
                // marked as a header. Example: rounds "B", "Warm Up", "A" become "Warm Up", "A",
                // "B".
                if (assignWorkoutDays.getExerciseRoundInfoList().size() > 1) {
                    Collections.sort(assignWorkoutDays.getExerciseRoundInfoList(), (lhs, rhs) -> lhs.getRoundName().compareTo(rhs.getRoundName()));

                    for (int i = 0; i < assignWorkoutDays.getExerciseRoundInfoList().size(); ++i) {
                        if (assignWorkoutDays.getExerciseRoundInfoList() != null && assignWorkoutDays.getExerciseRoundInfoList().get(i).getRoundName().equalsIgnoreCase("Warm Up")) {
                            AssignWorkoutDaysExerciseListDO.RoundInfo info = assignWorkoutDays.getExerciseRoundInfoList().get(i);
                            // The loop stops as soon as the entry is moved, because moving it
                            // shifts the indexes the loop is using.
                            assignWorkoutDays.getExerciseRoundInfoList().remove(assignWorkoutDays.getExerciseRoundInfoList().get(i));
                            assignWorkoutDays.getExerciseRoundInfoList().add(0, info);
                            break;
                        }
                    }


                    for (int i = 0; i < assignWorkoutDays.getExerciseRoundInfoList().size(); i++) {
                        flag = true;
                        String unitName = assignWorkoutDays.getExerciseRoundInfoList().get(i).getRoundName().trim();

                        for (int j = 0; j < assignWorkoutDays.getCustomerWorkoutExercise().size(); j++) {
                            // This match is case-sensitive, unlike the "Warm Up" check. An
                            // exercise whose round unit matches no round is left out of the
                            // grouped list.
                            if (unitName.equals(assignWorkoutDays.getCustomerWorkoutExercise().get(j).getCustomerRoundUnit().trim())) {
                                if (flag) {
                                    assignWorkoutDays.getCustomerWorkoutExercise().get(j).setHeader(true);
                                    flag = false;
                                }
                                tempExercises.add(assignWorkoutDays.getCustomerWorkoutExercise().get(j));
                            }
                        }
                    }
                } else {
                    // Default loads feeding tempExercise with data

                    if (!assignWorkoutDays.getExerciseRoundInfoList().get(0).getRoundName().trim().equalsIgnoreCase("")) {
                        flag = true;
                        String unitName = assignWorkoutDays.getExerciseRoundInfoList().get(0).getRoundName().trim();

                        for (int j = 0; j < assignWorkoutDays.getCustomerWorkoutExercise().size(); j++) {
                            if (unitName.equals(assignWorkoutDays.getCustomerWorkoutExercise().get(j).getCustomerRoundUnit().trim())) {
                                if (flag) {
                                    assignWorkoutDays.getCustomerWorkoutExercise().get(j).setHeader(true);
                                    flag = false;
                                }
                                tempExercises.add(assignWorkoutDays.getCustomerWorkoutExercise().get(j));
                            }
                        }
                    }
                }

                // If grouping matched nothing, the full list is shown without headers.
                if (tempExercises.size() == 0) {
                    tempExercises = assignWorkoutDays.getCustomerWorkoutExercise();
                }

                groupedExercises = tempExercises;
                exerciseAdapter = new ExerciseListAdapter(this, tempExercises, clientId,
                        clientName, workoutDay, workoutDayValue, assignWorkoutDays, checkInId, isMpt, AssignWorkoutExerciseListActivity.this);
                // The 1 is LinearLayoutManager.VERTICAL, not reversed.
                exercisesRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
                exercisesRecycler.setHasFixedSize(true);
                exercisesRecycler.setAdapter(exerciseAdapter);
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onItemAction(View anchorView, int index, final String name, final int position) {
    }

    @Override
    public void onItemAction(View anchorView, final String exerciseId, String exerciseName) {
        UiHelper.showOptionsConfirmDialog(this, "Are you sure you want to delete this Exercise?",
                "Delete", "Yes", "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Remove Exercise
                            WorkoutApi api = new WorkoutApi(AssignWorkoutExerciseListActivity.this);
                            api.removeExercise(exerciseId, clientId);
                            UiHelper.showLoading(AssignWorkoutExerciseListActivity.this);
                        } else {
                            dialog.dismiss();
                        }
                    }
                }, true, false);
    }

    @Override
    public void onItemAction(View anchorView, String id, String name, boolean toggleFlag) {
    }

    @Override
    public void onSetAdded(AddSetDO result) {
    }

    @Override
    public void onBodyPartsLoaded(BodyPartCategoryExerciseListDO result) {
    }

    @Override
    public void onSetsLoaded(ExerciseSetsDO result) {
        try {
            UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
            ExerciseSetsDO exerciseSets = new ExerciseSetsDO();

            if (result.getSets() != null && result.getSets().size() > 0) {
                exerciseSets.getSets().addAll(result.getSets());
            } else if (exerciseSets.getSets() != null && exerciseSets.getSets().size() == 0) {
                for (int i = 0; i < 3; ++i) {
                    // Default to three empty sets
                    exerciseSets.getSets().add(new ExerciseSet());
                }
            }

            // Show UI
            DialogFragment sheet = SetDefinitionSheet.newInstance(editExerciseId, exerciseId,
                    exerciseName, exerciseCategory,
                    Integer.parseInt(this.exerciseSets), exerciseMode, weightTimeRoundList,
                    exerciseSets.getSets(), clientId,
                    "edit", exerciseSlot, extraTag);
            // The sheet cannot be dismissed by tapping outside it, so it closes only through its
            // own actions.
            sheet.setCancelable(false);
            sheet.show(getSupportFragmentManager(), "");

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onAddOptionResult(String result, String exerciseId, String workoutName, String plnCommand, int exerciseOrder) {
    }

    @Override
    public void onWorkoutSaved(BaseResponseDO result) {
        UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
    }

    @Override
    public void onWorkoutDeleted(BaseResponseDO result) {
    }

    @Override
    public void onSetSaved(BaseResponseDO result) {
    }

    @Override
    public void onFlagChanged(boolean flag) {
        if (flag) {
            customerExercises.clear();
            action = "";
            runAction(clientId, workoutDayValue, action);
        }
    }

    @Override
    public void onTypeSelected(String type) {
        new WorkoutApi(AssignWorkoutExerciseListActivity.this).removeExercise(type, clientId);
        UiHelper.showLoading(AssignWorkoutExerciseListActivity.this);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtAddExercise:
            case R.id.txtAddExercise2:
                // Clears the shared AppConstants.finishOnResume flag before opening the search
                // screen.
                AppConstants.finishOnResume = false;
                intent = new Intent(this, SearchAddExerciseActivity.class);
                intent.putExtra("workoutPlanId", "");
                intent.putExtra("workoutPlanName", "Custom Plan");
                intent.putExtra("selectDay", workoutDayValue);
                intent.putExtra("clientId", clientId);

                // The new exercise's sequence is one past the current count: with four loaded
                // exercises, sequenceForEdit is 5.
                if (customerExercises == null && customerExercises.size() == 0) {
                    intent.putExtra("sequenceForEdit", 1);
                } else {
                    intent.putExtra("sequenceForEdit", customerExercises.size() + 1);
                }
                startActivity(intent);
                break;
            case R.id.relativeCheckoutClient:
                // The branch depends on the label text rather than isCheckedIn. Both paths set the
                // label from checkInLabel or checkOutLabel, so this holds even when
                // AppApplication.onlineTrainingApp swaps in the workout labels.
                if (checkOutText.getText().toString().equalsIgnoreCase(checkInLabel)) {
                    runAction(clientId, workoutDayValue, "checkIn");
                } else {
                    UiHelper.showOptionsConfirmDialog(this,
                            "Are you sure want to Checkout the Client", "Checkout", "Yes", "No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        runAction(clientId, workoutDayValue, "checkOut");
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }, false, false);
                }
                break;
            case R.id.imgEditNote:
                // Update note
                OptionListener.newInstance("dayPlanNote", "", currentNote == null ? "" : currentNote,
                        "edit", 0).show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing when the activity goes away.
        UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse err) {
        // The bus is shared by every screen, so only errors tagged with this class name are
        // handled. Retry re-runs runAction with the action field, which reloads the list.
        if (err.getClassName().equals(AssignWorkoutExerciseListActivity.class.getName())) {
            UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    runAction(clientId, workoutDayValue, action);
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Reloads the list on every resume, including the first one after onCreate.
        super.onResume();
        customerExercises.clear();
        runAction(clientId, workoutDayValue, action);

        // Body parts are sent only when checked in and bodyPartIds is non-empty. The load above is
        // asynchronous, so on the first resume bodyPartIds is still "", and the update happens on
        // later resumes. roundUnit is "" in this class.
        if (!checkInId.equalsIgnoreCase("") && !bodyPartIds.equalsIgnoreCase("")) {
            if (isCheckedIn) {
                new ApiClient(AssignWorkoutExerciseListActivity.this).updateCheckInBodyParts(checkInId, bodyPartIds, roundUnit, clientId);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the call in onStop. The @Subscribe handlers are tied to the started period only.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(ClientCheckInDO result) {
        UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
        try {
            checkInId = result.getCheckedInId();
            // Keeping the id in AppApplication.checkedInId lets a later launch without a "checkInID" extra
            // start in the checked-in state.
            AppApplication.checkedInId = result.getCheckedInId();
            isCheckedIn = true;
            checkOutText.setText(checkOutLabel);

            exerciseAdapter = new ExerciseListAdapter(this, groupedExercises, clientId,
                    clientName, workoutDay, workoutDayValue, assignWorkoutDays, checkInId, isMpt, this);
            exercisesRecycler.setAdapter(exerciseAdapter);
            exerciseAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    /**
     * Clears the check-in id both here and in AppApplication, so a later launch without an extra
     * also starts checked out. The adapter is then rebuilt with the empty id.
     */
    @Subscribe
    public void onSuccessEvent(ClientCheckOutDO result) {
        UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
        try {
            checkInId = "";
            AppApplication.checkedInId = "";
            isCheckedIn = false;
            checkOutText.setText(checkInLabel);

            exerciseAdapter = new ExerciseListAdapter(this, groupedExercises, clientId,
                    clientName, workoutDay, workoutDayValue, assignWorkoutDays, checkInId, isMpt, this);
            exercisesRecycler.setAdapter(exerciseAdapter);
            exerciseAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(AddExerciseInfoDO result) {
        UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
        try {
            // A non-empty editExerciseId means an existing exercise was saved, so the toast says
            // "updated". Otherwise it says "added". Both cases then reload the list.
            if (editExerciseId != null && !editExerciseId.equalsIgnoreCase("")) {
                UiHelper.showSuccessToast(AssignWorkoutExerciseListActivity.this, exerciseName + " has been updated");
            } else {
                UiHelper.showSuccessToast(AssignWorkoutExerciseListActivity.this, exerciseName + " has been added");
            }

            customerExercises.clear();
            action = "";
            runAction(clientId, workoutDayValue, action);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(AssignWorkoutDaysExerciseListDO result) {
        UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
        try {
            // assignWorkoutDays must be set before populateWorkout runs, because it reads the
            // note, round info and day count from this field.
            assignWorkoutDays = result;
            populateWorkout(result);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(WeightTimeRoundListDO result) {
        UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
        try {
            // Kept for the next SetDefinitionSheet, which receives it from onSetsLoaded.
            weightTimeRoundList = result;
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO result) {
        UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
        try {
            customerExercises.clear();
            action = "";
            runAction(clientId, workoutDayValue, action);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> result) {
        UiHelper.dismissProgress(AssignWorkoutExerciseListActivity.this);
    }

    /**
     * Applies the app fonts: bold for the heading, client name, checkout label and note title,
     * regular for the day, light for the note text.
     */
    public final void bindViews() {
        UiHelper.applyBoldFont(this, screenHeading, clientNameText, checkOutText, noteTitleText);
        UiHelper.applyRegularFont(this, workoutDayText);
        UiHelper.applyLightFont(this, noteText);
    }
}
