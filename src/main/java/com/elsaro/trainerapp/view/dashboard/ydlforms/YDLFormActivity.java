/*
 * Fetches a client's form through FormSubmitCall, then builds one editable row per input into
 * formContainer when the FormBaseDO event arrives. Each row writes its answer straight back into
 * its FormDataDO object inside form, so the current answers live in that model and not in the
 * views. The client id is stored in TrainerPrefs before loading. A load failure tagged with this
 * class's name shows a snackbar whose RETRY action calls loadForm again.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.ydlforms.AnswerBaseDO;
import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.ydl.fitsculpturetrainer.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.core.data.forms.remote.FormSubmitCall;
import app.ui.form.FormFinishListener;
import app.ui.form.FormSubmitListener;

/**
 * The trainer's custom PAR-Q form for one client ("customerUserId" extra): loads the form's
 * inputs, lets each be typed or ticked, and submits the answers through FormSubmitListener.
 */
public class YDLFormActivity extends AppCompatActivity {

    public LinearLayout mainContainer, formContainer;
    public ImageButton backButton;
    public TextView screenHeading, errorText;
    public Button submitButton;
    public FormBaseDO form;
    public AnswerBaseDO answerBase;
    public String customerUserId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            // In live builds FLAG_SECURE keeps the form's contents out of screenshots and screen
            // recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_y_d_l_form);
        // If wiring the views or reading the intent throws, the error is only logged and the form
        // is never loaded.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            formContainer = findViewById(R.id.formContainer);
            backButton = findViewById(R.id.backBtn);
            screenHeading = findViewById(R.id.txtScreenHeading);
            errorText = findViewById(R.id.txtError);
            submitButton = findViewById(R.id.btnSubmit);

            backButton.setOnClickListener(new FormFinishListener(this));
            submitButton.setOnClickListener(new FormSubmitListener(this));
            UiHelper.applyBoldFont(this, screenHeading, submitButton);

            // A missing extra becomes "", and that value is both stored and used to load the form.
            customerUserId = getIntent().getStringExtra("customerUserId") != null ? getIntent().getStringExtra("customerUserId") : "";
            // FormSubmitListener sends the client id it reads from CLIENT_ID.
            TrainerPrefs.getInstance().saveString(TrainerPrefs.CLIENT_ID, customerUserId);
            loadForm();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only while the screen is started; a reply posted after onStop is not
        // handled.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void loadForm() {
        UiHelper.showLoading(this);
        // The loader shown here is dismissed by onSuccessEvent or onErrorEvent.
        new FormSubmitCall(this).loadForm(customerUserId);
    }

    @Subscribe
    public void onSuccessEvent(FormBaseDO formBaseDO) {
        UiHelper.dismissProgress(this);
        form = formBaseDO;
        // A null or empty title leaves the heading from the layout in place.
        if (form.getFormTitle() != null && !form.getFormTitle().equals(""))
            screenHeading.setText(form.getFormTitle());
        showInputs();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this class's name are handled, so failures of other screens'
        // calls are ignored.
        if (errorResponse.getClassName() != null && errorResponse.getClassName().equals(YDLFormActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", v -> loadForm());
        }
    }

    /**
     * One row per input: a text field, or a tick box for "TICK" inputs. Each row writes its answer
     * straight into the input's value.
     */
    public final void showInputs() {
        // Clearing first lets a retried or repeated load rebuild the rows without duplicating
        // them.
        formContainer.removeAllViews();
        // With no inputs, the error text replaces the form and the submit button is hidden, so
        // nothing can be submitted.
        if (form.getFormData() == null || form.getFormData().size() == 0) {
            errorText.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
            return;
        }
        errorText.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (FormBaseDO.FormDataDO input : form.getFormData()) {
            // An input whose required value is "1" gets a trailing marker: label "Age" with
            // required "1" shows "Age *", and a null label with required "0" shows an empty label.
            String label = (input.getLabel() == null ? "" : input.getLabel()) + (input.getRequired().equals("1") ? " *" : "");
            if ("TICK".equalsIgnoreCase(input.getInputType())) {
                // Inflated with attachToRoot false so the parent's layout params apply, then added
                // explicitly below.
                View row = inflater.inflate(R.layout.yd_form_tick, formContainer, false);
                CheckBox tick = row.findViewById(R.id.chkAnswer);
                tick.setText(label);
                // A tick starts checked only when the value is "1"; unticking stores "" rather
                // than "0".
                tick.setChecked(input.getValue().equals("1"));
                tick.setOnCheckedChangeListener((button, checked) -> input.setValue(checked ? "1" : ""));
                formContainer.addView(row);
            } else {
                View row = inflater.inflate(R.layout.ydl_form_text_input, formContainer, false);
                TextView labelText = row.findViewById(R.id.txtLabel);
                EditText answerEdit = row.findViewById(R.id.edtAnswer);
                labelText.setText(label);
                // The saved value is filled in before the watcher is added, so this initial
                // setText writes nothing back.
                answerEdit.setText(input.getValue());
                answerEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the trimmed text, so "  12 " is saved as "12" while the field
                        // still shows the spaces.
                        input.setValue(s.toString().trim());
                    }
                });
                formContainer.addView(row);
            }
        }
    }
}
