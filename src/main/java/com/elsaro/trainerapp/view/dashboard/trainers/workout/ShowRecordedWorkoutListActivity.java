/*
 * Shows a trainer the recorded sets of one exercise for one client, grouped by date. onCreate
 * reads the client and exercise ids from the launching intent, and every onResume calls
 * loadRecords, which queues either a list request or a delete request. Results arrive through
 * EventBus subscriptions, which are active only between onStart and onStop. A list result goes to
 * bindRecordExercise, which filters the logs by set type, groups them by day and hands them to the
 * adapter. Adapter actions call loadRecords again, and a plain success response triggers a fresh
 * list load, so the screen refreshes after each change.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.RecordDate;
import com.elsaro.trainerapp.model.trainer.workout.RecordLogDO;
import com.elsaro.trainerapp.model.trainer.workout.ShowRecordExerciseDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.workout.adapter.RecordExerciseAdapter;
import app.trainer.api.ShowRecordExerciseCallback;
import app.trainer.api.ResponseBodyCallback;
import app.trainer.api.WorkoutApi;

public class ShowRecordedWorkoutListActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView screenHeading;
    public TextView clientNameText;
    public TextView planNameText;
    public TextView errorText;
    public Intent intent = null;
    public RecyclerView recordList;
    public RecordExerciseAdapter recordAdapter;
    public LinearLayout addRecordLayout;
    public TextView addRecordText;

    /**
     * clientId, clientName, exerciseId and checkInId come from intent extras and may be null.
     * recordId and actionType are assigned nowhere in this class, so loads from onResume, retry
     * and the success reload pass "" for both.
     */
    public String clientId = "", clientName = "", exerciseId = "", recordId = "", checkInId;
    public String actionType = "";
    /**
     * Stays "" unless the intent carries a non-empty "setType"; filterBySetType compares each log
     * against this value.
     */
    public String setType = "";

    /**
     * Starts as an empty object so the add-record click can pass it before any response arrives.
     * bindRecordExercise replaces it with each list result.
     */
    public ShowRecordExerciseDO recordExercise = new ShowRecordExerciseDO();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds, FLAG_SECURE keeps the window out of screenshots and off non-secure
        // displays.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_show_recorded_workout_list);
        // Everything up to setupViews sits in one try block, so an exception here is only logged.
        // The steps after the failing one, such as registering click listeners or reading extras,
        // are then skipped.
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            screenHeading = (TextView) findViewById(R.id.txtScreenHeading);
            clientNameText = (TextView) findViewById(R.id.txtClientName);
            planNameText = (TextView) findViewById(R.id.txtPlanName);
            errorText = (TextView) findViewById(R.id.txtError);
            recordList = (RecyclerView) findViewById(R.id.recyclerRecordExerciseList);
            addRecordLayout = (LinearLayout) findViewById(R.id.linearAddRecord);
            addRecordText = (TextView) findViewById(R.id.txtAddRecord);

            backButton.setOnClickListener(this);
            addRecordLayout.setOnClickListener(this);

            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            exerciseId = intent.getStringExtra("exerciseId");
            checkInId = intent.getStringExtra("checkInID");

            // An absent extra and an empty extra are treated the same, and both keep the default
            // "".
            if (intent.getStringExtra("setType") != null &&
                    !intent.getStringExtra("setType").equalsIgnoreCase("")) {
                setType = intent.getStringExtra("setType");
            }

            // The add-record row starts hidden, and no method in this class shows it again.
            UiHelper.hideViews(addRecordLayout);

            setupViews();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    // Drops logs whose set type is set and differs from the selected one
    public final void filterBySetType() {
        try {
            if (recordExercise.getRecordLogs() != null && recordExercise.getRecordLogs().size() > 0) {
                // Matching ignores case, and logs with a null or empty set type are kept. After
                // one removal, the method restarts through recursion and break stops the current
                // loop, whose indices have shifted. Example: types [A, B, a] with setType "A" lose
                // B, and the second pass over [A, a] removes nothing. If setType is "", every log
                // with a non-empty type is removed.
                for (int pos = 0; pos < recordExercise.getRecordLogs().size(); pos++) {
                    if (recordExercise.getRecordLogs().get(pos).getSetType() != null &&
                            !recordExercise.getRecordLogs().get(pos).getSetType().equalsIgnoreCase("") &&
                            !recordExercise.getRecordLogs().get(pos).getSetType().equalsIgnoreCase(setType)) {
                        recordExercise.getRecordLogs().remove(pos);
                        filterBySetType();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still showing if the activity is destroyed before a
        // response arrives.
        UiHelper.dismissProgress(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after RecordWorkoutExerciseActivity
        // closes, so new records appear without a manual refresh.
        loadRecords(clientId, exerciseId, recordId, actionType);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so this registration does not deliver events posted
        // while the activity is stopped.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void setupViews() {
        UiHelper.applyRegularFont(this, errorText);
        UiHelper.applySemiboldFont(this, planNameText);
        UiHelper.applyBoldFont(this, screenHeading, clientNameText, addRecordText);
    }

    public final void loadRecords(String clientId, String exerciseId, String recordId, String actionType) {
        try {
            // Clears any earlier "No record found" message before each request.
            errorText.setVisibility(View.GONE);
            UiHelper.showProgressDialog(this, "Please wait...", true);

            WorkoutApi workoutApi = new WorkoutApi(this);

            // "deleteRecord", in any case, sends only recordId to the delete endpoint. Any other
            // value, including "", fetches the list using the trainer id stored in TrainerPrefs,
            // or "0" if none is stored.
            if (actionType.equalsIgnoreCase("deleteRecord")) {
                WorkoutApi.service.getDeleteRecordExercise(AppConstants.apiKey, "application/x-www-form-urlencoded", recordId)
                        .enqueue(new ResponseBodyCallback(workoutApi));
            } else {
                WorkoutApi.service.getShowRecordExercise(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0")
                        , clientId, exerciseId).enqueue(new ShowRecordExerciseCallback(workoutApi));
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void bindRecordExercise(ShowRecordExerciseDO recordExercise) {
        this.recordExercise = recordExercise;

        try {
            clientNameText.setText(clientName);

            if(recordExercise.getExerciseDetails().getCustomerWorkoutExercise()!=null &&
                    !recordExercise.getExerciseDetails().getCustomerWorkoutExercise().equalsIgnoreCase("")) {
                UiHelper.showViews(planNameText);
                planNameText.setText(recordExercise.getExerciseDetails().getCustomerWorkoutExercise());
            }
            else {
                UiHelper.hideViews(planNameText);
            }

            // An empty list shows the message straight away and skips filtering and grouping.
            if (recordExercise.getRecordLogs().size() == 0) {
                UiHelper.hideViews(recordList);
                UiHelper.showViews(errorText);
                errorText.setText("No record found");
            }
            else {
                planNameText.setText(recordExercise.getExerciseDetails().getCustomerWorkoutExercise());

                // Filtering can remove every log, so the size is checked again below.
                filterBySetType();

                if (recordExercise.getRecordLogs().size() > 0) {
                    UiHelper.hideViews(errorText);
                    UiHelper.showViews(recordList);

                    // Group consecutive logs by their formatted record date
                    String previousDate = UiHelper.formatDateString(recordExercise.getRecordLogs().get(0).getRecordDate(), "dd/MM/yyyy");
                    // Only neighbouring logs with the same day merge into one group. Example: days
                    // 01/03, 01/03, 02/03, 01/03 give three groups of sizes 2, 1 and 1. The first
                    // group is created from log 0, so the loop's first pass always lands in it.
                    ArrayList<RecordDate> recordArrayList = new ArrayList<>();
                    recordArrayList.add(new RecordDate(previousDate));
                    for (int pos = 0; pos < recordExercise.getRecordLogs().size(); pos++) {
                        String currentDate = UiHelper.formatDateString(recordExercise.getRecordLogs().get(pos).getRecordDate(),
                                "dd/MM/yyyy");
                        if (currentDate.equalsIgnoreCase(previousDate)) {
                            // The log is added only to the newest group, which holds the current
                            // date.
                            recordArrayList.get(recordArrayList.size() - 1).getRecordLogDOArrayList().add(new RecordLogDO(recordExercise.getRecordLogs().get(pos)));
                        } else {
                            recordArrayList.add(new RecordDate(currentDate));
                            previousDate = currentDate;
                            recordArrayList.get(recordArrayList.size() - 1).getRecordLogDOArrayList().add(new RecordLogDO(recordExercise.getRecordLogs().get(pos)));
                        }
                    }

                    // Reverses the order of the groups, so the last group built is shown first.
                    // Logs inside each group keep their original order.
                    Collections.reverse(recordArrayList);

                    // The adapter receives both the raw recordExercise and the grouped list,
                    // together with setType.
                    recordAdapter = new RecordExerciseAdapter(this, recordExercise, clientId, clientName,
                            new ActionCallback() {

                                @Override
                                public void onItemAction(View view, int position, String recordId, int status) {

                                }

                                @Override
                                public void onItemAction(View view, String recordId, String actionType) {
                                    // Uses the recordId and actionType supplied by the adapter,
                                    // not the fields, so a delete request goes out with them. The
                                    // fields stay unchanged, so any reload after that fetches the
                                    // list.
                                    loadRecords(clientId, exerciseId, recordId, actionType);
                                }

                                @Override
                                public void onItemAction(View view, String setType, String weightKey, String repsKey,
                                                           String restTimeKey, String weightUnitKey,String distanceKey,
                                                           String disUnitKey, String actionType, int position,
                                                           String recordId) {

                                }

                                @Override
                                public void onItemAction(View view, String actionType, String setType,
                                                            boolean isSwitchedOn) {

                                }
                            }, recordArrayList, setType);
                    recordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    // The list's size does not change with its adapter contents, so RecyclerView
                    // can skip re-measuring it.
                    recordList.setHasFixedSize(true);
                    recordList.setAdapter(recordAdapter);
                }
                else {
                    UiHelper.hideViews(recordList);
                    UiHelper.showViews(errorText);
                    errorText.setText("No record found");
                }
            }

            // Runs at the end of every bind, so the client name set at the top of this method is
            // hidden afterwards.
            UiHelper.hideViews(clientNameText);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events are matched by class name, so only errors tagged for this screen dismiss
        // the dialog and offer a retry.
        if (errorResponse.getClassName().equals(ShowRecordedWorkoutListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            // RETRY repeats loadRecords with the field values, so it always requests the list.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadRecords(clientId, exerciseId, recordId, actionType);
                        }
                    });
        }
    }


    @Subscribe
    public void onSuccessEvent(ShowRecordExerciseDO showRecordExerciseDO) {
        // The dialog is dismissed before binding, so it closes even if binding throws.
        UiHelper.dismissProgress(this);
        try {
            bindRecordExercise(showRecordExerciseDO);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        try {
            loadRecords(clientId, exerciseId, recordId, actionType);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.linearAddRecord:
                // Opening the record screen requires a non-empty checkInId. The trimmed plan name
                // text and the current recordExercise are passed along as extras.
                if(checkInId!=null && !checkInId.equalsIgnoreCase("")) {
                    intent = new Intent(this, RecordWorkoutExerciseActivity.class);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientName", clientName);
                    intent.putExtra("checkInID", checkInId);
                    intent.putExtra("screenType", "showRecordActivity");
                    intent.putExtra("selectExercise", planNameText.getText().toString().trim());
                    intent.putExtra("workoutExercise", recordExercise);
                    startActivity(intent);
                }
                else{
                    // Only the positive button is handled here, and it just dismisses the dialog.
                    // The screen does not navigate anywhere.
                    UiHelper.showOptionsConfirmDialog(this, "You have to Check In First.", "CheckIn", "Ok", "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        }, false, false);
            }
            break;
        }
    }
}
