/*
 * Checks the join screen: pressing Join with an empty room name keeps the screen open, while a
 * typed room name starts the Jitsi Meet conference activity for that room and finishes the join
 * screen.
 */
package com.elsaro.trainerapp.view.dashboard.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ydl.fitsculpturetrainer.R;

import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import support.BackendTestRunner;

@RunWith(BackendTestRunner.class)
public class VideoCallActivityTest {

    @Test
    public void aRoomTypedInTheJoinScreenIsJoined() {
        VideoCallActivity join = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
        EditText name = join.findViewById(R.id.conferenceName);
        // Index 2 depends on Join being the third child of the name field's parent, so reordering
        // that layout breaks the lookup.
        View joinButton = ((ViewGroup) name.getParent()).getChildAt(2); // Join, wired to onButtonClick in the layout
        // First press with the field still empty: the screen must not finish.
        joinButton.performClick();
        assertFalse(join.isFinishing());
        name.setText("trainer-11-1500");
        joinButton.performClick();
        Intent conference = shadowOf(join).getNextStartedActivity();
        assertEquals(JitsiMeetActivity.class.getName(), conference.getComponent().getClassName());
        // The conference activity is built from the captured intent, since Robolectric records
        // started activities instead of launching them.
        JitsiMeetActivity room = Robolectric.buildActivity(JitsiMeetActivity.class, conference).setup().get();
        assertTrue(BackendTestRunner.texts(room.findViewById(android.R.id.content)).contains("Room trainer-11-1500 on https://meet.jit.si"));
        assertTrue(join.isFinishing());
    }
}
