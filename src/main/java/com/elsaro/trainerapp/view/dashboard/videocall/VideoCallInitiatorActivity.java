/*
 * Runs a Jitsi Meet conference for a trainer's live session as a subclass of the SDK's meeting
 * activity, and reports when the session ends. initialize reads the session id, video quality,
 * room and subject from the launching intent and installs default options: server, trainer
 * identity and feature flags. It then lets the base class do its own setup and joins the room with
 * per-room options. The call ends through the back button after a confirmation, or through the
 * SDK's conference-terminated callback. Both paths show a toast, pass liveSessionId to
 * TrainerBO.endLiveSession, set RESULT_OK and finish.
 */
package com.elsaro.trainerapp.view.dashboard.videocall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import app.common.TrainerPrefs;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetUserInfo;

public class VideoCallInitiatorActivity extends JitsiMeetActivity {

    /**
     * Both are overwritten in initialize from intent extras; liveSessionId becomes null when the
     * "liveSessionId" extra is absent and is passed to endLiveSession as it is.
     */
    public String liveSessionId = "";
    public String videoQuality = "";

    /**
     * The request code identifying requests for the permission to draw on top of other apps.
     */
    public static final int OVERLAY_PERMISSION_REQUEST_CODE
            = (int) (Math.random() * Short.MAX_VALUE);

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        // Only the overlay request's result on API 23 or later, with a target SDK of 23 or later,
        // is handled here. If drawing over other apps is still not allowed, the activity throws a
        // RuntimeException; otherwise setup is run again through initialize. Every other result
        // goes to the SDK base class.
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getApplicationInfo().targetSdkVersion
                >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                throw new RuntimeException("Overlay permission is required when running in Debug mode.");
            } else {
                initialize();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void initialize() {

        liveSessionId = getIntent().getStringExtra("liveSessionId");
        // Without a "videoQuality" extra the quality defaults to "480"; the value is passed on as
        // the "resolution" feature flag.
        videoQuality = getIntent().getStringExtra("videoQuality")!=null?getIntent().getStringExtra("videoQuality"):"480";
        URL serverURL;
        try
        {
            // Same rule as the other video screen: a null or empty configured address uses the
            // fixed default server, while a malformed one throws a RuntimeException and stops
            // setup.
            if(AppApplication.videoServerUrl!=null && !AppApplication.videoServerUrl.equalsIgnoreCase(""))
                serverURL = new URL(AppApplication.videoServerUrl);
            else {
                serverURL = new URL("https://meet.jit.si");
            }
        }
        catch(MalformedURLException e)
        {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }

        Bundle person = new Bundle();
        person.putString("displayName",TrainerPrefs.getInstance().getString("TRAINER_FIRST_NAME","no"));
        person.putString("avatarURL",TrainerPrefs.getInstance().getString("TRAINER_PROFILE_PIC",""));
        JitsiMeetUserInfo profile = new JitsiMeetUserInfo(person);

        // These become the defaults for every join. Recording is enabled here, while
        // picture-in-picture, invites, meeting passwords and call integration are disabled.
        JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions.Builder()
                .setServerURL(serverURL)
                .setWelcomePageEnabled(false)
                .setUserInfo(profile)
                .setFeatureFlag("invite.enabled", false)
                .setFeatureFlag("meeting-password.enabled", false)
                .setFeatureFlag("recording.enabled", true)
                .setFeatureFlag("pip.enabled", false)
                .setFeatureFlag("call-integration.enabled", false)
                .setFeatureFlag("resolution", videoQuality)
                .build();

        JitsiMeet.setDefaultConferenceOptions(options);

        super.initialize();

        // Room and subject are given per join after the base setup; a missing "subject" extra
        // becomes a single space, and picture-in-picture is disabled again at this level.
        JitsiMeetConferenceOptions customOptions
                = new JitsiMeetConferenceOptions.Builder()
                .setRoom(getIntent().getStringExtra("roomName"))
                .setSubject(getIntent().getStringExtra("subject") == null ? " " : getIntent().getStringExtra("subject"))
                .setFeatureFlag("pip.enabled",false)
                .build();

        join(customOptions);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed () {
        // Back does not leave the call directly. The positive button ends the live session and
        // closes the screen, while any other button only dismisses the dialog and keeps the call
        // running.
        UiHelper.showOptionsConfirmDialog(this, "Do you want to end this session?", "Alert"
                , "Yes", "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int in) {
                        switch (in) {
                            case DialogInterface.BUTTON_POSITIVE:
                                String message = "Video call has ended";
                                UiHelper.showSuccessToast(VideoCallInitiatorActivity.this,message);
                                new TrainerBO(VideoCallInitiatorActivity.this).endLiveSession(liveSessionId);
                                new Intent();
                                setResult(RESULT_OK);
                                finish();
                                break;

                            default:
                                dialog.dismiss();
                                break;
                        }
                    }
                }, true, false);
    }

    @Override
    public void onConferenceTerminated(Map<String, Object> extraData){
        Log.d(TAG, "Conference terminated: " + extraData);
        String message = "Video call has ended";
        UiHelper.showSuccessToast(VideoCallInitiatorActivity.this,message);
        new TrainerBO(VideoCallInitiatorActivity.this).endLiveSession(liveSessionId);
        new Intent();
        setResult(RESULT_OK);
        finish();
    }


}
