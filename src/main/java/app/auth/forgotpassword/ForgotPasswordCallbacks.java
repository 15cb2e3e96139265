package app.auth.forgotpassword;

import android.util.Log;

import com.elsaro.trainerapp.view.signin.ForgotPasswordActivity;

import app.common.Logger;
import w.q.b.i;
import w.q.b.m;
import w.q.b.o.c0_2;
import w.q.b.o.d0_2;
import w.q.b.o.k;
import w.q.b.o.l;

/**
 * Phone-verification callbacks for the forgot-password flow. The overloads of a are told apart
 * only by parameter type: code sent, completed, failed.
 */
public class ForgotPasswordCallbacks extends d0_2.b {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordCallbacks(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String sessionToken, d0_2.a openToken) {
        Log.d("PhoneAuthActivity", "onCodeSent:" + sessionToken);
        // Save verification ID and resending token
        activity.verificationId = sessionToken;
        activity.resendToken = openToken;
        ForgotPasswordActivity.navigateToStep(activity, 2);
    }

    @Override
    public void a(c0_2 c0) {
        Log.d("PhoneAuthActivity", "onVerificationCompleted:" + c0);
        // The request flag is cleared on both completion and failure.
        activity.otpRequested = false;
        // The step is shown before sign-in starts with the received credential.
        activity.showStep(4);
        activity.signInWithPhoneCredential(c0);
    }

    @Override
    public void a(i e) {
        Log.w("PhoneAuthActivity", "onVerificationFailed", e);
        activity.otpRequested = false;
        Logger.log(e.getClass().toString());
        Logger.log(e.getMessage());
        // The checks run in this order and the first match wins.
        if (e instanceof l) {
            ForgotPasswordActivity.navigateToStep(activity, 7);
        } else if (e instanceof m) {
            ForgotPasswordActivity.navigateToStep(activity, 9);
        } else if (e instanceof k && e.getMessage().contains("This app is not authorized to use Firebase Authentication. Please verify that the correct package name and SHA-1 are configured in the Firebase Console. [ App validation failed. Is app running on a physical device? ]")) {
            ForgotPasswordActivity.navigateToStep(activity, 8);
            ForgotPasswordActivity.navigateToStep(activity, 3);
        } else {
            ForgotPasswordActivity.navigateToStep(activity, 3);
        }
    }

}
