/*
 * Lets the trainer send written feedback to the gym by handing the text to an e-mail app. onCreate
 * wires the back and Send buttons and starts an asynchronous request for the fitness-center info,
 * and that request's callback fills gymEmail. sendFeedback reads gymEmail, so a tap before the
 * response arrives, or after a failed or unreadable response, finds it empty and shows an error
 * instead of opening mail. The screen closes only once an e-mail app has accepted the message.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.model.fitnesscenter.FCInfoDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.fitness.trainer.network.trainer.checkin.CheckinRepository;
import com.google.gson.Gson;
import com.ydl.fitsculpturetrainer.R;

import app.common.AppConstants;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes feedback to the gym: Send opens a mail to the gym's e-mail address with the text typed.
 */
public class FeedbackActivity extends AppCompatActivity {

    public EditText feedbackInput;
    /**
     * Stays empty until the center-info response supplies an address, and sendFeedback treats
     * empty as not available.
     */
    public String gymEmail = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        feedbackInput = findViewById(R.id.etFeedback);
        ImageButton backButton = findViewById(R.id.backBtn);
        Button sendButton = findViewById(R.id.btnSubmit);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });
        CheckinRepository.apiService.getFitnessCenterInfo(AppConstants.apiKey, "application/x-www-form-urlencoded").enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                try {
                    // The response data is turned back into JSON and parsed as FCInfoDO, which
                    // converts whatever shape getData returns into the typed object. A null body
                    // or unparsable data throws and lands in the catch.
                    FCInfoDO info = new Gson().fromJson(new Gson().toJson(response.body().getData()), FCInfoDO.class);
                    // A null address keeps the current value, which is empty at that point.
                    if (info.fitnessCenterEmail != null) gymEmail = info.fitnessCenterEmail;
                } catch (Exception e) {
                    gymEmail = "";
                }
            }

            // A network failure leaves gymEmail empty, so Send then reports the address as
            // unavailable.
            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            }
        });
    }

    public final void sendFeedback() {
        String feedback = feedbackInput.getText().toString().trim();
        // The length is checked after trimming, so input such as "  ok " (two characters once
        // trimmed) is rejected with an inline error on the field.
        if (feedback.length() < 3) {
            feedbackInput.setError("Please write your feedback");
            return;
        }
        if (gymEmail.equals("")) {
            UiHelper.showErrorToast(this, "The gym's e-mail address is not available");
            return;
        }
        // ACTION_SENDTO with a mailto: URI offers only apps that handle that scheme.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + gymEmail));
        // The subject uses the stored trainer name, or the word "trainer" when no name is stored.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + TrainerPrefs.getInstance().getString(TrainerPrefs.trainerNameKey, "trainer"));
        intent.putExtra(Intent.EXTRA_TEXT, feedback);
        try {
            startActivity(intent);
            // Finishing only after startActivity succeeds keeps the typed text on screen when no
            // e-mail app can take it.
            finish();
        } catch (ActivityNotFoundException e) {
            UiHelper.showErrorToast(this, "No e-mail app found");
        }
    }
}
