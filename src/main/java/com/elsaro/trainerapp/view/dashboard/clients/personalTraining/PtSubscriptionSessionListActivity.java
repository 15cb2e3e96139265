/*
 * Lists the personal-training sessions of one client subscription, filtered by a session type from
 * the launching intent. onCreate reads clientId, sessionType and subscriptionId and calls
 * loadSessions. The answer arrives through EventBus at onSuccessEvent or onErrorEvent, and only
 * while the activity is between onStart and onStop. onSuccessEvent sets the heading from the
 * session type and either fills the list or shows the no-results text.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.personalTraining.PtSubscriptionSessionListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.network.callback.ClientRepository;
import app.network.callback.PtSubscriptionSessionCallback;
import app.subscriptions.list.PtSessionAdapter;

public class PtSubscriptionSessionListActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public NestedScrollView scrollView;
    public TextView sessionLogText, sessionTypeText, noResultsText;
    public RecyclerView sessionLogList;

    /**
     * Taken from the intent and reused as they stand for the first request and for every retry.
     */
    public String clientId;
    public String sessionType;
    public String subscriptionId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_pt_subscription_session_list);
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(R.id.scrolling);
            sessionLogText = (TextView) findViewById(R.id.txtSessionLog);
            sessionTypeText = (TextView) findViewById(R.id.txtSessionType);
            sessionLogList = (RecyclerView) findViewById(R.id.sessionLogRV);
            noResultsText = (TextView) findViewById(R.id.txtNoFound);

            backButton.setOnClickListener(this);

            UiHelper.applyBoldFont(this, sessionLogText);
            UiHelper.applySemiboldFont(this, sessionTypeText, noResultsText);
            Intent mainIntent = getIntent();
            clientId = mainIntent.getStringExtra("clientId");
            sessionType = mainIntent.getStringExtra("sessionType");
            subscriptionId = mainIntent.getStringExtra("subscriptionId");
            // The session type text is hidden here and nothing in this class shows it again.
            UiHelper.hideViews(sessionTypeText);


            // Any exception before or during this call is only logged by the catch below.
            loadSessions(sessionType, subscriptionId, clientId);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onSuccessEvent(PtSubscriptionSessionListDO sessionListDO) {
        UiHelper.dismissProgress(this);
        try {
            // The match ignores case. Worked example: "" gives "Total Session", "recorded" gives
            // "Session Recorded", "no_show" gives "No Show", and any other value gives "Session
            // Logs".
            if (sessionType.equalsIgnoreCase("")) {
                sessionLogText.setText("Total Session");
            } else if (sessionType.equalsIgnoreCase("RECORDED")) {
                sessionLogText.setText("Session Recorded");
            } else if (sessionType.equalsIgnoreCase("NO_SHOw")) {
                sessionLogText.setText("No Show");
            } else {
                sessionLogText.setText("Session Logs");
            }
            if (sessionListDO.getPTSessions().size() > 0) {
                UiHelper.hideViews(noResultsText);
                UiHelper.showViews(sessionLogList);
                // A new adapter and layout manager are built on each success, so the whole list is
                // replaced rather than extended.
                PtSessionAdapter ptSessionAdapter = new PtSessionAdapter(this, sessionListDO.getPTSessions());
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                sessionLogList.setLayoutManager(mLayoutManager);
                sessionLogList.setHasFixedSize(true);
                sessionLogList.setNestedScrollingEnabled(false);
                sessionLogList.setAdapter(ptSessionAdapter);
            } else {
                UiHelper.hideViews(sessionLogList);
                UiHelper.showViews(noResultsText);
            }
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
        }
    }

    public final void loadSessions(String sessionType, String subscrptnId, String clntID) {
        ClientRepository clientRepository = new ClientRepository(this);
        // The loading indicator shown here is closed by onSuccessEvent, onErrorEvent or onDestroy.
        UiHelper.showLoading(this);
        // The arguments are sent in the order client id, session type, subscription id, which
        // differs from this method's parameter order.
        ClientRepository.clientApi.getsubscriptionSessionList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                clntID, sessionType, subscrptnId
        ).enqueue(new PtSubscriptionSessionCallback(clientRepository));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse eventData) {
        // Only errors tagged with this class's name are handled. The retry resends the same three
        // values read in onCreate.
        if (eventData.getClassName().equals(PtSubscriptionSessionListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadSessions(sessionType, subscriptionId, clientId);
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, so a response that arrives while
        // the activity is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
