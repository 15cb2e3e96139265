/*
 * Registers a trainer in stages: checks the sign-up form, confirms the mobile number through
 * Firebase phone authentication, then posts the form to the server. The verify code the server
 * returns is sent back with the one-time code to verify the trainer's center. On success the
 * trainer's profile is saved to TrainerPrefs and either the gym list or the home screen opens.
 * Status codes from the phone-auth flow come in through the static helpers at the end and go to
 * showStatusMessage, which opens the code dialog, shows errors or starts the form submission.
 * Instance fields carry the phone, codes and names between these asynchronous steps, so the steps
 * must run in that order.
 */
package com.elsaro.trainerapp.view.signup;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.firebase.auth.FirebaseAuth;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.signup.SignUpFormDO;
import com.elsaro.trainerapp.model.signup.VerifyCenterDO;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;

import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.util.EditTextHelper;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.auth.signup.SignUpCallbacks;
import app.auth.signup.SignUpSignInListener;
import app.signup.SignUpClient;
import app.signup.SignUpFormCallback;
import app.signup.VerifyCenterCallback;
import app.trainer.core.ui.dashboard.common.dialogs.SelectionHost;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Acts as click handler, SignUpClient result listener and SelectionHost callback, so server
 * replies and dialog results all come back to this one activity.
 */
public class SignUpActivity extends AppCompatActivity implements View.OnClickListener, SignUpClient.Listener, SelectionHost.Callback {
    public LinearLayout mainContainer, termLayout;
    public ImageButton backButton;
    public CheckBox termCheckBox;
    public EditText firstNameInput, lastNameInput, emailInput, mobileInput, passwordInput, rePasswordInput, promoCodeInput, countryCodeInput;
    public TextView termLabel, headingText;
    public Button signUpButton;
    /**
     * Start as empty strings. Most are filled only when the matching field passes validation in
     * onClick. otpCode is set in signInWithCode and verifyCode in onSignUpForm;
     * requestTrainerVerification later reads both.
     */
    public String firstName = "", lastName = "", email = "", countryCode = "", mobileNumber = "", password = "", confirmPassword = "", otpCode = "", verifyCode = "";
    /**
     * Read by signInWithCode to build the phone credential, so it must be set before a code is
     * submitted.
     */
    public String verificationId;
    public boolean pendingFlag;
    /**
     * Passed to verifyPhoneNumber only by resendOtp; the first request in onClick sends none.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public FirebaseAuth auth;
    /**
     * Built in onCreate and reused by both the first phone verification and every resend.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    public NestedScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Any failure while binding views or building the label is only logged, so the screen can
        // still show with some controls left unset.
        try {
            //map controls
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            headingText = (TextView) findViewById(R.id.txtScreenHeading);
            firstNameInput = (EditText) findViewById(R.id.etFirstName);
            lastNameInput = (EditText) findViewById(R.id.etLastName);
            emailInput = (EditText) findViewById(R.id.etEmailId);
            countryCodeInput = (EditText) findViewById(R.id.codeEditTxt);
            mobileInput = (EditText) findViewById(R.id.etMobileNo);
            passwordInput = (EditText) findViewById(R.id.etPassword);
            rePasswordInput = (EditText) findViewById(R.id.etRePassword);
            promoCodeInput = (EditText) findViewById(R.id.etPromoCode);
            termLayout = (LinearLayout) findViewById(R.id.termLayout);
            termCheckBox = (CheckBox) findViewById(R.id.chkTerm);
            termLabel = (TextView) findViewById(R.id.termLbl);
            signUpButton = (Button) findViewById(R.id.btnSignUp);
            //map listeners
            backButton.setOnClickListener(this);
            signUpButton.setOnClickListener(this);
            //set terms label to layout
            SpannableStringBuilder termLabelBuilder = new SpannableStringBuilder();
            // The span offsets below count back 18 characters from the end, which is exactly the
            // length of "Term & Conditions.". The three spans line up with the appended text only
            // while that wording keeps its length.
            termLabelBuilder.append("I agree with the following ");
            // The checked literal is never blank, so this branch runs every time and the link text
            // is always appended.
            if (!"Term & Conditions.".trim().equalsIgnoreCase("")) {
                termLabelBuilder.append("Term & Conditions.");
                // Marks the appended words as a tappable link that opens the terms page in
                // ArcWebViewActivity.
                termLabelBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        //open link in the in-app web view
                        Intent webview = new Intent(SignUpActivity.this, ArcWebViewActivity.class);
                        webview.putExtra("url", "https://www.trainer-portal.example/trainer/privacy-policy/");
                        startActivity(webview);
                    }
                }, termLabelBuilder.length() - 18, termLabelBuilder.length(), 0);
            }
            // The colour and bold spans cover the same last 18 characters as the link.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing if text is added at either edge.
            termLabelBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_blue)), termLabelBuilder.length() - 18, termLabelBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            termLabelBuilder.setSpan(new StyleSpan(Typeface.BOLD), termLabelBuilder.length() - 18, termLabelBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the
            // link is drawn but does nothing.
            termLabel.setMovementMethod(LinkMovementMethod.getInstance());
            termLabel.setText(termLabelBuilder, TextView.BufferType.SPANNABLE);
            //apply fonts & styles
            applyFieldStyles();
            //initialise firebase
            auth = FirebaseAuth.getInstance();
            //init auth callbacks
            verificationCallbacks = new SignUpCallbacks(this);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    //  Phone signin
    @Override
    public void signInWithCode(String code, String otp) {
        // Called with the code the user typed. The otp value is kept for the later
        // center-verification request.
        try {
            otpCode = otp;
            UiHelper.showLoading(this);
            PhoneAuthCredential phoneCredential;
            try {
                // A missing verificationId or a bad code can throw here. Progress is then
                // dismissed and the method returns without trying to sign in.
                phoneCredential = PhoneAuthProvider.getCredential(verificationId, code);
            } catch (Exception e) {
                Logger.log(e.getLocalizedMessage());
                UiHelper.dismissProgress(this);
                return;
            }
            try {
                // SignUpSignInListener handles the outcome of the sign-in. Binding the listener to
                // this activity ties it to the activity's lifecycle.
                auth.signInWithCredential(phoneCredential)
                        .addOnCompleteListener(SignUpActivity.this, new SignUpSignInListener(SignUpActivity.this));
            } catch (Exception e) {
                Logger.log(e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    //  Resend OTP
    @Override
    public void resendOtp(boolean status) {
        // Uses the phone saved during validation rather than re-reading the fields. For example,
        // countryCode "+91" and mobileNumber "9876543210" give "+919876543210".
        String phone = countryCode + mobileNumber;
        try {
            PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60L, TimeUnit.SECONDS, this, verificationCallbacks, resendToken);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // The back button only closes the screen. The sign-up button validates every field so each
        // one shows its own error, and starts phone verification only if all pass.
        switch (view.getId()) {
            case R.id.backBtn: {
                finish();
            }
            break;
            case R.id.btnSignUp: {
                // formValid becomes true only when the first name is valid. Any later failed check
                // sets it back to false. allValid copies it only when the confirm password
                // matches, so that check gates the whole form.
                boolean formValid = false;
                boolean allValid = false;
                if (EditTextHelper.textLength(firstNameInput) < 2) {
                    firstNameInput.setError("Enter a valid First Name");
                } else if (UiHelper.isValidName(firstNameInput.getText().toString())) {
                    firstNameInput.setError(null);
                    firstName = firstNameInput.getText().toString();
                    formValid = true;
                } else {
                    formValid = false;
                    firstNameInput.setError("Enter a valid first name. The name can contain only alphabets and apostrophe.");
                }
                if (EditTextHelper.textLength(lastNameInput) < 2) {
                    formValid = false;
                    lastNameInput.setError("Enter a valid Last Name");
                } else if (UiHelper.isValidName(lastNameInput.getText().toString())) {
                    lastNameInput.setError(null);
                    lastName = lastNameInput.getText().toString();
                } else {
                    formValid = false;
                    lastNameInput.setError("Enter a valid last name. The name can contain only alphabets and apostrophe.");
                }
                // Accepts a code longer than one character that contains "+" or starts with "00".
                // "+91" and "0091" pass; "91" fails with a toast instead of a field error. The
                // length check runs first, so substring(0,2) cannot go out of range.
                if(countryCodeInput.getText().length()>1 &&(countryCodeInput.getText().toString().contains("+")||countryCodeInput.getText().toString().substring(0,2).equalsIgnoreCase("00"))) {
                    countryCodeInput.setError(null);
                    countryCode = countryCodeInput.getText().toString();
                }else {
                    formValid = false;
                    UiHelper.showErrorToast(this, "Enter a valid country code.");
                }
                // The numeric check and mobileNumber both use the trimmed text.
                if (!UiHelper.isNumeric(mobileInput.getText().toString().trim())) {
                    formValid = false;
                    mobileInput.setError("Enter a valid Mobile Number");
                } else {
                    mobileInput.setError(null);
                    mobileNumber = mobileInput.getText().toString().trim();
                }
                // Any length of 2 or more as reported by EditTextHelper.textLength passes this
                // check.
                if (EditTextHelper.textLength(passwordInput) < 2) {
                    formValid = false;
                    passwordInput.setError("Enter minimum 3 character");
                } else {
                    passwordInput.setError(null);
                    password = passwordInput.getText().toString();
                }
                // A short or mismatched confirmation shows an error but does not clear formValid.
                // It fails the form only because allValid is then never assigned.
                if (EditTextHelper.textLength(rePasswordInput) < 2) {
                    rePasswordInput.setError("Enter minimum 3 character");
                } else if (!rePasswordInput.getText().toString().equals(passwordInput.getText().toString())) {
                    rePasswordInput.setError("Password not match");
                } else {
                    rePasswordInput.setError(null);
                    confirmPassword = rePasswordInput.getText().toString();
                    allValid = formValid;
                }
                if (allValid) {
                    // The terms box is checked only after every field is valid, so an unchecked
                    // box alone gives the terms toast.
                    if (termCheckBox.isChecked()) {
                        UiHelper.showLoading(this);
                        // Rebuilt from the live fields with the same trimming used during
                        // validation, so it matches countryCode + mobileNumber.
                        String phone = countryCodeInput.getText().toString()+mobileInput.getText().toString().trim();
                        try {
                            // Sends an SMS code with a 60-second timeout. Progress stays visible
                            // until a status reported through verificationCallbacks dismisses it.
                            PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60L, TimeUnit.SECONDS, this, this.verificationCallbacks);
                        } catch (Exception e) {
                            Logger.log(e.getLocalizedMessage());
                        }
                    } else {
                        UiHelper.showErrorToast(this, "Please accept the terms & conditions");
                    }
                }
            }
            break;
        }
    }

    //  Submitting initial signup form
    public final void submitSignUpForm() {
        try {
            UiHelper.showLoading(this);
            // The client gets this activity as its listener. Its callback objects then report back
            // through onSignUpForm or onError.
            SignUpClient signUpClient = new SignUpClient(this);
            signUpClient.listener = this;
            // Sends the validated names, phone, passwords and country code, along with the trimmed
            // email and promo code read directly from the fields. The email is never validated
            // here.
            SignUpClient.signUpApi.signUpForm(SignUpClient.context.getString(R.string.EEP), AppConstants.apiKey, "application/x-www-form-urlencoded", firstName, lastName, emailInput.getText().toString().trim(), mobileNumber, password, confirmPassword, "1", promoCodeInput.getText().toString().trim(), countryCode, "0").enqueue(new SignUpFormCallback(signUpClient));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    //  Verifying trainer after signup
    public final void requestTrainerVerification() {
        // Needs the verifyCode returned by onSignUpForm and the otpCode from signInWithCode; both
        // are still empty if this runs earlier.
        UiHelper.showLoading(this);
        SignUpClient signUpClient = new SignUpClient(this);
        signUpClient.listener = this;
        SignUpClient.signUpApi.verifyTrainerCenter(SignUpClient.context.getString(R.string.VERIFICATION_ENDPOINT), AppConstants.apiKey,
                "application/x-www-form-urlencoded", mobileNumber, verifyCode, otpCode, SignUpClient.context.getResources().getString(R.string.AppType))
                .enqueue(new VerifyCenterCallback(signUpClient));
    }

    public final void showVerifyDialog() {
        // SelectionHost reads its mode and mobile from static fields, so these are set before the
        // dialog is created.
        String phone = mobileInput.getText().toString();
        SelectionHost.mode = "verifyCenter";
        SelectionHost.mobile = phone;
        // Not cancelable, so the user has to finish or dismiss the code entry through the dialog
        // itself.
        DialogFragment dialog = SelectionHost.newInstance("verifyCenter");
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onSignUpForm(SignUpFormDO signUpFormDO) {
        try {
            UiHelper.dismissProgress(this);
            // Keeps the server's verify code and chains straight into the center-verification
            // request.
            verifyCode = signUpFormDO.getVerfiyCode();
            requestTrainerVerification();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onVerifyCenter(VerifyCenterDO verifyCenterDO) {
        try {
            UiHelper.dismissProgress(this);
            // The profile is saved before the phone-verified flag is checked, so even a rejected
            // verification stores these values. A null flag throws, and the exception is only
            // logged.
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerIdKey, verifyCenterDO.getTrainerId());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerUserIdKey, verifyCenterDO.getTrainerUserId());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerNameKey, verifyCenterDO.getTrainerFirstName() + " " + verifyCenterDO.getTrainerLastName());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.firstNameKey, verifyCenterDO.getTrainerFirstName());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerLastNameKey, verifyCenterDO.getTrainerLastName());
            TrainerPrefs.getInstance().saveString(TrainerPrefs.profilePicKey, verifyCenterDO.getTrainerProfilePic());
            if (verifyCenterDO.getIsPhoneVerified().equalsIgnoreCase("1")) {
                //show success toast
                UiHelper.showSuccessToast(this, "Your account has been verified");
                //sign out firebase
                FirebaseAuth.getInstance().signOut();
                //save trainer signin status
                TrainerPrefs.getInstance().saveBoolean(TrainerPrefs.trainerLoggedInKey, true);
                //open gym list screen or dashboard based on the fitness center key
                Intent home;
                // A null or empty fitness center key sends the trainer to the gym list. Otherwise
                // the key is saved in prefs and in AppConstants.selectedGymId before the home screen
                // opens.
                if (verifyCenterDO.getFitnessCenterKey() == null || verifyCenterDO.getFitnessCenterKey().equalsIgnoreCase("")) {
                    // finish is called before startActivity, which still works. NEW_TASK with
                    // CLEAR_TASK also removes any earlier screens, so Back cannot return to
                    // sign-up.
                    SignUpActivity.this.finish();
                    home = new Intent(SignUpActivity.this, TrainerGymListsActivity.class);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    TrainerPrefs.getInstance().saveString(TrainerPrefs.gymSelectKey, verifyCenterDO.getFitnessCenterKey());
                    // Sets the selected gym in memory as well as in prefs, so the home screen has
                    // it right away without reading prefs.
                    AppConstants.selectedGymId = verifyCenterDO.getFitnessCenterKey();
                    SignUpActivity.this.finish();
                    home = new Intent(SignUpActivity.this, AppHomePageActivity.class);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                startActivity(home);
            } else {
                //invalid code: show message and reopen the verify dialog
                UiHelper.showErrorToast(this, "Invalid verification code. Please enter a valid code.");
                // The dialog reopens with the static mode and mobile already set by
                // showVerifyDialog.
                DialogFragment dialog = SelectionHost.newInstance("verifyCenter");
                dialog.setCancelable(false);
                dialog.show(getSupportFragmentManager(), "");
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String error) {
        try {
            UiHelper.dismissProgress(this);
            // Shows the server or client error text in an alert whose single button just closes
            // it.
            UiHelper.showConfirmDialog(this, error, "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onNetworkError(String error) {

    }

    @Override
    public void onAuthTimeout(String result) {

    }

    public final void applyFieldStyles() {
        //apply font styles
        UiHelper.applyBoldFont(this, headingText, signUpButton, firstNameInput, lastNameInput, emailInput, mobileInput, passwordInput,rePasswordInput);
    }

    @Override
    public void onDismissResult(boolean result) {
        // A true result from the SelectionHost dialog closes sign-up; false leaves the form open.
        if (result) {
            finish();
        }
    }

    // Reacts to the status codes reported by the phone authentication flow
    public final void showStatusMessage(int status) {
        // Any status not listed here is ignored, and in that case a loading indicator already on
        // screen stays up.
        switch (status) {
            // Statuses 2 and 7 both hide progress and ask for the SMS code.
            case 2:
            case 7:
                try {
                    UiHelper.dismissProgress(this);
                    showVerifyDialog();
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                break;
            // Shows the error and reopens the dialog so the user can enter the code again.
            case 3:
                try {
                    UiHelper.dismissProgress(this);
                    UiHelper.showErrorToast(this, "Authentication code is incorrect");
                    showVerifyDialog();
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                break;
            case 4:
                try {
                    UiHelper.dismissProgress(this);
                    String phone = mobileInput.getText().toString();
                    SelectionHost.mode = "verifyCenter";
                    SelectionHost.mobile = phone;
                    new SelectionHost().dismiss();
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                break;
            case 5:
                try {
                    UiHelper.dismissProgress(this);
                    UiHelper.showErrorToast(this, "Unable to authenticate you. Please try again");
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                break;
            // Status 6 is the only path into submitSignUpForm, so the server form is sent only
            // after the phone-auth flow reports this status.
            case 6:
                try {
                    UiHelper.dismissProgress(this);
                    submitSignUpForm();
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                break;
            // Each failure case hides progress first, then tells the user; none of them reopens
            // the code dialog.
            case 8:
                try {
                    UiHelper.dismissProgress(this);
                    UiHelper.showErrorToast(this, "Failed to connect to server");
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                break;
            case 9:
                try {
                    UiHelper.dismissProgress(this);
                    UiHelper.showAlert(this, "You have made multiple failed Login requests to Server. Please try again in some time.", "Login Error");
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                break;
        }
    }

    /**
     * Static entry used by the auth callbacks to route a status code into showStatusMessage.
     */
    public static void handleAuthStatus(SignUpActivity activity, int status) {
        com.google.firebase.auth.FirebaseUser currentUser = activity.auth.getCurrentUser();
        activity.showStatusMessage(status);
    }

    /**
     * Forwards the status the same way as handleAuthStatus.
     */
    public static void handleVerificationStatus(SignUpActivity activity, int status, com.google.firebase.auth.FirebaseUser user) {
        activity.showStatusMessage(status);
    }

    /**
     * Opens the code dialog with the activity's current mobile number.
     */
    public static void openVerifyDialog(SignUpActivity activity) {
        activity.showVerifyDialog();
    }
}
