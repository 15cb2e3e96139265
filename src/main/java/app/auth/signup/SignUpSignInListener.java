package app.auth.signup;

import android.util.Log;

import com.elsaro.trainerapp.view.signup.SignUpActivity;

import app.common.UiHelper;
import w.q.a.d.o.d;
import w.q.a.d.o.i;
import w.q.b.o.e;
import w.q.b.o.k0.d0_2;
import w.q.b.o.k0.j0_2;
import w.q.b.o.l;

/**
 * Completion listener for signing in with the phone credential.
 */
public class SignUpSignInListener implements d<e> {

    public final SignUpActivity activity;

    public SignUpSignInListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i<e> task) {
        if (task.e()) {
            Log.d("PhoneAuthActivity", "signInWithCredential:success");
            // The result is cast to d0_2 to read a. Any other result type throws
            // ClassCastException.
            j0_2 user = ((d0_2) task.b()).a;
            SignUpActivity.handleStatusTyped(activity, 6, user);
        } else {
            Log.w("PhoneAuthActivity", "signInWithCredential:failure", task.a());
            // Status 5 is applied for every failure, including after the toast and dialog.
            if (task.a() instanceof l) {
                UiHelper.showErrorToast(activity, "Invalid code.");
                SignUpActivity.showVerifyDialogFor(activity);
            }
            SignUpActivity.handleStatus(activity, 5);
        }
    }

}
