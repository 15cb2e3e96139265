/*
 * Handles the logout dialog's confirm button by wiping stored preferences through
 * clearSessionKeepingToken, then opening SignInActivity with isSignIn set true.
 */
package app.listeners.home;

import android.content.DialogInterface;
import android.content.Intent;

import app.common.TrainerPrefs;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;

public class LogoutClickListener implements DialogInterface.OnClickListener {

    public final AppHomePageActivity activity;

    public LogoutClickListener(AppHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        TrainerPrefs.getInstance().clearSessionKeepingToken();
        Intent signin = new Intent(activity, SignInActivity.class);
        signin.putExtra("isSignIn", true);
        activity.startActivity(signin);
        // Finishing the home activity removes it from the back stack, so pressing Back on the
        // sign-in screen does not return to it.
        activity.finish();

    }
}
