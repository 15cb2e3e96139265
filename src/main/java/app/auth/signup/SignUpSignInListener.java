/*
 * Handles the result of signing in with a phone credential during sign-up. On success the
 * signed-in user is passed to handleVerificationStatus with status 6. On failure the exception is
 * logged; an invalid-credential failure also shows an "Invalid code." toast and reopens the verify
 * dialog, and every failure ends by reporting status 5.
 */
package app.auth.signup;

import android.util.Log;

import com.elsaro.trainerapp.view.signup.SignUpActivity;

import app.common.UiHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

public class SignUpSignInListener implements OnCompleteListener<AuthResult> {

    public final SignUpActivity activity;

    public SignUpSignInListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("PhoneAuthActivity", "signInWithCredential:success");
            // The signed-in user of the result is handed on with status 6; a successful
            // sign-in always has one.
            FirebaseUser user = task.getResult().getUser();
            SignUpActivity.handleVerificationStatus(activity, 6, user);
        } else {
            Log.w("PhoneAuthActivity", "signInWithCredential:failure", task.getException());
            // Only wrong-code failures get the toast and the reopened dialog; other failures go
            // straight to status 5.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                UiHelper.showErrorToast(activity, "Invalid code.");
                SignUpActivity.openVerifyDialog(activity);
            }
            // Reached on every failure, including after the verify dialog has been reopened.
            SignUpActivity.handleAuthStatus(activity, 5);
        }
    }

}
