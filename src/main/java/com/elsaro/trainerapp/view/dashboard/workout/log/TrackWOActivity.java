/*
 * Shows the client's body parts, fetched from the server, as a multiple-choice list, and
 * pre-checks those whose ids appear in the comma-separated "id" extra. On save it posts the
 * checked ids for the check-in. Replies arrive as EventBus events only while the screen is
 * started: BaseWorkoutDO fills the list, BaseResponseDO completes a save, and ErrorResponse,
 * filtered by this class's name, reports failures of either call. The bodyParts list and the
 * ListView positions share one order, which saveWorkout relies on to map checked rows back to ids.
 * A non-empty recordedNames marks that a save has been sent.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import network.callbacks.ApiClient;
import network.callbacks.BaseWorkoutCallback;

/**
 * Records the workout of a check-in: the body parts trained in it, chosen from the client's body
 * parts. Those given in the "id" extra start checked. Saving stores them on the check-in and makes
 * them the recorded session.
 */
public class TrackWOActivity extends AppCompatActivity {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView navBarTitle, infoText, saveButton;
    public ListView bodyPartsList;
    public String checkInId = "", clientId = "", selectedIds = "";
    public boolean makeSilentCall = false;
    public List<BaseWorkoutDO.BodyPart> bodyParts = new ArrayList<>();
    public String recordedNames = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds FLAG_SECURE keeps this window out of screenshots and screen recordings.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_track_wo);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        navBarTitle = findViewById(R.id.navBarTitle);
        infoText = findViewById(R.id.infoTxt);
        bodyPartsList = findViewById(R.id.bodyPartsList);
        saveButton = findViewById(R.id.btnSaveWO);

        checkInId = getIntent().getStringExtra("checkInID");
        clientId = getIntent().getStringExtra("clientId");
        makeSilentCall = getIntent().getBooleanExtra("makeSilentCall", false);
        // selectedIds stays "" when the extra is absent, so the later split always gets a non-null
        // string.
        if (getIntent().getStringExtra("id") != null) {
            selectedIds = getIntent().getStringExtra("id");
        }

        // Multiple choice mode is what lets setItemChecked and getCheckedItemPositions track
        // several rows at once.
        bodyPartsList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        backButton.setOnClickListener(view -> finish());
        saveButton.setOnClickListener(view -> saveWorkout());
        UiHelper.applyBoldFont(this, navBarTitle, saveButton);
        UiHelper.applyRegularFont(this, infoText);

        if (getIntent().getBooleanExtra("showRecordedAlert", false)) {
            UiHelper.showAlert(this, "No workout was recorded for this session. Select the body parts trained to record it.", "Record Workout");
        }
        loadBodyParts();
    }

    public final void loadBodyParts() {
        UiHelper.showLoading(this);
        // The class name given to ApiClient is the tag that onError compares against to pick out
        // this screen's failures.
        ApiClient apiClient = new ApiClient(this, TrackWOActivity.class.getName());
        ApiClient.apiService.getBodyParts(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId)
                .enqueue(new BaseWorkoutCallback(apiClient));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a reply posted while the screen is
        // stopped is not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any loader still showing so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccess(BaseWorkoutDO workout) {
        UiHelper.dismissProgress(this);
        try {
            bodyParts = workout.getBodyParts();
            List<String> names = new ArrayList<>();
            for (BaseWorkoutDO.BodyPart bodyPart : bodyParts) {
                names.add(bodyPart.getName());
            }
            bodyPartsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
            // Ids are matched as exact strings with no trimming: "3,7" checks the parts with ids
            // "3" and "7", but "3, 7" yields " 7", which matches nothing.
            List<String> checkedIds = Arrays.asList(selectedIds.split(","));
            // Position i in the list is bodyParts.get(i), because the adapter was built from names
            // in the same loop order.
            for (int i = 0; i < bodyParts.size(); i++) {
                bodyPartsList.setItemChecked(i, checkedIds.contains(bodyParts.get(i).getId()));
            }
        } catch (Exception ex) {
            // Any failure while filling or checking the list is only logged.
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Sends the checked body parts, comma-separated, for this check-in.
     */
    public final void saveWorkout() {
        String ids = "", names = "";
        SparseBooleanArray checked = bodyPartsList.getCheckedItemPositions();
        // Walks bodyParts by index because list positions follow its order; with parts 4 "Chest",
        // 6 "Legs", 9 "Back" and rows 0 and 2 checked, ids becomes "4,9" and names becomes "Chest,
        // Back".
        for (int i = 0; i < bodyParts.size(); i++) {
            if (checked != null && checked.get(i)) {
                ids += (ids.equals("") ? "" : ",") + bodyParts.get(i).getId();
                names += (names.equals("") ? "" : ", ") + bodyParts.get(i).getName();
            }
        }
        // With nothing checked, no request is sent and recordedNames keeps its old value.
        if (ids.equals("")) {
            UiHelper.showSnackbar(mainContainer, "Select at least one body part", 0);
            return;
        }
        // Set before sending, so a BaseResponseDO that arrives afterwards is treated as the save's
        // reply.
        recordedNames = names;
        new ApiClient(this, TrackWOActivity.class.getName()).updateCheckInBodyParts(checkInId, ids, "", clientId);
        UiHelper.showLoading(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO) {
        // Only the reply to a save sent from here; the list of body parts comes as BaseWorkoutDO.
        if (recordedNames.equals("")) {
            return;
        }
        UiHelper.dismissProgress(this);
        // The readable names, not the ids, become the application-wide sessionRecorded value.
        AppApplication.sessionRecorded = recordedNames;
        finish();
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Both a failed load and a failed save arrive here; after a failed load the list stays
        // empty and no retry is offered.
        if (errorResponse.getClassName() != null && errorResponse.getClassName().equals(TrackWOActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, errorResponse.getMessage(), 0);
        }
    }
}
