/*
 * Shows the checklist and note for one client appointment and submits the trainer's note. onCreate
 * wires the views, takes appointmentId and clientId from the intent when they are present and
 * non-empty, then calls loadCheckList. Replies come over EventBus, which is registered only
 * between onStart and onStop. A CheckListDO fills the note and the list. A BaseResponseDO shows a
 * success dialog that finishes the screen. An ErrorResponse tagged with this class offers RETRY,
 * which calls loadCheckList again. onClick handles the back and submit buttons.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.checkList.CheckListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.client.list.CheckListAdapter;
import app.network.callback.CheckListCallback;
import app.network.callback.ClientRepository;
import app.network.callback.ContextResponseCallback;

/**
 * The class acts as the click listener for both the back and submit buttons and tells them apart
 * by view id in onClick.
 */
public class ClientCheckListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the most recently loaded checklist response. It is replaced on every successful load.
     */
    public CheckListDO checkListDO;
    public RelativeLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView navBarTitle;
    public RecyclerView recyclerView;

    /**
     * These default to empty strings and are sent as empty when the intent omits them.
     */
    public String appointmentId="",clientId="",checkListId="";

    public Button submitButton;
    public TextView hintLabel;
    public EditText noteInput;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppApplication.liveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_check_list);
        try {
            mainContainer=findViewById(R.id.mainContainer);
            navBarLayout=findViewById(R.id.navBarLayout);
            backButton=findViewById(R.id.backBtn);
            scrollView=findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            navBarTitle=findViewById(R.id.navBarTitle);
            recyclerView=findViewById(com.ydl.fitsculpturetrainer.R.id.recyclerView);
            hintLabel=findViewById(R.id.hintLabel);
            noteInput=findViewById(R.id.inputField);
            submitButton=findViewById(R.id.btnSubmit);

            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            // Read the intent extras
            if (getIntent().getStringExtra("appointmentId") != null && !getIntent().getStringExtra("appointmentId").equalsIgnoreCase("")){
                // The id is assigned only when the extra is non-null and non-empty, so a missing
                // or blank extra leaves the default "".
                appointmentId = getIntent().getStringExtra("appointmentId");
            }
            if (getIntent().getStringExtra("clientId") != null && !getIntent().getStringExtra("clientId").equalsIgnoreCase("")){
                clientId = getIntent().getStringExtra("clientId");
            }
            /**
             * Load check List
             */
            loadCheckList();
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Called once from onCreate and again from the RETRY action, so each retry creates a new
     * repository and a new request.
     */
    public final void loadCheckList() {
        UiHelper.showLoading(ClientCheckListActivity.this);
        ClientRepository repository = new ClientRepository(ClientCheckListActivity.this);
        ClientRepository.clientApi.appointmentCheckList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), appointmentId, clientId)
                .enqueue(new CheckListCallback(repository));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(ClientCheckListActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void successResponse(final CheckListDO model){
        try {
            // The progress is cleared first, so it disappears even if filling the views throws.
            UiHelper.dismissProgress(ClientCheckListActivity.this);
            this.checkListDO = model;
            // An empty or null note leaves whatever is already in the input box.
            if (checkListDO.getNote() != null && !checkListDO.getNote().equalsIgnoreCase("")){
                noteInput.setText(checkListDO.getNote());
            }
            // A null or empty checklist hides the list instead of showing an empty one.
            if (checkListDO.getCheckList() != null && checkListDO.getCheckList().size() > 0){
                UiHelper.showViews(recyclerView);
                CheckListAdapter checkListAdapter = new CheckListAdapter(ClientCheckListActivity.this, checkListDO.getCheckList(), new CheckListAdapter.OnItemClickListener() {
                });
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ClientCheckListActivity.this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                // setHasFixedSize tells RecyclerView that item changes do not resize it, which
                // saves a layout pass.
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(checkListAdapter);
            }else{
                UiHelper.hideViews(recyclerView);
            }
        }catch (Exception e){
            // If building the list throws, the progress is still cleared and the error is logged.
            UiHelper.dismissProgress(ClientCheckListActivity.this);
            Logger.log(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void successResponse(final BaseResponseDO model){
        try {
            // This reply follows a submit. Pressing Ok finishes the activity.
            UiHelper.showConfirmDialog(ClientCheckListActivity.this, "Checklist added successfully.", "Success", "Ok", "", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }catch (Exception e){
            UiHelper.dismissProgress(ClientCheckListActivity.this);
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse event){
        // Only errors tagged with this class are handled, so failures from other screens' requests
        // are ignored.
        if(event.getClassName().equals(ClientCheckListActivity.class.getName())){
            UiHelper.dismissProgress(ClientCheckListActivity.this);
            // RETRY always reloads the checklist, including when the failed request was a submit.
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadCheckList();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn: {
                finish();
                break;
            }
            case R.id.btnSubmit: {
                /**
                 * Call Api to add data
                 */
                UiHelper.showLoading(ClientCheckListActivity.this);
                ClientRepository repository = new ClientRepository(ClientCheckListActivity.this);
                // The note is sent untrimmed, exactly as it was typed.
                String note = noteInput.getText().toString();
                // The reply is handled by ContextResponseCallback, and the subscribers above react
                // to the result once it reaches the bus.
                ClientRepository.clientApi.submitCheckList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"),
                        appointmentId,clientId,checkListId,note)
                        .enqueue(new ContextResponseCallback(repository));
                break;
            }

        }
    }
}
