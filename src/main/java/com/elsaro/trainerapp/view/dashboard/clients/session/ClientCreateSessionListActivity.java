/*
 * Lists a client's session entries handed over by the previous screen and lets the trainer delete
 * one. onCreate reads the client id, the name and a serialized ClientSessionListDO from the
 * intent, and showSessionList binds the entries from getSessionLogID to a SessionLogAdapter. The
 * adapter's item callback with an id and a type leads to deleteSession, which remembers both,
 * shows a progress dialog and queues the delete call. Results arrive through EventBus only while
 * the screen is started: a BaseResponseDO closes it, and a matching ErrorResponse offers a retry
 * with the remembered arguments.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import app.network.callback.ClientRepository;
import app.network.callback.GenericResponseCallback;
import com.elsaro.trainerapp.model.clients.ClientSessionListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.ui.clientsessions.adapter.SessionLogAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class ClientCreateSessionListActivity extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView screenHeading, clientNameText, clientIdText, errorText;
    public RecyclerView sessionsRecycler;

    public Intent intent = null;

    /**
     * pendingSessionId and pendingSessionType start empty and are replaced on every delete
     * attempt, which gives the retry handler its arguments.
     */
    public String clientId, clientName, pendingSessionId = "", pendingSessionType = "";

    /**
     * Replaced in onCreate by the sessionList extra, or by null if that extra is missing, in which
     * case showSessionList stops at its first use and logs.
     */
    public ClientSessionListDO sessionList = new ClientSessionListDO();

    public SessionLogAdapter sessionAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_create_session_list);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            screenHeading = findViewById(R.id.txtScreenHeading);
            clientNameText = findViewById(R.id.txtClientName);
            clientIdText = findViewById(R.id.txtClientId);
            errorText = findViewById(R.id.txtError);
            sessionsRecycler = findViewById(R.id.recyclerClientSessions);

            backButton.setOnClickListener(this);

            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            // Comes from the sessions overview's last loaded data, so it shows that snapshot, not
            // a fresh fetch.
            sessionList = (ClientSessionListDO) intent.getSerializableExtra("sessionList");

            UiHelper.applyBoldFont(this, screenHeading, clientNameText);
            showSessionList(clientId, clientName, sessionList);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    public final void showSessionList(String clientId, String clientName, ClientSessionListDO sessionLists) {
        try {
            clientIdText.setText(clientId);
            // Upper-cases the first character only, for example "client" becomes "Client"; an
            // empty name throws, the catch logs it, and the list stays unbound.
            String customisedName = clientName.substring(0, 1).toUpperCase() + clientName.substring(1);
            clientNameText.setText(customisedName);

            // An empty list shows the message in place of the recycler; each branch sets both
            // views so neither state carries over.
            if (sessionLists.getSessionLogID().size() == 0) {
                sessionsRecycler.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText("No session found.");
            } else {
                errorText.setVisibility(View.GONE);
                sessionsRecycler.setVisibility(View.VISIBLE);
                // Of the four callback overloads only the one taking a session id and type acts
                // here; the other three do nothing.
                sessionAdapter = new SessionLogAdapter(this, sessionLists.getSessionLogID(), new ActionCallback() {
                    @Override
                    public void onItemAction(View view, int position, String id, int type) {

                    }

                    @Override
                    public void onItemAction(View v, String sessionId, String sessionType) {
                        deleteSession(sessionId, sessionType);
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
                // Fixed size lets RecyclerView skip re-measuring itself when item content changes.
                sessionsRecycler.setHasFixedSize(true);
                sessionsRecycler.setAdapter(sessionAdapter);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void deleteSession(String sessionId, String sessionType) {
        // remembered so that the retry action repeats the same request
        pendingSessionId = sessionId;
        pendingSessionType = sessionType;
        try {
            // Closed by the result handlers below or by onDestroy.
            UiHelper.showProgressDialog(this, "Please wait...", true);
            ClientRepository clientRepository = new ClientRepository(this);
            // Only the session id goes into the request; the type is kept for the retry alone.
            ClientRepository.clientApi.clientDeleteSession(AppConstants.apiKey, "application/x-www-form-urlencoded", sessionId)
                    .enqueue(new GenericResponseCallback(clientRepository));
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
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so events posted while another screen
        // covers this one are not delivered here.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * A successful delete closes the screen instead of removing the row; the sessions overview
     * refetches on resume, so its next hand-over carries the updated list.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        UiHelper.dismissProgress(this);
        try {
            finish();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Only errors tagged with this class name are handled; other screens' failures on the same
        // bus are ignored.
        if (response.getClassName().equals(ClientCreateSessionListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replays the last delete with the remembered id and type.
                    deleteSession(pendingSessionId, pendingSessionType);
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
