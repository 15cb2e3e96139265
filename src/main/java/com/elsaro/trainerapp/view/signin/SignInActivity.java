/*
 * Signs a trainer in with a mobile number and password, then routes them on. A tap on the sign-in
 * button is checked for network and input, then fetchTrainerProfile enqueues the backend call, and
 * the reply comes back over EventBus while the activity is started. A SignInDO reply is stored in
 * TrainerPrefs and picks between the home page and the gym list. The choice uses the gym id in the
 * reply or, failing that, the one stored earlier. Spanned links open the sign-up and
 * password-reset screens.
 */
package com.elsaro.trainerapp.view.signin;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.signin.SignInDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.signup.SignUpActivity;

import app.signin.SignInCallback;
import app.signin.SignInClient;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class SignInActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Gym selection read from TrainerPrefs in onCreate, with "no" meaning nothing is stored. It is
     * used only when a sign-in reply carries a null payload.
     */
    public String storedPayload;


    public LinearLayout mainContainer;
    public Button signInButton;
    public TextView notRegisteredText, forgotPasswordText;
    public EditText trainerNumberInput, trainerPasswordInput;
    /**
     * Intent last used by onClick to open the reset screen.
     */
    public Intent lastIntent = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        // A failure anywhere below is logged and skips the rest of setup, such as the link text
        // and setupViews.
        try {
            mainContainer = findViewById(R.id.mainContainer);

            signInButton = (Button) findViewById(R.id.btnTrainnerSignIn);
            trainerNumberInput = findViewById(R.id.etTrainerNumber);
            trainerPasswordInput = findViewById(R.id.etTrainerPassword);
            forgotPasswordText = findViewById(R.id.txtForgotPwd);
            notRegisteredText = findViewById(R.id.txtNotRegister);

            signInButton.setOnClickListener(this);
            forgotPasswordText.setOnClickListener(this);

            storedPayload = TrainerPrefs.getInstance().getString(TrainerPrefs.gymSelectKey, "no");

            // "Not registered? " plus "Sign Up Now". The spans cover the last 11 characters, which
            // are exactly "Sign Up Now". The condition below tests a fixed non-empty literal, so
            // the click span is always attached.
            SpannableStringBuilder sBuilder = new SpannableStringBuilder();
            sBuilder.append("Not registered? ");
            //Check if empty
            if (!"Sign Up Now".trim().equalsIgnoreCase("")) {
                sBuilder.append("Sign Up Now");
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens SignUpActivity directly; no network check is made on this path.
                        Intent intent = new Intent(SignInActivity.this, SignUpActivity.class);
                        startActivity(intent);
                    }
                };
                sBuilder.setSpan(clickSpan, sBuilder.length() - 11, sBuilder.length(), 0);
            }

            sBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_blue)), sBuilder.length() - 11, sBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sBuilder.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), sBuilder.length() - 11, sBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            notRegisteredText.setMovementMethod(LinkMovementMethod.getInstance());
            notRegisteredText.setText(sBuilder, TextView.BufferType.SPANNABLE);

            // "Trouble logging in? " plus "Set new password". 16 is the length of "Set new
            // password", so the spans cover just those words.
            SpannableStringBuilder sBuilder1 = new SpannableStringBuilder();
            sBuilder1.append("Trouble logging in? ");
            sBuilder1.append("Set new password");
            ClickableSpan clickSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The span opens ForgotPasswordActivity directly, while the onClick route for
                    // txtForgotPwd checks the network first.
                    Intent intent = new Intent(SignInActivity.this, ForgotPasswordActivity.class);
                    startActivity(intent);
                }
            };
            sBuilder1.setSpan(clickSpan1, sBuilder1.length() - 16, sBuilder1.length(), 0);
            sBuilder1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_blue)), sBuilder1.length() - 16, sBuilder1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sBuilder1.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), sBuilder1.length() - 16, sBuilder1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            forgotPasswordText.setMovementMethod(LinkMovementMethod.getInstance());
            forgotPasswordText.setText(sBuilder1, TextView.BufferType.SPANNABLE);

            // Sign up link visibility
            String shouldShow = getResources().getString(R.string.SHOW_SIGN_UP_BTN);

            if (shouldShow.equalsIgnoreCase("0")) {
                UiHelper.hideViews(notRegisteredText);
            }

            setupViews();

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    private void setupViews() {
        UiHelper.applyBoldFont(this, signInButton, trainerNumberInput, trainerPasswordInput);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Subscribing only while started means sign-in replies posted while the screen is stopped
        // are not delivered here.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so each start registers this subscriber once.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it does not outlive the activity window.
        UiHelper.dismissProgress(this);
    }


    /**
     * Shows a progress dialog and enqueues the profile request, form-encoded with the shared API
     * key, using the number and password as typed. The call is asynchronous, so the log line after
     * it only means the request was queued. The outcome arrives as a SignInDO, List or
     * ErrorResponse event.
     */
    public final void fetchTrainerProfile(String mobileNumber, String password) {
        try {
            UiHelper.showProgressDialog(SignInActivity.this, "Please wait...", false);

            // Api call for trainer sign in
            SignInClient signUpClient = new SignInClient(SignInActivity.this);

            SignInClient.signInApi.getTrainerProfile(
                    AppConstants.apiKey,
                    "application/x-www-form-urlencoded",
                    mobileNumber,
                    password).enqueue(new SignInCallback(signUpClient));
            Logger.log("CH:// api called");

        } catch (Exception e) {
            Logger.log("CH:// apiCall error " + e.getLocalizedMessage());
        }

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnTrainnerSignIn:
                // Offline taps show a dialog and stop; online taps are validated first.
                if (UiHelper.isNetworkAvailable(this)) {
                    try {
                        EditText errorInput;
                        String errorText;

                        // The number is validated trimmed but sent untrimmed, and the password
                        // must be at least 3 characters counting spaces. Only the first failing
                        // field gets an error. A valid form returns right after queuing the
                        // request, so no error is set.
                        if (!UiHelper.isNumeric(trainerNumberInput.getText().toString().trim())) {
                            errorInput = trainerNumberInput;
                            errorText = "Enter valid Mobile Number";
                        } else if (trainerPasswordInput.getText().toString().length() < 3) {
                            errorInput = trainerPasswordInput;
                            errorText = "Enter minimum 3 characters password";

                        } else {
                            fetchTrainerProfile(trainerNumberInput.getText().toString(), trainerPasswordInput.getText().toString());
                            return;
                        }
                        errorInput.setError(errorText);

                    } catch (Exception e) {
                        Logger.log(e.getLocalizedMessage());
                    }
                    return;
                } else {
                    // One-button dialog: "Ok" dismisses it, and the second button label is empty.
                    UiHelper.showOptionsConfirmDialog(SignInActivity.this, "Please check your internet connection.", "Internet Unavailable", "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, true, false);
                }
                break;

            case R.id.txtForgotPwd:
                if (UiHelper.isNetworkAvailable(this)) {
                    lastIntent = new Intent(this, ForgotPasswordActivity.class);
                    startActivity(lastIntent);
                } else {
                    UiHelper.showOptionsConfirmDialog(SignInActivity.this, "Please check your internet connection.", "Internet Unavailable", "Ok", "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, true, false);
                }
                break;

        }

    }


    /**
     * Saves the logged-in flag, user and trainer ids and names; first "Ann" and last "Lee" are
     * also stored as the name "Ann Lee". A non-empty payload is saved as the selected gym and
     * opens the home page, and an empty one opens the gym list. A null payload falls back to
     * storedPayload, which opens the home page unless it is "no". finish() keeps Back from
     * returning here, but an exception before it leaves this screen open.
     */
    @Subscribe
    public void onSuccessEvent(SignInDO response) {
        UiHelper.dismissProgress(SignInActivity.this);

        try {
            //Store logged in status with id
            TrainerPrefs.getInstance().saveBoolean(TrainerPrefs.trainerLoggedInKey, true);
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerUserIdKey, response.getTrainerUserId());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerNameKey, response.getTrainerFirstName() + " " + response.getTrainerLastName());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.firstNameKey, response.getTrainerFirstName());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerLastNameKey, response.getTrainerLastName());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerIdKey, response.getTrainerId());

            if (response.getPayload() != null && !response.getPayload().equalsIgnoreCase("")) {
                TrainerPrefs.getInstance().saveString(TrainerPrefs.gymSelectKey, response.getPayload());
                AppConstants.selectedGymId = response.getPayload();
                startActivity(new Intent(SignInActivity.this, AppHomePageActivity.class));
            } else if (response.getPayload() != null && response.getPayload().equalsIgnoreCase("")) {
                startActivity(new Intent(SignInActivity.this, TrainerGymListsActivity.class));
            } else if (!storedPayload.equalsIgnoreCase("no")) {
                AppConstants.selectedGymId = storedPayload;
                startActivity(new Intent(SignInActivity.this, AppHomePageActivity.class));
            } else {
                startActivity(new Intent(SignInActivity.this, TrainerGymListsActivity.class));
            }
            finish();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }

    /**
     * A list reply closes the dialog and this screen without saving anything.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> response) {
        UiHelper.dismissProgress(SignInActivity.this);
        try {
            finish();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Only errors tagged with this class's name are handled, and each one is shown as invalid
     * credentials whatever its cause.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(SignInActivity.class.getName())) {
            UiHelper.dismissProgress(SignInActivity.this);
            UiHelper.showErrorToast(this, "Invalid Mobile Number or Password.");
        }


    }


}
