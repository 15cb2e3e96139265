/*
 * Shows a client's details and a session-count field, then sends a request to create or edit a
 * session for that client. onCreate reads the client fields and the mode from the launching intent
 * and passes them to showSessionDetails, which fills the views and, in edit mode, preloads the
 * count and the session id. The button handler checks the field and calls createSession, which
 * shows a progress dialog and queues the request. The outcome comes back as EventBus events from
 * onStart on: a CreateClientSessionDO closes the screen, and an ErrorResponse tagged with this
 * class offers a retry.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import app.network.callback.ClientRepository;
import app.network.callback.CreateClientSessionCallback;
import com.elsaro.trainerapp.model.clients.CreateClientSessionDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class ClientCreateSessionActivity extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView screenHeading, clientNameText, clientAgeText, clientGenderText, clientLevelText, clientIdText;
    public CardView clientProfileCard;
    public Button createSessionButton;
    public EditText sessionNoInput;

    public Intent intent = null;

    /**
     * Filled from intent extras in onCreate; mode picks the add or edit labels and decides whether
     * totalSession is read at all.
     */
    public String clientId, clientName, clientAge, clientGender, clientLevel, mode, totalSession;

    /**
     * Stays empty unless mode is edit, when showSessionDetails replaces it with the sessionId
     * extra; createSession sends it in both modes.
     */
    public String sessionId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // liveBuild turns on FLAG_SECURE, which keeps the window out of screenshots and the
        // recent-apps preview.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_create_session);

        // An exception here, such as a null view from a missing id, is logged and skips every
        // later setup step, so later views stay unbound.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            screenHeading = findViewById(R.id.txtScreenHeading);
            clientProfileCard = findViewById(R.id.cardviewClientProfile);
            clientNameText = findViewById(R.id.txtClientName);
            clientAgeText = findViewById(R.id.txtClientAge);
            clientGenderText = findViewById(R.id.txtClientGender);
            clientLevelText = findViewById(R.id.txtClientLevel);
            clientIdText = findViewById(R.id.txtClientId);
            sessionNoInput = findViewById(R.id.etSessionNo);
            createSessionButton = findViewById(R.id.btnCreateSession);

            backButton.setOnClickListener(this);
            createSessionButton.setOnClickListener(this);

            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            clientAge = intent.getStringExtra("clientAge");
            clientGender = intent.getStringExtra("clientGender");
            clientLevel = intent.getStringExtra("clientLevel");
            mode = intent.getStringExtra("mode");

            // Must run after the extras are read; in edit mode it also reads the intent field set
            // above.
            showSessionDetails(clientId, clientName, clientAge, clientGender, clientLevel, mode);

            UiHelper.applyBoldFont(this, screenHeading, clientNameText, createSessionButton);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void showSessionDetails(String clientId, String clientName, String clientAge, String clientGender, String clientLevel, String mode) {
        try {
            clientIdText.setText(clientId);
            clientNameText.setText(clientName);
            // An empty value or the placeholder "--" hides the row; a null value throws here, and
            // the catch below then skips every later step of this method.
            if (clientAge.equalsIgnoreCase("") || clientAge.equalsIgnoreCase("--")){
                clientAgeText.setVisibility(View.GONE);
            }
            else{
                clientAgeText.setText(clientAge);
            }
            if (clientGender.equalsIgnoreCase("") || clientGender.equalsIgnoreCase("--")){
                clientGenderText.setVisibility(View.GONE);
            }
            else{
                // Upper-cases only the first character, for example "male" becomes "Male"; the
                // rest keeps its case.
                String customisedName= clientGender.substring(0, 1).toUpperCase() + clientGender.substring(1);
                clientGenderText.setText(customisedName);
            }
            if (clientLevel.equalsIgnoreCase("") || clientLevel.equalsIgnoreCase("--")){
                clientLevelText.setVisibility(View.GONE);
            }
            else{
                String customisedName= clientLevel.substring(0, 1).toUpperCase() + clientLevel.substring(1);
                clientLevelText.setText(customisedName);
            }

            // Any mode other than add or edit leaves the heading and button text as the layout
            // defines them.
            if (mode.equalsIgnoreCase("add")) {
                screenHeading.setText("Add Session");
                createSessionButton.setText("ADD SESSION");
            } else if (mode.equalsIgnoreCase("edit")) {
                // In edit mode the field is prefilled with the current count, so an unchanged
                // submit resends that count.
                totalSession = intent.getStringExtra("totalSession");
                sessionId = intent.getStringExtra("sessionId");
                sessionNoInput.setText(totalSession);
                screenHeading.setText("Edit Session");
                createSessionButton.setText("EDIT SESSION");
            }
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
            case R.id.btnCreateSession:
                // Only an exactly empty field is rejected with an inline error; whitespace or
                // non-numeric text is sent as typed.
                if (!sessionNoInput.getText().toString().equals("")) {
                    createSession(clientId, sessionNoInput.getText().toString(), mode, sessionId);
                } else {
                    sessionNoInput.setError("Enter No of Session");
                }
                break;
        }
    }

    public final void createSession(String clientId, String sessionNo, String mode, String sessionId) {
        try {
            // Shown before the mode check; it is closed by the result handlers below or by
            // onDestroy.
            UiHelper.showProgressDialog(this, "Please wait...", true);
            ClientRepository clientRepository = new ClientRepository(this);
            // A request is queued only when mode is "add" or "edit"; sessionId is "" in add mode.
            if (mode.equalsIgnoreCase("add") || mode.equalsIgnoreCase("edit")) {
                // Sends the trainer id from preferences, or "0" when none is saved; the handlers
                // below react to the CreateClientSessionDO and ErrorResponse events that follow.
                ClientRepository.clientApi.clientCreateSession(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, sessionNo,
                        TrainerPrefs.getInstance().getString("TRAINER_ID", "0"), sessionId).enqueue(new CreateClientSessionCallback(clientRepository));
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog still open if the screen ends before a result arrives, then ends the bus
        // registration made in onStart.
        UiHelper.dismissProgress(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart until onDestroy, so events posted while the screen is stopped
        // are still delivered to it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    /**
     * A successful create or edit closes the screen; the sessions overview that started it reloads
     * its data in its own onResume.
     */
    @Subscribe
    public void onSuccessEvent(CreateClientSessionDO response) {
        UiHelper.dismissProgress(this);
        try {
            finish();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Only errors tagged with this class name are handled, so failures meant for other
        // registered screens are ignored.
        if (response.getClassName().equals(ClientCreateSessionActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reads the field again, so a value changed after the failure is the one
                    // sent; clientId, mode and sessionId stay as before.
                    createSession(clientId, sessionNoInput.getText().toString(), mode, sessionId);
                }
            });
        }
    }


    /**
     * A List event only closes the progress dialog; the screen stays open.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> o) {
        UiHelper.dismissProgress(this);
    }
}
