/*
 * Relays phone-verification outcomes for sign-up to the SignUpActivity it was built with,
 * reporting each one through the numbered statuses of handleAuthStatus. A sent code stores the
 * verification ID and resend token on the activity before status 2 is reported. Automatic
 * completion clears pendingFlag, records the SMS code and signs in through the activity's auth
 * object, and SignUpSignInListener takes the result from there. Failures also clear pendingFlag,
 * log the exception class and message, and map the exception type to a status.
 */
package app.auth.signup;

import android.util.Log;

import com.elsaro.trainerapp.view.signup.SignUpActivity;

import app.common.Logger;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

/**
 * Phone-verification callbacks for sign-up, one method for each outcome: code sent, completed,
 * failed.
 */
public class SignUpCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    /**
     * The activity every callback writes to and reports statuses on; set once in the constructor.
     */
    public final SignUpActivity activity;

    public SignUpCallbacks(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken resendToken) {
        Log.d("PhoneAuthActivity", "onCodeSent:" + verificationId);
        // Save verification ID and resending token
        activity.verificationId = verificationId;
        activity.resendToken = resendToken;
        // Reported only after the ID and token are saved, so whatever status 2 triggers can use
        // them.
        SignUpActivity.handleAuthStatus(activity, 2);
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential c0) {
        Log.d("PhoneAuthActivity", "onVerificationCompleted:" + c0);
        // Cleared on both completion and failure, so the flag is down once either outcome arrives.
        activity.pendingFlag = false;
        // As in the forgot-password flow, status 4 is shown before sign-in starts with the
        // received credential; its code is kept for requestTrainerVerification.
        activity.showStatusMessage(4);
        activity.otpCode = c0.getSmsCode();
        // Registering the listener with the activity as first argument scopes it to that
        // activity's lifecycle, so the result is delivered to SignUpSignInListener only while the
        // activity is started.
        activity.auth.signInWithCredential(c0).addOnCompleteListener(activity, new SignUpSignInListener(activity));
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        Log.w("PhoneAuthActivity", "onVerificationFailed", e);
        activity.pendingFlag = false;
        Logger.log(e.getClass().toString());
        Logger.log(e.getMessage());
        // Same order as the forgot-password flow: invalid credentials give status 7, too many
        // requests status 9, an auth exception with the app-validation message status 8 then 3,
        // anything else status 3.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            SignUpActivity.handleAuthStatus(activity, 7);
        } else if (e instanceof FirebaseTooManyRequestsException) {
            SignUpActivity.handleAuthStatus(activity, 9);
        } else if (e instanceof FirebaseAuthException && e.getMessage().contains("This app is not authorized to use Firebase Authentication. Please verify that the correct package name and SHA-1 are configured in the Firebase Console. [ App validation failed. Is app running on a physical device? ]")) {
            SignUpActivity.handleAuthStatus(activity, 8);
            SignUpActivity.handleAuthStatus(activity, 3);
        } else {
            SignUpActivity.handleAuthStatus(activity, 3);
        }
    }

}
