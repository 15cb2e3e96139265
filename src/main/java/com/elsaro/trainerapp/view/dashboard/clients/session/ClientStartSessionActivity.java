/*
 * Lets a trainer start a training session for the client named in the launching intent. On
 * creation it requests the category list, and the result arrives through an EventBus subscription
 * that fills a spinner with a placeholder followed by each service name. Pressing the start button
 * maps the chosen name back to a service id and sends the start-session call, and that call's
 * success event closes the screen. The subscriptions are registered in onStart and removed in
 * onDestroy, and each handler dismisses the progress dialog shown by sendSessionRequest.
 */
package com.elsaro.trainerapp.view.dashboard.clients.session;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientStartSessionDO;
import com.elsaro.trainerapp.model.clients.ClientTrainerCategoryListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.util.EditTextHelper;
import app.common.AppConstants;
import app.common.UiHelper;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.network.callback.StartSessionCallback;
import app.network.callback.ClientRepository;

public class ClientStartSessionActivity extends AppCompatActivity implements View.OnClickListener {


    public Intent intent = null;
    public RelativeLayout mainContainer = null;
    public ImageButton backButton = null;

    public TextView headingText = null;
    public TextView clientNameText = null;
    public TextView clientIdText = null;

    public String clientName = null;
    public Spinner categorySpinner = null;
    public EditText feedbackInput = null;
    public Button startSessionButton = null;

    /**
     * Overwritten in onCreate by the "clientId" intent extra and sent unchanged with every
     * request.
     */
    public String clientId = "";
    /**
     * Stays empty until a category name is matched in onClick, and keeps the last matched id
     * afterwards, because the lookup loop only assigns on a match.
     */
    public String selectedServiceId = "";

    public ArrayList<String> categoryNames = new ArrayList<>();
    public ArrayAdapter<String> categoryAdapter = null;
    /**
     * Starts as an empty list object and is replaced by each loaded category result, so onClick
     * always searches the most recently loaded categories.
     */
    public ClientTrainerCategoryListDO categoryList = new ClientTrainerCategoryListDO();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording of this screen
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_client_start_session);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            clientNameText = findViewById(R.id.txtClientName);
            clientIdText = findViewById(R.id.txtClientId);
            categorySpinner = findViewById(R.id.spinnerCategory);
            feedbackInput = findViewById(R.id.etFeedback);
            startSessionButton = findViewById(R.id.btnStartSession);

            backButton.setOnClickListener(this);
            startSessionButton.setOnClickListener(this);

            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");

            UiHelper.applyBoldFont(this, headingText, clientNameText, startSessionButton);

            // The feedback text and service id are passed along but only the "start" branch of
            // sendSessionRequest uses them; this call only loads categories.
            sendSessionRequest("category", clientId, feedbackInput.getText().toString(), selectedServiceId);

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnStartSession:
                // The placeholder entry means no category has been chosen yet
                if (!EditTextHelper.selectedItemEquals(categorySpinner, "Select Category")) {
                    // Compares every category name case-insensitively with the spinner text, so
                    // the last match wins if names repeat; for example "yoga" against [Cardio/s1,
                    // Yoga/s2] yields s2.
                    for (int i = 0; i < categoryList.getCategoryListDOS().size(); i++) {
                        if (categoryList.getCategoryListDOS().get(i).getServiceName().equalsIgnoreCase(categorySpinner.getSelectedItem().toString())) {
                            selectedServiceId = categoryList.getCategoryListDOS().get(i).getServiceId();
                        }
                    }
                    sendSessionRequest("start", clientId, feedbackInput.getText().toString(), selectedServiceId);
                } else {
                    UiHelper.showSnackbar(mainContainer, "Select Category", Snackbar.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it does not outlive the activity that owns
        // it.
        UiHelper.dismissProgress(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events are shared by all subscribers, so only errors tagged with this activity's
        // fully qualified class name are handled here.
        if (errorResponse.getClassName().equals(ClientStartSessionActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry always reloads the category list, whichever request actually
                    // failed.
                    sendSessionRequest("category", clientId, feedbackInput.getText().toString(), selectedServiceId);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribers stay registered until onDestroy, so results posted while the screen is
        // stopped are still delivered here.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onSuccessEvent(ClientStartSessionDO result) {
        UiHelper.dismissProgress(this);
        try {
            finish();
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(ClientTrainerCategoryListDO result) {
        UiHelper.dismissProgress(this);
        try {
            categoryList = result;
            clientNameText.setText(clientName);
            categoryNames.clear();
            // With an empty result the spinner gets no entries, not even the placeholder;
            // otherwise the placeholder sits at index 0, for example two services give ["Select
            // Category", "Cardio", "Yoga"].
            if (result.getCategoryListDOS().size() != 0) {
                categoryNames.add("Select Category");
                for (int i = 0; i < result.getCategoryListDOS().size(); i++) {
                    categoryNames.add(result.getCategoryListDOS().get(i).getServiceName());
                }
            }
            categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categoryNames);
            categorySpinner.setAdapter(categoryAdapter);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> result) {
        UiHelper.dismissProgress(this);
    }


    /**
     * The request type picks the call: "category" asks ClientRepository for the category list,
     * while "start" posts the form-encoded session request with the API key, the client id, the
     * feedback, the stored trainer id (defaulting to "0") and the service id. Any other type only
     * shows the progress dialog. Both calls finish asynchronously, and their results reach this
     * activity through the EventBus handlers, which dismiss the dialog.
     */
    public final void sendSessionRequest(String requestType, String clientId, String feedbackData, String serviceId) {
        try {
            UiHelper.showProgressDialog(this, "Please wait...", true);
            ClientRepository clientRepository = new ClientRepository(this);
            if (requestType.equalsIgnoreCase("category")) {
                clientRepository.fetchCategoryList();
            } else if (requestType.equalsIgnoreCase("start")) {
                // Enqueued rather than executed, so the call does not block the UI thread;
                // StartSessionCallback receives the repository to report the outcome.
                ClientRepository.clientApi.clientStartSession(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, feedbackData, TrainerPrefs.getInstance().getString("TRAINER_ID", "0"), serviceId).enqueue(new StartSessionCallback(clientRepository));
            }
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }
}
