/*
 * Shows a client's medical-history checklist and notes, loads the current answers from the server
 * and submits the trainer's choices. onCreate wires the views, reads customerId and MODE from the
 * intent, sets the submit button's label or hides it, then starts the load. Replies reach the
 * activity over EventBus only between onStart and onStop. onSuccsessEvent fills the form through
 * populateForm, onSuccsess shows a dialog that closes the screen, and onError clears the progress
 * only for errors tagged with this class. selectedIds is the comma-joined list of pre-selected
 * pointer ids that populateForm builds and the submit click sends.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.profile.MedicalHistoryDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.util.EditTextHelper;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.client.list.MedicalHistoryAdapter;
import app.client.profile.MedicalHistoryCallback;
import app.client.profile.ProfileClient;
import app.client.profile.UserResponseCallback;

/**
 * The screen is read-only unless MODE is "ADD" or "EDIT", because any other value, null included,
 * hides the submit button.
 */
public class AddMedicalHistoryActivity extends AppCompatActivity  {
    public ImageView titleImage;
    public ImageButton backButton;
    public TextView navBarTitle,submitButton;
    public LinearLayout navBarLayout;
    public RelativeLayout mainContainer;
    public EditText inputField;
    public TextView hintLabel;
    public RecyclerView recyclerView;
    /**
     * selectedIds stays empty until populateForm runs. mode is overwritten in onCreate by the
     * intent extra, which may be null.
     */
    public String selectedIds = "",customerId="",mode = "ADD";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE blocks screenshots and screen recording of this health data.
        if(AppApplication.liveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_medical_history);
        // Any exception during setup is logged and ends onCreate early, so the views found up to
        // that point stay as they are.
        try {

            mainContainer=findViewById(R.id.mainContainer);
            submitButton=findViewById(R.id.btnSubmit);
            recyclerView=findViewById(com.ydl.fitsculpturetrainer.R.id.recyclerView);

            navBarTitle=findViewById(R.id.navBarTitle);
            titleImage=findViewById(R.id.titleImg);
            navBarLayout=findViewById(R.id.navBarLayout);
            backButton=findViewById(R.id.backBtn);
            inputField=findViewById(R.id.inputField);
            hintLabel=findViewById(R.id.hintLabel);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submitting is refused only when nothing is pre-selected and the notes box is
                    // empty. Either one alone is enough to send.
                    if (selectedIds.equals("") && inputField.getText().toString().equals("")){
                        UiHelper.showSnackbar(mainContainer,"Please select any points which are suitable for your medical history",0);
                    }else {
                        // Call API
                        UiHelper.showLoading(AddMedicalHistoryActivity.this);
                        // The ProfileClient instance is handed to the callback, while the request
                        // itself goes through the static profileApi.
                        ProfileClient profileClient = new ProfileClient(AddMedicalHistoryActivity.this);
                        String notes = EditTextHelper.getTrimmedText(inputField);
                        // The trainer id falls back to "0" when none is stored. The loading shown
                        // above is cleared by the EventBus subscribers below.
                        ProfileClient.profileApi.submitMedicalHistroy(AppConstants.apiKey, "application/x-www-form-urlencoded",
                                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"),
                                customerId,
                                selectedIds,
                                notes
                        ).enqueue(new UserResponseCallback(profileClient));
                    }
                }
            });

            customerId = getIntent().getStringExtra("customerId");
            try {
                getIntent().getStringExtra("medicalId");
            }catch (Exception e){
                Logger.log(e.getLocalizedMessage());
            }
            // A null MODE falls through to the last branch, because both checks test for null
            // before calling equals.
            mode = getIntent().getStringExtra("MODE");
            if(mode != null && mode.equals("ADD")){
                submitButton.setText("Submit Medical History");
                UiHelper.showViews(submitButton);
            }else if(mode != null && mode.equals("EDIT")){
                submitButton.setText("Modify Medical History");
                UiHelper.showViews(submitButton);
            }else{
                UiHelper.hideViews(submitButton);
            }



            // Now call web API
            loadMedicalHistoryPointers();

        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Called from onCreate, before onStart has registered EventBus, so this relies on the reply
     * arriving later than that registration.
     */
    public final void loadMedicalHistoryPointers() {
        UiHelper.showProgressDialog(AddMedicalHistoryActivity.this,"Please wait...",true);
        ProfileClient profileClient = new ProfileClient(AddMedicalHistoryActivity.this);
        ProfileClient.profileApi.getMedicalHistoryPointers(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), customerId)
                .enqueue(new MedicalHistoryCallback(profileClient));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any progress dialog still shown, so it is not left attached to a destroyed
        // activity.
        UiHelper.dismissProgress(AddMedicalHistoryActivity.this);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here, paired with registering in onStart, stops events from reaching this
        // screen while it is not visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
    /**
     * SUCCESS OF INITIAL MEDICAL HISTORY DATA
     */
    @Subscribe
    public void onSuccsessEvent(MedicalHistoryDO medicalHistoryDO){
        // The progress is cleared before populating, so a populating failure that is caught below
        // still leaves the screen usable.
        UiHelper.dismissProgress(AddMedicalHistoryActivity.this);
        try {
            populateForm(medicalHistoryDO);
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * MEDICAL HISTORY SUBMITTED
     */
    @Subscribe
    public void onSuccsess(BaseResponseDO model){
        UiHelper.dismissProgress(AddMedicalHistoryActivity.this);
        try {
            // Pressing Ok finishes the activity and returns to the previous screen.
            UiHelper.showCancelableConfirmDialog(AddMedicalHistoryActivity.this, "Medical History Submitted", "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            },false);
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * ERROR RESPONSE
     */
    @Subscribe
    public void onError(ErrorResponse errorResponse){
        // Errors from other screens' requests share the bus, so only those tagged with this
        // activity's class name clear the progress here.
        if(errorResponse.getClassName().equals(AddMedicalHistoryActivity.class.getName())){
            UiHelper.dismissProgress(AddMedicalHistoryActivity.this);
        }
    }



    public final void populateForm(MedicalHistoryDO medicalHistoryDO) {
        try {
            // matches("") is true only for the empty string, so an existing note replaces the box
            // contents only when it has text.
            if (medicalHistoryDO.getNotes() != null && !medicalHistoryDO.getNotes().matches("")){
                inputField.setText(medicalHistoryDO.getNotes());
            }
            ArrayList<String> quesPosition = new ArrayList<String>();
            for (int index=0;index<medicalHistoryDO.getMedicalHistoryPointers().size();index++){
                // Pointers with isSelected "1" are pre-selected. For example, pointers with ids 3
                // and 7 marked "1" give quesPosition [3, 7] and selectedIds "3,7".
                if (medicalHistoryDO.getMedicalHistoryPointers().get(index).getIsSelected().equals("1")){
                    quesPosition.add(medicalHistoryDO.getMedicalHistoryPointers().get(index).getId());
                }
            }
            selectedIds = TextUtils.join(",", quesPosition);

            /**
             * Set Adapter
             */
            MedicalHistoryAdapter checkListAdapter = new MedicalHistoryAdapter(AddMedicalHistoryActivity.this, medicalHistoryDO.getMedicalHistoryPointers(), quesPosition, new MedicalHistoryAdapter.OnItemClickListener() {
            });
            // The adapter gets the full pointer list and the pre-selected ids, so it can show
            // which rows start checked.
            recyclerView.setAdapter(checkListAdapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddMedicalHistoryActivity.this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Nested scrolling is turned off, so the list does not take scroll gestures away from
            // its surrounding layout.
            recyclerView.setNestedScrollingEnabled(false);
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }
}
