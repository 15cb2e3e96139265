/*
 * Handles the result of a Firebase sign-up task. On success it passes the held ChatListActivity to
 * the static ChatListActivity.onSignUpSuccess; on failure it logs only a fixed message and does
 * not read the task's exception.
 */
package app.chat.signup;

import androidx.annotation.NonNull;

import com.elsaro.trainerapp.view.dashboard.chat.ChatListActivity;

import app.common.Logger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.AuthResult;

public class SignUpCompleteListener implements OnCompleteListener<AuthResult> {
    public final ChatListActivity activity;

    public SignUpCompleteListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull com.google.android.gms.tasks.Task<AuthResult> task) {
        if (task.isSuccessful()) {
            ChatListActivity.onSignUpSuccess(activity);
        } else {
            Logger.log("in function sign up . error");
        }
    }
}
