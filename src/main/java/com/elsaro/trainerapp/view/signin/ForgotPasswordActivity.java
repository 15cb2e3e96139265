/*
 * Runs the password reset for a mobile number across three panels: number entry, OTP entry and new
 * password. A Get OTP tap sends the number to the backend through callApi. The GetOtpDO reply
 * arrives over EventBus while the activity is started; it stores the server's code and starts
 * Firebase phone verification. The typed OTP becomes a PhoneAuthCredential that is signed in with
 * Firebase, and showStep swaps panels on the result. Submit posts the new password, a SetNewPwdDO
 * reply closes the screen on success, and backend errors offer a retry of whichever call ran last.
 */
package com.elsaro.trainerapp.view.signin;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.signin.GetOtpDO;
import com.elsaro.trainerapp.model.signin.SetNewPwdDO;
import com.elsaro.trainerapp.model.signin.VerifyOtpDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import app.auth.forgotpassword.ForgotPasswordCallbacks;
import app.signin.GetOtpCallback;
import app.signin.SetNewPwdCallback;
import app.signin.SignInClient;
import app.signin.VerifyOtpCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Values copied from the inputs when a request is accepted. The resend link, callApi's callers
     * and the retry snackbar read these fields rather than the views, so they hold whatever was
     * last accepted.
     */
    public String mobileNumber = "", countryCode = "", verificationCode = "", newPassword = "", confirmPassword = "";
    public LinearLayout mainContainer, mobileNoLayout, verifyOtpLayout, newPasswordLayout;
    public ImageButton backButton;
    public Button getOtpButton, verifyOtpButton, submitButton;
    public TextView mobileNoText, verifyOtpText, verifyOtpLabel, resendOtpLabel, enterPasswordText;
    public EditText enterNoInput, otpInput, passwordInput, confirmPasswordInput, mobileNoInput, countryCodeInput;

    public FirebaseAuth firebaseAuth;
    public boolean otpRequested;
    /**
     * Passed to verifyPhoneNumber by the resend link so Firebase can resend the code for the
     * number it is already verifying.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Must hold the Firebase verification ID before Verify OTP is tapped, because onClick pairs it
     * with the typed code in getCredential.
     */
    public String verificationId;
    /**
     * Built in onCreate with this activity and used by both the first verification request and the
     * resend link, so both report progress through the same object.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;

    /**
     * Raw isVerified value from the last VerifyOtpDO. "0" keeps the OTP panel up, and any other
     * value opens the password panel.
     */
    public String verifiedFlag;

    /**
     * Name of the last backend call made through callApi, which the RETRY action in onErrorEvent
     * replays. It starts as "getOTP", so a retry before any call asks for a new OTP.
     */
    public String lastApiMethod = "getOTP";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // Any exception while binding views or building spans is logged and ends setup early.
        // Later steps, such as click listeners, the FirebaseAuth instance and the callbacks, are
        // then left unset.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);

            mobileNoLayout = findViewById(R.id.linearMobileNo);
            mobileNoText = findViewById(R.id.txtMobileNo);
            enterNoInput = findViewById(R.id.etEnterNo);
            getOtpButton = findViewById(R.id.btnGetOTP);

            verifyOtpLayout = findViewById(R.id.linearVerifyOtp);
            verifyOtpText = findViewById(R.id.txtVerifyOtp);
            verifyOtpLabel = findViewById(R.id.lblVerifyOtp);
            otpInput = findViewById(R.id.etVerifyOtp);
            resendOtpLabel = findViewById(R.id.lblResendOtp);
            verifyOtpButton = findViewById(R.id.btnVerifyOTP);

            newPasswordLayout = findViewById(R.id.linearNewPassword);
            enterPasswordText = findViewById(R.id.txtEnterPwd);
            countryCodeInput = findViewById(R.id.codeEditTxt);
            mobileNoInput = findViewById(R.id.etMobileNo);
            passwordInput = findViewById(R.id.etPassword);
            confirmPasswordInput = findViewById(R.id.etConfirmPassword);
            submitButton = findViewById(R.id.btnSubmit);

            // Builds the resend line. Only the last 10 characters, which are exactly "resend OTP",
            // get the click, colour and bold spans.
            SpannableStringBuilder sBuilder = new SpannableStringBuilder();
            sBuilder.append("Trouble in getting OTP? Click here to ");
            sBuilder.append("resend OTP");
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    UiHelper.showLoading(ForgotPasswordActivity.this);
                    // Uses the same format as the first request: country code "+1" and number
                    // "5550100" give "+15550100".
                    final String mobileWithCode = countryCode + mobileNumber;
                    // [START start_phone_auth]
                    try {
                        // Re-runs Firebase phone verification with a 60 second timeout, bound to
                        // this activity. Passing resendToken lets Firebase treat this as a resend.
                        // An exception is only logged here, so the loading view shown above stays
                        // up.
                        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                                mobileWithCode,
                                60,
                                TimeUnit.SECONDS,
                                ForgotPasswordActivity.this,
                                verificationCallbacks,
                                resendToken);
                    } catch (Exception e) {
                        Logger.log(e.getLocalizedMessage());
                    }
                    // [END start_phone_auth]
                }
            };
            sBuilder.setSpan(clickSpan, sBuilder.length() - 10, sBuilder.length(), 0);
            sBuilder.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.dark_blue)),
                    sBuilder.length() - 10,
                    sBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sBuilder.setSpan(
                    new StyleSpan(android.graphics.Typeface.BOLD),
                    sBuilder.length() - 10,
                    sBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the link
            // text would render but not respond.
            resendOtpLabel.setMovementMethod(LinkMovementMethod.getInstance());
            resendOtpLabel.setText(sBuilder, TextView.BufferType.SPANNABLE);

            setupViews();

            backButton.setOnClickListener(this);
            getOtpButton.setOnClickListener(this);
            verifyOtpButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            // [START initialize_auth]
            firebaseAuth = FirebaseAuth.getInstance();
            // [END initialize_auth]

            verificationCallbacks =
                    new ForgotPasswordCallbacks(this);

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing only between onStart and onStop means replies posted while the screen is
        // stopped are not delivered here.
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

    @Override
    public void onClick(View v) {
        String otpStr;
        switch (v.getId()) {
            case R.id.backBtn:
                this.finish();
                break;

            case R.id.btnGetOTP:
                // The country code must be at least two characters and either contain a plus sign
                // anywhere or start with "00": "+1" and "0044" pass, "1" fails. The length test
                // comes first, so substring(0, 2) cannot go out of range.
                if (countryCodeInput.getText().length() > 1 && (countryCodeInput.getText().toString().contains("+") || countryCodeInput.getText().toString().substring(0, 2).equalsIgnoreCase("00"))) {
                    // The number is checked on trimmed text. The fields are overwritten and the
                    // OTP request sent only after both checks pass.
                    if (UiHelper.isNumeric(enterNoInput.getText().toString().trim())) {
                        UiHelper.hideKeyboard(ForgotPasswordActivity.this, mainContainer);

                        mobileNumber = enterNoInput.getText().toString().trim();
                        countryCode = countryCodeInput.getText().toString().trim();
                        // verificationCode, newPassword and confirmPassword only fill the
                        // signature here; the getOTP branch of callApi sends just the number.
                        callApi(mobileNumber, "getOTP", verificationCode, newPassword, confirmPassword);

                    } else {
                        enterNoInput.setError("Enter vaild mobile no");

                    }
                } else {
                    countryCodeInput.setError("Enter a valid country code.");
                }
                break;

            case R.id.btnVerifyOTP:
                // The OTP is not trimmed, so any spaces typed with the code reach Firebase as they
                // are.
                otpStr = otpInput.getText().toString();
                if (TextUtils.isEmpty(otpStr)) {
                    otpInput.setError("Cannot be empty.");
                    return;
                }
                UiHelper.hideKeyboard(ForgotPasswordActivity.this, mainContainer);
                UiHelper.showLoading(ForgotPasswordActivity.this);

                PhoneAuthCredential credential = null;
                try {
                    // Builds the credential from verificationId and the typed code. An exception
                    // is only logged, so the loading view shown above is left up on this path.
                    credential = PhoneAuthProvider.getCredential(verificationId, otpStr);
                    signInWithPhoneCredential(credential);
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                break;

            case R.id.btnSubmit:
                // Validates the prefilled number field, but the request below sends the
                // mobileNumber field, not this input's text.
                if (!UiHelper.isNumeric(mobileNoInput.getText().toString().trim())) {
                    mobileNoInput.setError("Enter vaild mobile number");

                } else if (passwordInput.getText().toString().length() < 3) {
                    passwordInput.setError("Enter minimum 3 characters");

                } else if (confirmPasswordInput.getText().toString().trim().length() < 3) {
                    confirmPasswordInput.setError("Enter minimum 3 characters");

                } else if (!passwordInput.getText().toString().trim().equals(confirmPasswordInput.getText().toString().trim())) {
                    confirmPasswordInput.setError("Password doesn't match");

                } else {
                    UiHelper.hideKeyboard(ForgotPasswordActivity.this, mainContainer);
                    newPassword = passwordInput.getText().toString().trim();
                    confirmPassword = confirmPasswordInput.getText().toString().trim();
                    // Posts the reset with the mobileNumber stored at Get OTP time; the result
                    // arrives as a SetNewPwdDO event.
                    callApi(mobileNumber, "newPwd", verificationCode, newPassword, confirmPassword);

                }
                break;
        }

    }

    /**
     * Records apiMethod for retries, shows a progress dialog and enqueues one asynchronous,
     * form-encoded request chosen case-insensitively by apiMethod. A name matching no branch
     * enqueues nothing and leaves the dialog open. Replies come back as the EventBus events
     * handled below.
     */
    public final void callApi(String mobileNumber, String apiMethod, String verificationCode, String password, String confPassword) {
        lastApiMethod = apiMethod;
        try {
            UiHelper.showProgressDialog(ForgotPasswordActivity.this, "Please wait...", false);

            // Built with this activity and handed to whichever callback is enqueued; the API
            // itself is reached through the static signInApi.
            SignInClient signUpClient = new SignInClient(ForgotPasswordActivity.this);
            if (apiMethod.equalsIgnoreCase("getOTP")) {
                // Api call for getOTP
                SignInClient.signInApi.getOTPNo(
                        AppConstants.apiKey,
                        "application/x-www-form-urlencoded",
                        mobileNumber,
                        "0").enqueue(new GetOtpCallback(signUpClient));
            } else if (apiMethod.equalsIgnoreCase("verifyOTP")) {
                // Api call for verifyOTP
                SignInClient.signInApi.verifyOTPNo(
                        AppConstants.apiKey,
                        "application/x-www-form-urlencoded",
                        mobileNumber,
                        verificationCode).enqueue(new VerifyOtpCallback(signUpClient));
            } else if (apiMethod.equalsIgnoreCase("newPwd")) {
                // Api call for newPwd
                SignInClient.signInApi.newPassword(
                        AppConstants.apiKey,
                        "application/x-www-form-urlencoded",
                        mobileNumber,
                        password,
                        confPassword).enqueue(new SetNewPwdCallback(signUpClient));
            }

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }


    /**
     * Handles the backend's OTP reply: it stores the reply's verification code, shows the number
     * the code went to, then starts Firebase verification of countryCode plus mobileNumber with a
     * 60 second timeout. If mobileNumber is empty, the label is hidden and Firebase is not
     * contacted.
     */
    @Subscribe
    public void onSuccessEvent(GetOtpDO response) {
        UiHelper.dismissProgress(ForgotPasswordActivity.this);
        try {
            verificationCode = response.getVerificationCode();
            if (mobileNumber != null && !mobileNumber.equalsIgnoreCase("")) {
                UiHelper.showViews(verifyOtpLabel);
                SpannableStringBuilder sBuilder = new SpannableStringBuilder();
                sBuilder.append("OTP sent to your registered \nmobile number " + mobileNumber);
                // Bolds only the trailing number; for "5550100" that is the last 7 characters of
                // the message.
                sBuilder.setSpan(
                        new StyleSpan(android.graphics.Typeface.BOLD),
                        sBuilder.length() - mobileNumber.length(),
                        sBuilder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                verifyOtpLabel.setMovementMethod(LinkMovementMethod.getInstance());
                verifyOtpLabel.setText(sBuilder, TextView.BufferType.SPANNABLE);

                UiHelper.showLoading(ForgotPasswordActivity.this);
                final String mobileWithCode = countryCode + mobileNumber;
                // [START start_phone_auth]
                try {
                    // Unlike the resend link, this first request passes no resend token. Its
                    // progress goes to verificationCallbacks with this activity as host.
                    PhoneAuthProvider.getInstance().verifyPhoneNumber(mobileWithCode, 60, TimeUnit.SECONDS, this, verificationCallbacks);
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                // [END start_phone_auth]
            } else {
                UiHelper.hideViews(verifyOtpLabel);

            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Applies the bold font to the headings, buttons and both number inputs; onCreate calls it
     * once after the views are bound.
     */
    public final void setupViews() {
        UiHelper.applyBoldFont(this, mobileNoText, getOtpButton, verifyOtpText, verifyOtpButton, enterPasswordText, submitButton, enterNoInput, mobileNoInput);
    }

    /**
     * Replies that arrive as a plain list only close the progress dialog; nothing else on screen
     * changes.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> response) {
        UiHelper.dismissProgress(ForgotPasswordActivity.this);

    }

    /**
     * A flag of "0" keeps the OTP panel. Any other value hides the other panels and opens the
     * password panel with the number filled in. A null flag throws inside the try and is only
     * logged.
     */
    @Subscribe
    public void onSuccessEvent(VerifyOtpDO response) {
        UiHelper.dismissProgress(ForgotPasswordActivity.this);
        try {
            verifiedFlag = response.getIsVerified();
            if (verifiedFlag.equalsIgnoreCase("0")) {
                mobileNoLayout.setVisibility(View.GONE);
                newPasswordLayout.setVisibility(View.GONE);
                verifyOtpLayout.setVisibility(View.VISIBLE);
            } else {
                mobileNoLayout.setVisibility(View.GONE);
                verifyOtpLayout.setVisibility(View.GONE);
                newPasswordLayout.setVisibility(View.VISIBLE);
                mobileNoInput.setText(mobileNumber);
            }


        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Every registered subscriber receives each ErrorResponse, so only errors tagged with this
     * class's name are handled. RETRY replays lastApiMethod with the current field values, so a
     * failed reset is resent with the password already stored.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(ForgotPasswordActivity.class.getName())) {
            UiHelper.dismissProgress(ForgotPasswordActivity.this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callApi(mobileNumber, lastApiMethod, verificationCode, newPassword, confirmPassword);
                }
            });
        }


    }

    /**
     * "1" means the password changed, and the screen closes. Any other value shows a toast and
     * keeps the form, and a null value is caught and logged.
     */
    @Subscribe
    public void onSuccessEvent(SetNewPwdDO response) {
        UiHelper.dismissProgress(ForgotPasswordActivity.this);
        try {
            String userResetMessage = response.getIsPasswordChanged();
            if (userResetMessage.equalsIgnoreCase("1")) {
                finish();
            } else {
                UiHelper.showErrorToast(ForgotPasswordActivity.this, "Unable to change password. Please try again");
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }


    }

    /**
     * Completes Firebase phone sign-in with the credential. The listener is scoped to this
     * activity, so it is not called after the activity stops. Success leads to step 6, the
     * password panel; every failure leads to step 5's toast.
     */
    public final void signInWithPhoneCredential(PhoneAuthCredential credentials) {
        try {
            firebaseAuth.signInWithCredential(credentials).addOnCompleteListener(ForgotPasswordActivity.this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    // Sign in success, update UI with the signed-in user's information
                    if (task.isSuccessful()) {
                        Log.d("PhoneAuthActivity", "signInWithCredential:success");
                        FirebaseUser user = task.getResult().getUser();
                        navigateToStepWithAuth(ForgotPasswordActivity.this, 6, user);
                    } else {
                        // Sign in failed, display a message and update the UI
                        Log.w("PhoneAuthActivity", "signInWithCredential:failure", task.getException());
                        // On an invalid code, this toast is shown and the OTP label is shown again
                        // before the step 5 toast below.
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            // The verification code entered was invalid
                            UiHelper.showErrorToast(ForgotPasswordActivity.this, "Invalid code.");
                            UiHelper.hideViews(mobileNoLayout, newPasswordLayout);
                            UiHelper.showViews(verifyOtpLabel);
                        }
                        // Runs for every failure, so an invalid code produces two toasts: "Invalid
                        // code." followed by step 5's message.
                        navigateToStep(ForgotPasswordActivity.this, 5);
                    }

                }
            });
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }

    /**
     * Static helper the sign-in failure path uses to switch the given activity to a step.
     */
    public static void navigateToStep(ForgotPasswordActivity activity, int step) {
        FirebaseUser user = activity.firebaseAuth.getCurrentUser();
        activity.showStep(step);
    }

    /**
     * Used after a successful sign-in; only the step number reaches showStep.
     */
    public static void navigateToStepWithAuth(ForgotPasswordActivity activity, int step, FirebaseUser user) {
        activity.showStep(step);
    }

    /**
     * Maps a step number to the UI. Steps 2, 3 and 7 show the OTP panel, and 3 also toasts an
     * incorrect code. Steps 4 and 6 show the password panel with the number filled in, 5 and 8
     * show error toasts, and 9 shows an alert. Each handled step dismisses the progress dialog
     * first, while any other number does nothing, not even that.
     */
    public final void showStep(int step) {
        try {
            String message;
            switch (step) {
                case 9:
                    UiHelper.dismissProgress(ForgotPasswordActivity.this);
                    UiHelper.showAlert(this, "You have made multiple failed Login requests to Server. Please try again in some time.", "Login Error");

                    break;

                case 8:
                    UiHelper.dismissProgress(ForgotPasswordActivity.this);
                    message = "Failed to connect to server";
                    UiHelper.showErrorToast(this, message);
                    break;

                case 7:
                    UiHelper.dismissProgress(ForgotPasswordActivity.this);
                    UiHelper.hideViews(mobileNoLayout, newPasswordLayout);
                    UiHelper.showViews(verifyOtpLayout);
                    break;

                case 6:
                    UiHelper.dismissProgress(ForgotPasswordActivity.this);
                    UiHelper.hideViews(mobileNoLayout, verifyOtpLayout);
                    UiHelper.showViews(newPasswordLayout);
                    mobileNoInput.setText(mobileNumber);
                    break;

                case 5:
                    UiHelper.dismissProgress(ForgotPasswordActivity.this);
                    message = "Unable to authenticate you. Please try again";
                    UiHelper.showErrorToast(this, message);
                    break;

                case 4:
                    UiHelper.dismissProgress(ForgotPasswordActivity.this);
                    UiHelper.hideViews(mobileNoLayout, verifyOtpLayout);
                    UiHelper.showViews(newPasswordLayout);
                    mobileNoInput.setText(mobileNumber);
                    break;

                case 3:
                    UiHelper.dismissProgress(ForgotPasswordActivity.this);
                    UiHelper.hideViews(mobileNoLayout, newPasswordLayout);
                    UiHelper.showViews(verifyOtpLayout);
                    message = "Authentication code is incorrect";
                    UiHelper.showErrorToast(this, message);
                    break;

                case 2:
                    UiHelper.dismissProgress(ForgotPasswordActivity.this);
                    UiHelper.hideViews(mobileNoLayout, newPasswordLayout);
                    UiHelper.showViews(verifyOtpLayout);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }


}
