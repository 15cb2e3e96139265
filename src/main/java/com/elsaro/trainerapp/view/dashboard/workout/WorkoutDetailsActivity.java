/*
 * Fetches one exercise's details by id and fills a detail screen with them. loadDetails enqueues
 * the request through ApiClient, built with this class's name, and WodDetailsCallback answers over
 * EventBus with a WODetailsDO or an ErrorResponse. The activity receives these only between
 * onStart and onStop. The success handler keeps the response in details, which videoLink reads to
 * decide whether the watch-video button shows and which URL openVideo opens. Errors are matched on
 * the class name, and the retry action calls loadDetails again.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.WODetailsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import network.callbacks.ApiClient;
import network.callbacks.WodDetailsCallback;

/**
 * Shows one exercise as the server describes it: picture, body part, description, instructions,
 * benefits, tips and a link to its video. The exercise comes as the "excerciseId" extra.
 */
public class WorkoutDetailsActivity extends AppCompatActivity {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public ImageView exerciseImage;
    public TextView navBarTitle, exerciseNameText, bodyPartText, descriptionText, instructionsText, benefitsText, tipsText, watchVideoButton;
    /**
     * Stays empty when the extra is absent; the request is still sent with it.
     */
    public String exerciseId = "";
    /**
     * Null until a response arrives, and videoLink returns null while it is.
     */
    public WODetailsDO details;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_workout_details);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        navBarTitle = findViewById(R.id.navBarTitle);
        exerciseImage = findViewById(R.id.exerciseImage);
        exerciseNameText = findViewById(R.id.exerciseNameTxt);
        bodyPartText = findViewById(R.id.bodyPartTxt);
        descriptionText = findViewById(R.id.descriptionTxt);
        instructionsText = findViewById(R.id.instructionsTxt);
        benefitsText = findViewById(R.id.benefitsTxt);
        tipsText = findViewById(R.id.tipsTxt);
        watchVideoButton = findViewById(R.id.btnWatchVideo);

        backButton.setOnClickListener(view -> finish());
        watchVideoButton.setOnClickListener(view -> openVideo());
        // Hidden until a response provides a usable video link.
        UiHelper.hideViews(watchVideoButton);
        UiHelper.applyBoldFont(this, navBarTitle, exerciseNameText, watchVideoButton);
        UiHelper.applyRegularFont(this, bodyPartText, descriptionText, instructionsText, benefitsText, tipsText);

        if (getIntent().getStringExtra("excerciseId") != null) {
            exerciseId = getIntent().getStringExtra("excerciseId");
        }
        loadDetails();
    }

    public final void loadDetails() {
        UiHelper.showLoading(this);
        // Built with this class's name, the same name onError compares incoming errors against.
        ApiClient apiClient = new ApiClient(this, WorkoutDetailsActivity.class.getName());
        ApiClient.apiService.getExerciseDetails(AppConstants.apiKey, "application/x-www-form-urlencoded", exerciseId)
                .enqueue(new WodDetailsCallback(apiClient));
    }

    @Override
    public void onStart() {
        super.onStart();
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
        // Dismisses the loader so it does not outlive the screen when the screen closes during a
        // request.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccess(WODetailsDO woDetails) {
        UiHelper.dismissProgress(this);
        try {
            details = woDetails;
            navBarTitle.setText(woDetails.getExerciseName());
            exerciseNameText.setText(woDetails.getExerciseName());
            bodyPartText.setText(woDetails.getBodyPart());
            showText(descriptionText, woDetails.getExerciseDescription());
            showText(instructionsText, woDetails.getExerciseInstructions());
            showText(benefitsText, woDetails.getExerciseBenfits());
            showText(tipsText, woDetails.getExerciseTips());
            // The GIF is preferred. A null or empty GIF falls back to the still image, and if that
            // is also empty the placeholder is shown.
            String picture = woDetails.getExerciseGif() != null && !woDetails.getExerciseGif().equals("") ? woDetails.getExerciseGif() : woDetails.getExerciseImage();
            if (picture != null && !picture.equals("")) {
                UiHelper.loadImage(this, exerciseImage, picture);
            } else {
                exerciseImage.setImageResource(R.drawable.image_placeholder);
            }
            // The button shows only when videoLink finds a non-blank link.
            if (videoLink() != null) {
                UiHelper.showViews(watchVideoButton);
            } else {
                UiHelper.hideViews(watchVideoButton);
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Errors tagged for other screens, or tagged with a null name, are ignored.
        if (errorResponse.getClassName() != null && errorResponse.getClassName().equals(WorkoutDetailsActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load exercise details", 0, "RETRY", v -> loadDetails());
        }
    }

    /**
     * An empty section is hidden.
     */
    public final void showText(TextView view, String text) {
        if (text == null || text.equals("")) {
            UiHelper.hideViews(view);
        } else {
            UiHelper.showViews(view);
            view.setText(text);
        }
    }

    /**
     * The in-app video first, then the YouTube and the third-party links; null when none is set.
     */
    public final String videoLink() {
        if (details == null) {
            return null;
        }
        // The links are checked in this order and trimmed. For example, if the in-app URL holds
        // only spaces and the exercise video is set, the trimmed exercise video is returned.
        String[] links = {details.getInAppVideoUrl(), details.getExerciseVideo(), details.getYoutubeVideoLink(), details.getThirdPartyVideoLink()};
        for (String link : links) {
            if (link != null && !link.trim().equals("")) {
                return link.trim();
            }
        }
        return null;
    }

    public final void openVideo() {
        try {
            // videoLink is computed again for the check and for the open, and both read the same
            // details. A link that no app can open throws, and the error is only logged.
            if (videoLink() != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoLink())));
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }
}
