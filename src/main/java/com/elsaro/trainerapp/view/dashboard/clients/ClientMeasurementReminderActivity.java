/*
 * Lists, adds and deletes measurement reminders for one client, sending every request through
 * dispatchAction, which picks one of three API calls by an action string. onCreate only wires the
 * views and reads clientId and clientName; the first list load happens in onResume. New reminders
 * come back from ReminderDialog through onReminderAdded, and deletes come from the adapter's
 * three-argument item callback. Replies arrive over EventBus. A ReminderListDO fills the list. A
 * ReminderDO or BaseResponseDO resets action to "showList" and reloads. An ErrorResponse tagged
 * with this class offers RETRY, which replays the current action.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ReminderDO;
import com.elsaro.trainerapp.model.clients.ReminderListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.client.list.ReminderListAdapter;
import app.filter.ReminderDialog;
import app.network.callback.ClientRepository;
import app.network.callback.ReminderCallback;
import app.network.callback.ReminderListCallback;
import app.network.callback.ResponseCallback;

/**
 * The class also implements ReminderDialog.ReminderListener, so the add-reminder dialog can hand
 * its result back through onReminderAdded.
 */
public class ClientMeasurementReminderActivity extends AppCompatActivity implements View.OnClickListener, ReminderDialog.ReminderListener {

    public RelativeLayout mainContainer;
    public NestedScrollView scrollView;
    public ImageButton backButton;
    public TextView screenHeading, clientNameView, errorText, addReminderButton;
    public RecyclerView reminderRecycler;

    /**
     * action names the request that dispatchAction will send next. onResume and RETRY both replay
     * it, so it must hold the last requested action. reminderId holds the last reminder text from
     * the dialog and is passed as dispatchAction's reminderType argument.
     */
    public String clientName, clientId, reminderId = "", action="showList",selectedReminderId="";
    /**
     * The adapter is rebuilt on every list response, not updated in place.
     */
    public ReminderListAdapter reminderAdapter;
    /**
     * The launching intent is kept so that clientId and clientName can be read from it once, in
     * onCreate.
     */
    public Intent intent;

    public LinearLayout addReminderLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppApplication.liveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_measurement_reminder);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            scrollView = findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            backButton = findViewById(R.id.backBtn);
            screenHeading = findViewById(R.id.txtScreenHeading);
            clientNameView = findViewById(R.id.txtClientName);
            reminderRecycler = findViewById(R.id.recyclerClientReminder);
            errorText = findViewById(R.id.txtError);
            addReminderLayout = findViewById(R.id.linearAddReminder);
            addReminderButton = findViewById(R.id.txtAddReminder);
            /**
             * Add Listener
             */
            backButton.setOnClickListener(this);
            addReminderButton.setOnClickListener(this);
            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            /**
             * Set Data
             */
            clientNameView.setText(clientName);

            // The bold font is applied only to the heading, the client name and the add button.
            UiHelper.applyBoldFont(ClientMeasurementReminderActivity.this,screenHeading,clientNameView,addReminderButton);
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * ON CLICK
     */
    @Override
    public void onClick(View widget) {
        switch (widget.getId()){
            case R.id.backBtn: {
                finish();
                break;
            }
            case R.id.txtAddReminder:{
                // Resetting action before opening the dialog means a RETRY before a reminder is
                // chosen reloads the list.
                action = "showList";
                FragmentManager fragmentManager = getSupportFragmentManager();
                ReminderDialog reminderDialog = new ReminderDialog();
                // The dialog sends nothing itself here; its result arrives through
                // onReminderAdded.
                reminderDialog.show(fragmentManager,"");
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(ClientMeasurementReminderActivity.this);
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
    public void onErrorEvent(ErrorResponse event){
        // Only errors tagged with this class are handled; errors from other screens' requests are
        // ignored.
        if(event.getClassName().equals(ClientMeasurementReminderActivity.class.getName())){
            UiHelper.dismissProgress(ClientMeasurementReminderActivity.this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // RETRY replays the current action value with the last reminder text
                            // and selected id, so a failed add is sent again with the same text.
                            dispatchAction(action, clientId, reminderId,selectedReminderId);
                        }
                    });
        }
    }

    @Subscribe
    public void onSuccessEvent(ReminderListDO model) {
        UiHelper.dismissProgress(ClientMeasurementReminderActivity.this);
        try {
            // An empty list shows the error text instead. If the list itself is null, the call
            // throws and the failure is only logged.
            if (model.getReminderList().size() > 0) {
                errorText.setVisibility(View.GONE);
                reminderRecycler.setVisibility(View.VISIBLE);
                reminderAdapter = new ReminderListAdapter(ClientMeasurementReminderActivity.this, model.getReminderList(), new ActionCallback() {
                    @Override
                    public void onItemAction(View v, int position, String status, int measureId) {

                    }

                    @Override
                    public void onItemAction(View v, final String status, String reminderReason, String isDeleted, String recurringType, String recurringDay, String recurringJson,
                                  String date, String reminderTime, int position, String reminderId1) {
                    }

                    @Override
                    public void onItemAction(View v, final String reminderId1, final String action, boolean confirmDialog) {

                    }

                    @Override
                    public void onItemAction(View v, String reminderId1, String action) {
                        // This handler's parameter named action shadows the activity field, so the
                        // field keeps its old value. For example, ("42", "delete") calls
                        // dispatchAction("delete", clientId, reminderId, "42"), which deletes
                        // reminder 42.
                        dispatchAction(action, clientId, reminderId, reminderId1);
                    }
                });
                reminderRecycler.setLayoutManager(new LinearLayoutManager(ClientMeasurementReminderActivity.this, RecyclerView.VERTICAL, false));
                reminderRecycler.setHasFixedSize(true);
                reminderRecycler.setAdapter(reminderAdapter);
            } else {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("Reminder Measurement Not Available.");
                reminderRecycler.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void errorResponse(ErrorResponse errorResponse){

    }

    @Subscribe
    public void onSuccessEvent(ReminderDO model){
        UiHelper.dismissProgress(ClientMeasurementReminderActivity.this);
        try {
           // After a reminder is added, the screen switches back to list mode and reloads so the
           // new entry appears.
           action = "showList";
           dispatchAction(action,clientId,reminderId,selectedReminderId);
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO model){
        UiHelper.dismissProgress(ClientMeasurementReminderActivity.this);
        try {
            action = "showList";
            // After a delete or other plain response, the list is reloaded the same way.
            dispatchAction(action,clientId,reminderId,selectedReminderId);
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }
    /**
     * reminderType carries the reminder text used only by "addReminder", and reminderId is the
     * target used only by "delete". "showList" needs only clientId. The comparison ignores case.
     */
    public final void dispatchAction(String action, String clientId, String reminderType,String reminderId){
        try {
            /**
             * Call repository
             */
            ClientRepository repository = new ClientRepository(ClientMeasurementReminderActivity.this);
            // The progress dialog is shown before the branch is chosen; a response subscriber or
            // the error handler dismisses it.
            UiHelper.showProgressDialog(ClientMeasurementReminderActivity.this,"Please wait...",true);
            // The trainer id is read from the "TRAINER_ID" key, with "0" as the fallback.
            if (action.equalsIgnoreCase("showList")){
                // Show Reminder List
                ClientRepository.clientApi.showReminderMeasure(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        TrainerPrefs.getInstance().getString("TRAINER_ID", "0"), clientId)
                        .enqueue(new ReminderListCallback(repository));
            }else if (action.equalsIgnoreCase("addReminder")){
                //Add reminder
                ClientRepository.clientApi.addReminderMeasure(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        TrainerPrefs.getInstance().getString("TRAINER_ID", "0"), clientId, reminderType, "MEASUREMENT", "")
                        .enqueue(new ReminderCallback(repository));
            }
            else if (action.equalsIgnoreCase("delete")){
                //Delete reminder
                ClientRepository.clientApi.deleteReminderMeasure(AppConstants.apiKey, "application/x-www-form-urlencoded", reminderId)
                        .enqueue(new ResponseCallback(repository));
            }
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate sends no request, so the first list load happens here. onResume runs after
        // onStart, which means EventBus is already registered before the response can arrive.
        // Every return to this screen replays the current action, except that an add reloads the
        // list instead.
        if ("addReminder".equals(action)) {
            action = "showList";
        }
        dispatchAction(action, clientId, reminderId, selectedReminderId);
    }

    @Override
    public void onReminderAdded(String reminder) {
        // Storing both action and the text lets a RETRY resend this add. onResume later turns a
        // pending add into a list load.
        action = "addReminder";
        reminderId = reminder;
        dispatchAction(action,clientId,reminder,selectedReminderId);
    }
}
