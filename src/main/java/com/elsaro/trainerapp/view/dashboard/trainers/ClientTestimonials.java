/*
 * Lists review entries ("TESTI") or transformation entries ("TRAN") for a trainer or client. From
 * here the owner can delete an entry or open TrainerImageAddActivity to add one. onResume calls
 * loadTestimonials, which enqueues a list request, or a delete request, through
 * TrainerBO.trainerApi. The screen then reacts on the default EventBus: a TrainerTesimonialDO is
 * rendered with titles and a new adapter, a BaseResponseDO reloads the list, and an ErrorResponse
 * for this class offers a retry. The Intent extras read in onCreate decide the titles and whether
 * the add control shows. A delete starts in the adapter callback, which records deletedType and
 * opens a confirmation dialog whose listener holds this screen through a TestimonialHolder.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerTesimonialDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.listeners.TestimonialDialogClickListener;
import app.trainer.api.TrainerBaseResponseCallback;
import app.trainer.api.TrainerTestimonialCallback;
import app.trainer.ui.adapters.TestimonialsAdapter;

public class ClientTestimonials extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout mainContainer;
    public TextView headingText;
    public TextView addButtonText;
    public TextView navBarTitle;
    public TextView errorText;
    public RecyclerView recyclerView;
    public ImageButton backButton;
    public LinearLayout addLayout;
    public Intent intent;
    /**
     * Selects titles, empty-state text and the add target; "TESTI" and "TRAN" drive the screen,
     * and the delete callback also maps "CERT" and "AWARDS".
     */
    public String achievementType;
    public String operation;
    public String screenType;
    public TestimonialsAdapter testimonialsAdapter;
    public ArrayList<TrainerTesimonialDO.ClientTestimonial> testimonials;
    public String clientId = "";
    /**
     * Set only when a delete confirmation opens, to the label shown in that dialog, and read once
     * the BaseResponseDO arrives.
     */
    public String deletedType;
    public String clientType = "";
    /**
     * Defaults to true when the extra is absent, and is forced false in onCreate when another
     * trainer's id is passed.
     */
    public boolean canEdit;
    public String trainerId;
    public RelativeLayout addNewLayout;

    /**
     * The list is cleared up front so each response replaces the previous contents. A
     * testimonialId of "delete" sends queryParam to the delete endpoint; any other value,
     * including the "" passed by every caller in this class, loads the list.
     */
    public final void loadTestimonials(String achievementType, String queryParam, String testimonialId, String clientId) {
        try {
            testimonials.clear();
            UiHelper.hideViews(errorText);
            UiHelper.showProgressDialog(this, "Please wait...", true);
            TrainerBO trainerBO = new TrainerBO(this);

            if (testimonialId.equalsIgnoreCase("delete")) {
                TrainerBO.trainerApi.getTrainerDeleteTestimonials(AppConstants.apiKey, "application/x-www-form-urlencoded", queryParam)
                        .enqueue(new TrainerBaseResponseCallback(trainerBO));
            } else {
                String tId = trainerId;
                // A missing or empty trainerId falls back to the stored "TRAINER_ID" preference,
                // or "0" if that is unset.
                if (tId == null || tId.equals("")) {
                    tId = TrainerPrefs.getInstance().getString("TRAINER_ID", "0");
                }
                TrainerBO.trainerApi.getTrainerTestimonialsList(AppConstants.apiKey, "application/x-www-form-urlencoded", tId, achievementType, clientId)
                        .enqueue(new TrainerTestimonialCallback(trainerBO));
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_client_testimonials);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            recyclerView = findViewById(R.id.recyclerClientShowTestimonials);
            errorText = findViewById(R.id.txtError);
            addLayout = findViewById(R.id.linearAddTestimonial);
            addButtonText = findViewById(R.id.txtAddTestimonial);
            addNewLayout = findViewById(R.id.addNewRelative);
            navBarTitle = findViewById(R.id.navBarTitle);
            navBarTitle.setGravity(Gravity.CENTER);

            backButton.setOnClickListener(this);
            addLayout.setOnClickListener(this);
            testimonials = new ArrayList<>();
            UiHelper.applyBoldFont(this, headingText, addButtonText);
            intent = getIntent();
            achievementType = intent.getStringExtra("achievementType");
            operation = intent.getStringExtra("operation");
            clientId = intent.getStringExtra("clientId");
            screenType = intent.getStringExtra("screenType");
            clientType = intent.getStringExtra("clientType");
            canEdit = intent.getBooleanExtra("canEdit", true);
            trainerId = intent.getStringExtra("trainerId");

            // A trainerId extra that differs from the stored trainer id turns editing off whatever
            // canEdit was passed; a missing trainerId keeps the passed value.
            if (trainerId != null && !trainerId.equals(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, ""))) {
                canEdit = false;
            }
            if (!canEdit) {
                UiHelper.hideViews(addNewLayout);
            }
            // Heading and add control start hidden; the list response decides whether the add
            // control reappears.
            UiHelper.hideViews(headingText, addNewLayout);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        testimonials.clear();
        // The adapter exists only after the first non-empty response, so the first resume skips
        // the notify.
        if (testimonialsAdapter != null) {
            testimonialsAdapter.notifyDataSetChanged();
        }
        loadTestimonials(achievementType, "", "", clientId);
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
        UiHelper.dismissProgress(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.linearAddTestimonial:
                // Only "TESTI" or "TRAN" with operation "add" open the add screen; any other pair
                // does nothing. The new Intent replaces the stored launching Intent, whose extras
                // were already read in onCreate.
                if (achievementType.equalsIgnoreCase("TESTI") && operation.equalsIgnoreCase("add")) {
                    this.intent = new Intent(ClientTestimonials.this, TrainerImageAddActivity.class);
                    this.intent.putExtra("clientId", clientId);
                    this.intent.putExtra("screenType", screenType);
                    this.intent.putExtra("achievementType", "TESTI");
                    this.intent.putExtra("operation", "add");
                    startActivity(this.intent);
                } else if (achievementType.equalsIgnoreCase("TRAN") && operation.equalsIgnoreCase("add")) {
                    this.intent = new Intent(ClientTestimonials.this, TrainerImageAddActivity.class);
                    this.intent.putExtra("clientId", clientId);
                    this.intent.putExtra("screenType", screenType);
                    this.intent.putExtra("achievementType", "TRAN");
                    this.intent.putExtra("operation", "add");
                    startActivity(this.intent);
                }

                break;
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> callback) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
        try {
            // After a delete succeeds, a deletedType of "CERT" or "AWARDS" sets the app-wide
            // refreshTrainerProfile flag. The list is then reloaded in every case.
            if (deletedType.equalsIgnoreCase("CERT") || deletedType.equalsIgnoreCase("AWARDS")) {
                AppApplication.refreshTrainerProfile = true;
            }
            loadTestimonials(achievementType, "", "", clientId);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(TrainerTesimonialDO trainerTesimonialDO) {
        UiHelper.dismissProgress(this);
        try {
            // Cleared first because the entry count is appended further down.
            navBarTitle.setText("");
            if (achievementType.equalsIgnoreCase("TESTI") && operation.equalsIgnoreCase("add")) {
                // Reviews on the trainer screen keep the add control hidden; on other screen types
                // its visibility stays as onCreate left it.
                if (screenType.equalsIgnoreCase("trainer")) {
                    headingText.setText("My Reviews");
                    navBarTitle.setText("My Reviews");
                    addButtonText.setText("Add Reviews");
                    UiHelper.hideViews(addNewLayout);
                } else {
                    headingText.setText("My Reviews");
                    navBarTitle.setText("My Reviews");
                    addButtonText.setText("Add Reviews");
                }

            } else if (achievementType.equalsIgnoreCase("TRAN") && operation.equalsIgnoreCase("add")) {
                if (screenType.equalsIgnoreCase("trainer")) {
                    headingText.setText("Transformation");
                    navBarTitle.setText("Transformation");
                    addButtonText.setText("Add Transformation");
                    if (canEdit) {
                        UiHelper.showViews(addNewLayout);
                    }
                } else {
                    // Client transformations allow adding for "MPT" or "GT" when canEdit holds;
                    // "OPT" always hides the control, and other types leave it as it was.
                    if (clientType.equalsIgnoreCase("MPT") || clientType.equalsIgnoreCase("GT")) {
                        headingText.setText("Client Transformation");
                        navBarTitle.setText("Client Transformation");
                        addButtonText.setText("Add Client Transformation");
                        if (canEdit) {
                            UiHelper.showViews(addNewLayout);
                        }
                    } else if (clientType.equalsIgnoreCase("OPT")) {
                        headingText.setText("Client Transformation");
                        navBarTitle.setText("Client Transformation");
                        UiHelper.hideViews(addNewLayout);
                    }
                }
            }

            // Appends into the list that loadTestimonials cleared before sending the request.
            for (int i = 0; i < trainerTesimonialDO.getClientTestimonials().size(); i++) {
                testimonials.add(trainerTesimonialDO.getClientTestimonials().get(i));
            }

            if (testimonials.size() == 0) {
                UiHelper.hideViews(recyclerView);
                UiHelper.showViews(errorText);
                if (achievementType.equalsIgnoreCase("TESTI")) {
                    errorText.setText("No Review Found");
                } else if (achievementType.equalsIgnoreCase("TRAN")) {
                    errorText.setText("No Transformation Found");
                }
            } else {
                // The count follows the title, for example three transformations give
                // "Transformation (3)".
                navBarTitle.append(" (" + testimonials.size() + ")");
                // A fresh adapter is built on every non-empty response with the current canEdit.
                // Of the four ActionCallback overloads, only the long one, the delete action, has
                // a body.
                testimonialsAdapter = new TestimonialsAdapter(this, testimonials, achievementType, clientId, screenType, clientType, new ActionCallback() {
                    @Override
                    public void onItemAction(View view, int position, String operationType, int clientId) {

                    }

                    @Override
                    public void onItemAction(View view, String serverReferenceId, String localReferenceId) {

                    }

                    @Override
                    public void onItemAction(View view, String id, String name, String description, String websiteUrl, String issusingOrganisation, String issuingDate, String certificateStaticImage, String certificateImage, int position, String operationType) {
                        // The item name is replaced by a label from achievementType, and an
                        // unmatched type keeps the item's own name. For "TRAN" the dialog asks
                        // "Are you sure you want to delete this Transformation?".
                        if (achievementType.equalsIgnoreCase("CERT")) {
                            name = "Certification";
                        } else if (achievementType.equalsIgnoreCase("AWARDS")) {
                            name = "Award";
                        } else if (achievementType.equalsIgnoreCase("TRAN")) {
                            name = "Transformation";
                        } else if (achievementType.equalsIgnoreCase("TESTI")) {
                            name = "Testimonials";
                        }

                        // Recorded before the dialog opens so the BaseResponseDO handler can see
                        // what kind of entry was removed.
                        deletedType = name;
                        UiHelper.showOptionsConfirmDialog(ClientTestimonials.this,
                                "Are you sure you want to delete this " + name + "?",
                                "Delete",
                                "Yes",
                                "No",
                                new TestimonialDialogClickListener(new TestimonialHolder(ClientTestimonials.this), id, description),
                                true, false);
                    }

                    @Override
                    public void onItemAction(View v, String achievementType, String operation, boolean status) {

                    }
                }, canEdit);
                recyclerView.setLayoutManager(new LinearLayoutManager(ClientTestimonials.this, RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(testimonialsAdapter);
                UiHelper.hideViews(errorText);
                UiHelper.showViews(recyclerView);
            }

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Only errors tagged with this class's name are handled; RETRY reloads the list rather
        // than repeating a delete.
        if (error.getClassName().equals(ClientTestimonials.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", view -> loadTestimonials(achievementType, "", "", clientId));
        }
    }

    /** The screen whose testimonial the delete confirmation removes. */
    public static class TestimonialHolder {
        /**
         * Fixed at construction, tying the confirmation listener to the activity that opened the
         * dialog.
         */
        public final ClientTestimonials owner;

        public TestimonialHolder(ClientTestimonials owner) {
            this.owner = owner;
        }
    }
}
