package app.auth.signup;

import android.util.Log;

import com.elsaro.trainerapp.view.signup.SignUpActivity;

import app.common.Logger;
import w.q.b.i;
import w.q.b.m;
import w.q.b.o.c0_2;
import w.q.b.o.d0_2;
import w.q.b.o.k;
import w.q.b.o.l;

/**
 * Phone-verification callbacks for sign-up. The overloads of a are told apart only by parameter
 * type.
 */
public class SignUpCallbacks extends d0_2.b {

    public final SignUpActivity activity;

    public SignUpCallbacks(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String sessionToken, d0_2.a openToken) {
        Log.d("PhoneAuthActivity", "onCodeSent:" + sessionToken);
        // Save verification ID and resending token
        activity.sessionToken = sessionToken;
        activity.authCallbacks = openToken;
        SignUpActivity.handleStatus(activity, 2);
    }

    @Override
    public void a(c0_2 c0) {
        Log.d("PhoneAuthActivity", "onVerificationCompleted:" + c0);
        activity.pendingFlag = false;
        // Unlike the forgot-password flow, completion here only shows status 4 and starts no
        // sign-in.
        activity.showStatusMessage(4);
    }

    @Override
    public void a(i e) {
        Log.w("PhoneAuthActivity", "onVerificationFailed", e);
        activity.pendingFlag = false;
        Logger.log(e.getClass().toString());
        Logger.log(e.getMessage());
        // The checks run in this order and the first match wins.
        if (e instanceof l) {
            SignUpActivity.handleStatus(activity, 7);
        } else if (e instanceof m) {
            SignUpActivity.handleStatus(activity, 9);
        } else if (e instanceof k && e.getMessage().contains("This app is not authorized to use Firebase Authentication. Please verify that the correct package name and SHA-1 are configured in the Firebase Console. [ App validation failed. Is app running on a physical device? ]")) {
            SignUpActivity.handleStatus(activity, 8);
            SignUpActivity.handleStatus(activity, 3);
        } else {
            SignUpActivity.handleStatus(activity, 3);
        }
    }

}
