/*
 * Sets up chat for the signed-in trainer. It builds an e-mail and password from stored prefs and
 * creates that Firebase account; on success it signs in to the chat SDK with the same credentials
 * and hands over to the SDK's main screen.
 */
package com.elsaro.trainerapp.view.dashboard.chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import app.chat.signup.SignUpCompleteListener;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.AccountDetails;

/**
 * Creates the trainer's chat account (e-mail from the mobile number, as the home screen signs in
 * with), then signs in to chat and opens the conversation list.
 */
public class ChatListActivity extends AppCompatActivity {

    /**
     * Both credentials are kept in fields because onSignUpSuccess reuses them for the chat
     * sign-in.
     */
    public String email, password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        email = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerMobileKey, "") + "@trainer-chat.example";
        password = "<CHAT_PASSWORD_PREFIX>" + TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "");
        UiHelper.showLoading(this);
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).addOnCompleteListener(new SignUpCompleteListener(this));
    }

    /**
     * Static, and takes the activity as a parameter. Whether the sign-in succeeds or fails, the
     * progress shown in onCreate is dismissed and the activity finishes.
     */
    public static void onSignUpSuccess(ChatListActivity activity) {
        ChatSDK.auth().authenticate(AccountDetails.username(activity.email, activity.password)).subscribe(() -> {
            UiHelper.dismissProgress(activity);
            ChatSDK.ui().startMainActivity(activity);
            activity.finish();
        }, error -> {
            UiHelper.dismissProgress(activity);
            Logger.logError("Chat sign up error: " + error.getLocalizedMessage());
            activity.finish();
        });
    }
}
