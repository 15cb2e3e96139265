/*
 * Checks that the host's call screen ends live session 1500 on the server, either through its
 * leave button or through back after confirming. setUp resets the server, signs in, adds a LIVE
 * session row and starts the activity with extras matching that row. Tests keep the same map
 * object that was added to the table, so they see the Status the server writes without reading the
 * table again.
 */
package com.elsaro.trainerapp.view.dashboard.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class VideoCallInitiatorActivityTest {

    Map<String, Object> session;
    VideoCallInitiatorActivity call;

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
        // a session as start-live-session/ holds it
        session = new HashMap<>(Map.of("LiveSessionId", "1500", "TrainerUserId", "1", "TrainerId", "11", "Subject", "Morning HIIT",
                "CustomerUserId", "101", "RoomName", "trainer-11-1500", "Status", "LIVE"));
        TestServer.get().table("LiveSessions").add(session);
        // liveSessionId and roomName must match the row above, which is the session ended on
        // leaving.
        call = Robolectric.buildActivity(VideoCallInitiatorActivity.class, new Intent().putExtra("roomName", "trainer-11-1500")
                .putExtra("subject", "Morning HIIT").putExtra("liveSessionId", "1500").putExtra("videoQuality", "720")).setup().get();
    }

    private Button leaveButton() {
        // The leave button is found by position: the second child of the first view under the
        // content root.
        ViewGroup screen = (ViewGroup) ((ViewGroup) call.findViewById(android.R.id.content)).getChildAt(0);
        return (Button) screen.getChildAt(1);
    }

    @Test
    public void leavingTheHostedSessionEndsIt() {
        String shown = BackendTestRunner.texts(call.findViewById(android.R.id.content));
        // The screen shows the subject, the room and the signed-in user's display name.
        assertTrue(shown, shown.contains("Morning HIIT") && shown.contains("Room trainer-11-1500") && shown.contains("as Asha"));
        leaveButton().performClick();
        BackendTestRunner.idleUntil(() -> "ENDED".equals(session.get("Status")));
        assertEquals("ENDED", session.get("Status"));
        assertTrue(call.isFinishing());
        // Ending the call returns RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(call).getResultCode());
        assertEquals("Video call has ended", BackendTestRunner.toastText());
    }

    @Test
    public void backAsksFirstAndOnlyYesEndsTheSession() {
        call.onBackPressed();
        // Pressing No only dismisses the dialog; idling lets that dismissal run before checking
        // the activity is still open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(call.isFinishing());
        call.onBackPressed();
        // Only Yes ends the session on the server and finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendTestRunner.idleUntil(() -> "ENDED".equals(session.get("Status")));
        assertEquals("ENDED", session.get("Status"));
        assertTrue(call.isFinishing());
    }
}
