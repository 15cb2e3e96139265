/*
 * Relays phone-verification outcomes to the ForgotPasswordActivity it was built with, writing
 * results into that activity's fields and moving it between numbered steps. When a code is sent,
 * the verification ID and resend token are stored on the activity before step 2 is shown, so later
 * code entry and resending can use them. Automatic completion clears the activity's otpRequested
 * flag, shows step 4 and passes the credential to the activity's own sign-in method. Failures also
 * clear the flag, log the exception class and message, and choose a step by the exception's type.
 */
package app.auth.forgotpassword;

import android.util.Log;

import com.elsaro.trainerapp.view.signin.ForgotPasswordActivity;

import app.common.Logger;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

/**
 * Phone-verification callbacks for the forgot-password flow, one method for each outcome:
 * code sent, completed, failed.
 */
public class ForgotPasswordCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    /**
     * The activity whose fields and steps each callback changes; it is set once, in the
     * constructor.
     */
    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallbacks(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken resendToken) {
        Log.d("PhoneAuthActivity", "onCodeSent:" + verificationId);
        // Save verification ID and resending token
        activity.verificationId = verificationId;
        activity.resendToken = resendToken;
        // Navigation comes after both fields are stored, so the step shown next already sees the
        // new ID and token.
        ForgotPasswordActivity.navigateToStep(activity, 2);
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential c0) {
        Log.d("PhoneAuthActivity", "onVerificationCompleted:" + c0);
        activity.otpRequested = false;
        activity.showStep(4);
        activity.signInWithPhoneCredential(c0);
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        Log.w("PhoneAuthActivity", "onVerificationFailed", e);
        activity.otpRequested = false;
        Logger.log(e.getClass().toString());
        Logger.log(e.getMessage());
        // Checked in order: invalid credentials lead to step 7, too many requests to step 9, an
        // auth exception carrying the app-validation message to step 8 and then step 3, and any
        // other failure to step 3.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            ForgotPasswordActivity.navigateToStep(activity, 7);
        } else if (e instanceof FirebaseTooManyRequestsException) {
            ForgotPasswordActivity.navigateToStep(activity, 9);
        } else if (e instanceof FirebaseAuthException && e.getMessage().contains("This app is not authorized to use Firebase Authentication. Please verify that the correct package name and SHA-1 are configured in the Firebase Console. [ App validation failed. Is app running on a physical device? ]")) {
            ForgotPasswordActivity.navigateToStep(activity, 8);
            ForgotPasswordActivity.navigateToStep(activity, 3);
        } else {
            ForgotPasswordActivity.navigateToStep(activity, 3);
        }
    }

}
