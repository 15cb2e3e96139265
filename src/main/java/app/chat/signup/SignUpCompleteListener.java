package app.chat.signup;

import androidx.annotation.NonNull;

import com.elsaro.trainerapp.view.dashboard.chat.ChatListActivity;

import app.common.Logger;
import w.q.a.d.o.d;
import w.q.b.o.e;

public class SignUpCompleteListener implements d<e> {
    public final ChatListActivity activity;

    public SignUpCompleteListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull w.q.a.d.o.i<e> task) {
        if (task.e()) {
            ChatListActivity.onSignUpSuccess(activity);
        } else {
            Logger.logMessage("in function sign up . error");
        }
    }
}
