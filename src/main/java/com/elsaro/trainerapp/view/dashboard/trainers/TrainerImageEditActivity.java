/*
 * Shows a single trainer achievement, transformation or testimonial, built from intent extras,
 * with buttons to edit or delete it. onCreate reads the extras, builds an optional subtitle block,
 * and wires the buttons. Edit hands the data to TrainerImageAddActivity and closes this screen.
 * Delete records the item type in pendingType and opens a confirmation dialog that wraps a
 * DeleteConfirmListener holding this activity. deleteItem then picks one of two endpoints by type.
 * EventBus subscribers, active only between onStart and onStop, handle the result: success
 * finishes the screen, and a matching error offers a retry of the same delete. pendingType is kept
 * across recreation through the saved-instance bundle.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ortiz.touchview.TouchImageView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import app.trainer.listeners.TrainerImageEditDialogClickListener;
import app.trainer.api.TrainerResponseCallback;
import app.trainer.api.TrainerBaseResponseCallback;

public class TrainerImageEditActivity extends AppCompatActivity {

    public RelativeLayout container;
    public TextView achievementText, titleText, descriptionText, editButton, deleteButton, urlText, subtitleText;
    public TouchImageView imageView;
    /**
     * The "" default for subtitle is replaced in onCreate by getStringExtra, which can return
     * null, so later code checks it for null.
     */
    public String achievementType, achievementId, title, imageUrl, description, screenType, pendingType, tranName, subtitle = "",
            clientId, tranDay, tranUnit;
    /**
     * Controls whether edit and delete are offered. It defaults to true when the intent does not
     * say otherwise.
     */
    public boolean canEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_image_edit);
        if (savedInstanceState != null) {
            // Restores the type recorded when delete was tapped, because the success handler
            // decides on a profile refresh from it after a possible recreation.
            pendingType = savedInstanceState.getString("pendingType");
        }

        try {
            container = findViewById(com.ydl.fitsculpturetrainer.R.id.container);
            imageView = findViewById(R.id.imageContainer);
            achievementText = findViewById(R.id.txtAchievement);
            urlText = findViewById(R.id.txtUrl);
            titleText = findViewById(R.id.txtTitle);
            descriptionText = findViewById(R.id.txtDescription);
            editButton = findViewById(R.id.txtEdit);
            deleteButton = findViewById(R.id.txtDelete);
            subtitleText = findViewById(R.id.txtSubTitle);

            findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            UiHelper.applyBoldFont(this, titleText);
            UiHelper.applyRegularFont(this, subtitleText, descriptionText);

            achievementType = getIntent().getStringExtra("achievementType");
            achievementId = getIntent().getStringExtra("id");
            title = getIntent().getStringExtra("title");
            imageUrl = getIntent().getStringExtra("url");
            description = getIntent().getStringExtra("description");
            screenType = getIntent().getStringExtra("screenType");
            clientId = getIntent().getStringExtra("clientId");
            tranName = getIntent().getStringExtra("tranName");
            tranDay = getIntent().getStringExtra("tranDay");
            tranUnit = getIntent().getStringExtra("tranUnit");
            subtitle = getIntent().getStringExtra("subtitle");

            // Collects up to three sections, each separated by a blank line. For example, tranName
            // "A", tranDay "3", tranUnit "months" and an empty subtitle give "Client Name :
            // A\n\nDuration : 3 months". The subtitle view stays in its layout state when nothing
            // is collected.
            StringBuilder stringBuilder = new StringBuilder();
            if (tranName != null && !tranName.equalsIgnoreCase("")) {
                // TextUtils.isEmpty on the builder tells whether an earlier section was appended,
                // so only later sections get the leading blank line.
                stringBuilder.append(TextUtils.isEmpty(stringBuilder) ? "Client Name : " + tranName : "\n\nClient Name : " + tranName);
            }
            // Duration is shown only when both day and unit are non-empty; a day without a unit is
            // skipped entirely.
            if (tranDay != null && !tranDay.equalsIgnoreCase("") && tranUnit != null && !tranUnit.equalsIgnoreCase("")) {
                stringBuilder.append(TextUtils.isEmpty(stringBuilder) ? "Duration : " + tranDay + " " + tranUnit : "\n\nDuration : " + tranDay + " " + tranUnit);
            }
            if (subtitle != null && !subtitle.equalsIgnoreCase("")) {
                stringBuilder.append(TextUtils.isEmpty(stringBuilder) ? subtitle : "\n\n" + subtitle);
            }
            if (stringBuilder.length() != 0) {
                UiHelper.showViews(subtitleText);
                subtitleText.setText(stringBuilder);
            }

            // The item id is shown in this view, and both edit and the delete retry read it back
            // from here, trimmed.
            achievementText.setText(achievementId);
            if (!title.equalsIgnoreCase("")) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
            }
            if (!description.equalsIgnoreCase("")) {
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText("Description : " + description);
            }

            // Testimonials can be deleted but not edited, so only the edit button is hidden for
            // them.
            if (achievementType.equalsIgnoreCase("TESTI")) {
                editButton.setVisibility(View.GONE);
            }

            if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
                UiHelper.showViews(imageView);
                UiHelper.loadImage(this, imageView, imageUrl);
            }

            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra keys sent here ("achievementId", "imageUrl") differ from the keys
                    // this screen reads ("id", "url"). The title is taken from the visible text
                    // view rather than the field. The "edit" operation value tells the add screen
                    // which mode it runs in.
                    Intent intent = new Intent(TrainerImageEditActivity.this, TrainerImageAddActivity.class);
                    intent.putExtra("achievementType", achievementType);
                    intent.putExtra("achievementId", achievementText.getText().toString().trim());
                    intent.putExtra("title", titleText.getText().toString().trim());
                    intent.putExtra("imageUrl", imageUrl);
                    intent.putExtra("description", description);
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("screenType", screenType);
                    intent.putExtra("tranName", tranName);
                    intent.putExtra("tranDay", tranDay);
                    intent.putExtra("tranUnit", tranUnit);
                    intent.putExtra("operation", "edit");
                    startActivity(intent);
                    // This screen closes, so backing out of the editor does not return here.
                    finish();
                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mText = null;
                    // Maps the type code to a label for the prompt; for example "CERT" gives "Are
                    // you sure you want to delete this Certification?".
                    if (achievementType.equalsIgnoreCase("CERT")) {
                        mText = "Certification";
                    } else if (achievementType.equalsIgnoreCase("AWARDS")) {
                        mText = "Award";
                    } else if (achievementType.equalsIgnoreCase("TRAN")) {
                        mText = "Transformation";
                    } else if (achievementType.equalsIgnoreCase("TESTI")) {
                        mText = "Testimonials";
                    }
                    // pendingType is set before the dialog opens, so it is already recorded when a
                    // delete result arrives and can be saved if the activity is recreated
                    // meanwhile.
                    pendingType = achievementType;
                    UiHelper.showOptionsConfirmDialog(TrainerImageEditActivity.this, "Are you sure you want to delete this " + mText + "?",
                            "Delete", "Yes", "No", new TrainerImageEditDialogClickListener(new DeleteConfirmListener(TrainerImageEditActivity.this)), true, false);
                }
            });

            // cant edit
            canEdit = getIntent().getBooleanExtra("canEdit", true);
            // When canEdit is false, both edit and delete are hidden, leaving a view-only screen.
            if (!canEdit) UiHelper.hideViews(editButton, deleteButton);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * The method is static and reads the type from the given activity. CERT and AWARDS go to the
     * achievement delete endpoint with TrainerResponseCallback. TRAN and TESTI go to the
     * testimonial delete endpoint with TrainerBaseResponseCallback. Any other type sends no
     * request. The TrainerBO created here is passed to the callback.
     */
    public static void deleteItem(TrainerImageEditActivity activity, String achievementId) {
        try {
            UiHelper.showProgressDialog(activity, "Please wait...", true);
            TrainerBO trainerBO = new TrainerBO(activity);
            if (activity.achievementType.equalsIgnoreCase("CERT") || activity.achievementType.equalsIgnoreCase("AWARDS")) {
                TrainerBO.trainerApi.getTrainerDeleteAchievement(AppConstants.apiKey, "application/x-www-form-urlencoded", achievementId)
                        .enqueue(new TrainerResponseCallback(trainerBO));
            } else if (activity.achievementType.equalsIgnoreCase("TRAN") || activity.achievementType.equalsIgnoreCase("TESTI")) {
                TrainerBO.trainerApi.getTrainerDeleteTestimonials(AppConstants.apiKey, "application/x-www-form-urlencoded", achievementId)
                        .enqueue(new TrainerBaseResponseCallback(trainerBO));
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the delete type so the success handler still has it after a configuration
        // change.
        outState.putString("pendingType", pendingType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription is limited to the visible period; while stopped, this screen does not
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(List<Object> postRegisterDO) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        try {
            // Only certification and award deletes raise the shared static flag on AppApplication.
            // Transformation and testimonial deletes just close the screen.
            if (pendingType.equalsIgnoreCase("CERT") || pendingType.equalsIgnoreCase("AWARDS")) {
                // refresh certification section upon delete
                AppApplication.refreshTrainerProfile = true;
            }

            finish();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors tagged with another screen's class name are ignored. The retry reuses the
        // displayed id, so it repeats the same delete against the same endpoint choice.
        if (errorResponse.getClassName().equals(TrainerImageEditActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(container,
                    "Unable to load data",
                    0,
                    "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteItem(TrainerImageEditActivity.this, achievementText.getText().toString().trim());
                        }
                    });
        }
    }

    /** The screen whose item the delete confirmation removes. */
    public static class DeleteConfirmListener {
        /**
         * The activity whose item is deleted, fixed at construction.
         */
        public final TrainerImageEditActivity owner;

        public DeleteConfirmListener(TrainerImageEditActivity owner) {
            this.owner = owner;
        }
    }
}
