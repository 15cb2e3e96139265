/*
 * Shows a client's session counts and session log, loaded from the server, and leads to screens
 * that add a session, start one or list session entries. Data is loaded in onResume through
 * fetchSessions, so each return from those screens reloads it. fetchSessions either requests the
 * list or deletes one log entry, and records the action and id in fields for the retry. A
 * ClientSessionListDO event goes to showSessionList, which fills the counts card and the log
 * recycler and keeps the data for the entries screen. A BaseResponseDO after a delete starts a
 * fresh list fetch, and events are received only between onStart and onStop.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import app.network.callback.BaseResponseCallback;
import app.network.callback.ClientRepository;
import app.network.callback.ClientSessionListCallback;
import com.elsaro.trainerapp.model.clients.ClientSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.ui.clientsessions.adapter.CustomerSessionLogAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class ClientSessionListsActivity extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView headingText, clientNameText, clientIdText, totalSessionText, remainSessionText, sessionLogsText, errorText, addSessionText, sessionListLabel;
    public CardView sessionDetailsCard, sessionListCard;
    public RecyclerView sessionsRecycler;
    public Intent intent = null;
    /**
     * action and sessionLogId hold the arguments of the latest fetchSessions call for the retry
     * handler; the other strings come from the launching intent.
     */
    public String clientId, clientName, clientAge, clientGender, clientLevel, action = "", sessionLogId="";
    public CustomerSessionLogAdapter sessionAdapter;

    /**
     * Replaced by each loaded response; until the first load completes it is this empty object,
     * and it is what the entries screen receives.
     */
    public ClientSessionListDO sessionListData = new ClientSessionListDO();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_session_lists);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            clientNameText = findViewById(R.id.txtClientName);
            clientIdText = findViewById(R.id.txtClientId);
            sessionDetailsCard = findViewById(R.id.cardviewSessionDetails);
            totalSessionText = findViewById(R.id.txtTotalSession);
            remainSessionText = findViewById(R.id.txtRemainSession);
            sessionListCard = findViewById(R.id.cardviewSessionList);
            sessionLogsText = findViewById(R.id.txtSessionList);
            errorText = findViewById(R.id.txtError);
            sessionsRecycler = findViewById(R.id.recyclerClientSessions);
            addSessionText = findViewById(R.id.txtAddSession);
            sessionListLabel = findViewById(R.id.sessionList);

            // Each listener leads to onClick, which picks the target screen by view id.
            backButton.setOnClickListener(this);
            addSessionText.setOnClickListener(this);
            sessionListLabel.setOnClickListener(this);
            sessionListCard.setOnClickListener(this);
            // The session-count card starts one of the remaining sessions; this screen reloads the
            // counts when it resumes.
            sessionDetailsCard.setOnClickListener(this);

            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            clientAge = intent.getStringExtra("clientAge");
            clientGender = intent.getStringExtra("clientGender");
            clientLevel = intent.getStringExtra("clientLevel");

            UiHelper.applyBoldFont(this, headingText, clientNameText, addSessionText, sessionLogsText, sessionListLabel);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.cardviewSessionList:
            case R.id.sessionList:
                // The list card and its label open the same entries screen.
                intent = new Intent(ClientSessionListsActivity.this, ClientCreateSessionListActivity.class);
                intent.putExtra("clientId", clientId);
                // Passes the displayed name, which after a load is the capitalised form set in
                // showSessionList, not the raw clientName extra.
                intent.putExtra("clientName", clientNameText.getText().toString());
                // Sends the data from the last completed load, so the entries screen shows that
                // snapshot.
                intent.putExtra("sessionList", sessionListData);
                startActivity(intent);
                break;

            case R.id.cardviewSessionDetails:
                // Passes only the id and the name; age, gender and level are not sent to this
                // screen.
                intent = new Intent(ClientSessionListsActivity.this, ClientStartSessionActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("clientName", clientNameText.getText().toString());
                startActivity(intent);
                break;

            case R.id.txtAddSession:
                // Mode add makes the create screen keep its sessionId empty and label itself Add
                // Session.
                intent = new Intent(ClientSessionListsActivity.this, ClientCreateSessionActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("clientName", clientNameText.getText().toString());
                intent.putExtra("clientAge", clientAge);
                intent.putExtra("clientGender", clientGender);
                // These three values pass on unchanged from this screen's intent; the create
                // screen hides any that is empty or "--".
                intent.putExtra("clientLevel", clientLevel);
                intent.putExtra("mode", "add");
                startActivity(intent);
                break;
        }
    }

    public final void fetchSessions(String clientId, String action, String sessionLogId) {
        try {
            // Both list views are hidden while the request runs; showSessionList makes one of them
            // visible again.
            errorText.setVisibility(View.GONE);
            sessionsRecycler.setVisibility(View.GONE);
            // Stored before the request so that the error retry repeats this exact call.
            this.action = action;
            this.sessionLogId = sessionLogId;
            UiHelper.showProgressDialog(this, "Please wait...", true);
            ClientRepository clientRepository = new ClientRepository(this);
            // A case-insensitive "delete" selects the delete call; any other action, including the
            // "" used by onResume, fetches the list.
            if (action.equalsIgnoreCase("delete")){
                ClientRepository.clientApi.clientDeleteSessionLog(AppConstants.apiKey, "application/x-www-form-urlencoded", sessionLogId)
                        .enqueue(new BaseResponseCallback(clientRepository));
            }
            else{
                // The trainer id comes from preferences and defaults to "0" when none is saved.
                ClientRepository.clientApi.clientSessionLists(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId,
                        TrainerPrefs.getInstance().getString("TRAINER_ID", "0")).enqueue(new ClientSessionListCallback(clientRepository));
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void showSessionList(ClientSessionListDO data) {
        try {
            sessionListData = data;
            headingText.setText("Sessions List");
            // Capitalises the first letter of the intent's clientName; a null or empty name
            // throws, and the catch skips the rest of this method.
            String customisedName = clientName.substring(0, 1).toUpperCase() + clientName.substring(1);
            clientNameText.setText(customisedName);


            // The counts card shows only when both counts are non-empty strings.
            if (data.getTotalSessionCount().equalsIgnoreCase("") || data.getRemainingSessionCount().equalsIgnoreCase("")) {
                sessionDetailsCard.setVisibility(View.GONE);
            } else {
                sessionDetailsCard.setVisibility(View.VISIBLE);
                if (!data.getTotalSessionCount().equalsIgnoreCase("")) {
                    data.getTotalSessionCount();
                    totalSessionText.setText("Total Sessions : " + data.getTotalSessionCount());
                    if (!data.getRemainingSessionCount().equalsIgnoreCase("")) {
                        remainSessionText.setText("Remaining Sessions : " + data.getRemainingSessionCount());

                        // When no session has been used, for example total "10" and remaining
                        // "10", the add label becomes Create New Session; the check compares
                        // strings, so "10" and "010" differ. The label is not reset otherwise, so
                        // it keeps any text set by an earlier load.
                        if (data.getRemainingSessionCount().equalsIgnoreCase(data.totalSessionCount)) {
                            addSessionText.setText("Create New Session");
                        }
                    } else {
                        remainSessionText.setVisibility(View.GONE);
                    }

                } else {
                    totalSessionText.setVisibility(View.GONE);
                }
            }


            // The heading depends on getSessionLogID while the recycler below depends on
            // getCustomerSessionLogList, so the two lists are checked separately.
            if (data.getSessionLogID().size() == 0) {
                sessionLogsText.setVisibility(View.GONE);
            } else {
                sessionLogsText.setVisibility(View.VISIBLE);
            }


            if (data.getCustomerSessionLogList().size() == 0) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("No session found");
                sessionsRecycler.setVisibility(View.GONE);
            } else {
                data.getCustomerSessionLogList().get(0).getCategoryId();
                errorText.setVisibility(View.GONE);
                sessionsRecycler.setVisibility(View.VISIBLE);
                // Only the callback with a log id and a type acts, deleting the tapped entry
                // through fetchSessions.
                sessionAdapter = new CustomerSessionLogAdapter(this, data.getCustomerSessionLogList(), new ActionCallback() {
                    @Override
                    public void onItemAction(View view, int position, String id, int type) {

                    }

                    @Override
                    public void onItemAction(View v, String sessionLogId, String sessionType) {
                        // Passes "delete" directly; fetchSessions records it in the action field.
                        fetchSessions(clientId, "delete", sessionLogId);
                    }


                    @Override
                    public void onItemAction(View v, String mode, String sessionId, String logId, String clientId, String sessionNo, String sessionEarning, String noteText, String noteId, int position, String sessionType) {
                    }

                    @Override
                    public void onItemAction(View v, String id, String type, boolean isChecked) {

                    }
                });
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                sessionsRecycler.setLayoutManager(layoutManager);
                sessionsRecycler.setHasFixedSize(true);
                sessionsRecycler.setAdapter(sessionAdapter);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so the data reloads after returning from the
        // add, start or entries screens; the "" action always fetches the list.
        fetchSessions(clientId, "", sessionLogId);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so results that arrive while another screen
        // covers this one are dropped; the fetch in onResume then loads the data again.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Follows a successful log delete; the refetch passes "" so the list is requested, not another
     * delete, and the stored action becomes "" as well.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        UiHelper.dismissProgress(this);
        try {
            fetchSessions(clientId, "", sessionLogId);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Each loaded list replaces the shown counts, the entries and the data kept for the entries
     * screen.
     */
    @Subscribe
    public void onSuccessEvent(ClientSessionListDO response) {
        UiHelper.dismissProgress(this);
        try {
            showSessionList(response);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Only errors tagged with this class name are handled, so failures meant for other screens
        // are ignored.
        if (response.getClassName().equals(ClientSessionListsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reads the action and sessionLogId fields, which fetchSessions sets to
                    // the arguments of the last call.
                    fetchSessions(clientId, action,sessionLogId);
                }
            });
        }
    }


    /**
     * A List event only closes the progress dialog.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> o) {
        UiHelper.dismissProgress(this);
    }

}
