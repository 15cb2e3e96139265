/*
 * Sets default Jitsi Meet conference options when the screen is created: the server, a disabled
 * welcome page, and the trainer's name and avatar from TrainerPrefs. It then hands a room name
 * over to the SDK's own meeting activity. The room comes from the "roomName" intent extra at
 * startup, or from the conference name field through onButtonClick. Both paths go through
 * joinRoom, which sets only room-level options and relies on the defaults installed in onCreate
 * for the server and user.
 */
package com.elsaro.trainerapp.view.dashboard.videocall;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;

import java.net.MalformedURLException;
import java.net.URL;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;

import androidx.appcompat.app.AppCompatActivity;

import app.common.TrainerPrefs;

public class VideoCallActivity extends AppCompatActivity {




    public final void joinRoom(String room) {

        // Build options object for joining the conference.
        JitsiMeetConferenceOptions options
                = new JitsiMeetConferenceOptions.Builder()
                .setRoom(room)
                .setFeatureFlag("invite.enabled", false)
                .setFeatureFlag("meeting-password.enabled", false)
                .setFeatureFlag("recording.enabled", false)
                .setFeatureFlag("call-integration.enabled", false)
                .setSubject("  ")
                .build();

        JitsiMeetActivity.launch(this, options);
        // Finishing right after the launch keeps this screen off the back stack, so leaving the
        // meeting does not return here.
        finish();
    }

    public void onButtonClick(View v){
        EditText editText = findViewById(R.id.conferenceName);
        String text = editText.getText().toString();

        // An empty field is ignored, so a blank room name never reaches joinRoom.
        if (text.length() > 0){
            joinRoom(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);

        URL serverURL;
        try {
            // A null or empty configured address falls back to the fixed default server, but a
            // malformed configured address does not fall back; onCreate aborts with a
            // RuntimeException instead.
            if(AppApplication.videoServerUrl != null && !AppApplication.videoServerUrl.equalsIgnoreCase(""))
                serverURL = new URL(AppApplication.videoServerUrl);
            else
                serverURL = new URL("https://meet.jit.si");

        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }

        Bundle person = new Bundle();
        person.putString("displayName",TrainerPrefs.getInstance().getString("TRAINER_FIRST_NAME","no"));
        person.putString("avatarURL",TrainerPrefs.getInstance().getString("TRAINER_PROFILE_PIC",""));
        JitsiMeetUserInfo profile = new JitsiMeetUserInfo(person);
        JitsiMeetConferenceOptions defaultOptions
                = new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serverURL)
                .setWelcomePageEnabled(false)
                .setUserInfo(profile)
                .build();
        JitsiMeet.setDefaultConferenceOptions(defaultOptions);

        // The room is joined automatically only when the extra is present and non-empty; otherwise
        // the screen waits for the button.
        String url = getIntent().getStringExtra("roomName");
        if (url != null && url.length() > 0){
            joinRoom(url);
        }
    }
}
