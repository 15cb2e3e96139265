// Stand-in for the Jitsi Meet SDK's JitsiMeetActivity (the SDK is not served, and no video service can be reached
// here): a plain screen that shows the room it joined on which server and as whom, with a button to leave; leaving
// or going back ends the conference through onConferenceTerminated.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class JitsiMeetActivity extends FragmentActivity {
    protected static final String TAG = JitsiMeetActivity.class.getSimpleName();
    private static final String EXTRA_ROOM = "room";
    private static final String EXTRA_SUBJECT = "subject";

    private TextView roomText;
    private JitsiMeetConferenceOptions conference;

    /**
     * Only the room and subject travel to the activity; the SDK passes the whole options, so a
     * server, user info or feature flags given here are lost, though join still applies
     * JitsiMeet's defaults.
     */
    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        Intent intent = new Intent(context, JitsiMeetActivity.class)
                .putExtra(EXTRA_ROOM, options.getRoom())
                .putExtra(EXTRA_SUBJECT, options.getSubject());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        roomText = new TextView(this);
        roomText.setGravity(Gravity.CENTER);
        Button leave = new Button(this);
        leave.setText("Leave");
        leave.setOnClickListener(v -> leave());
        layout.addView(roomText);
        layout.addView(leave);
        setContentView(layout);
        initialize();
    }

    protected void initialize() {
        if (getIntent().hasExtra(EXTRA_ROOM)) {
            join(new JitsiMeetConferenceOptions.Builder()
                    .setRoom(getIntent().getStringExtra(EXTRA_ROOM))
                    .setSubject(getIntent().getStringExtra(EXTRA_SUBJECT))
                    .build());
        }
    }

    public void join(JitsiMeetConferenceOptions options) {
        if (options == null) {
            return;
        }
        conference = options.withDefaults(JitsiMeet.getDefaultConferenceOptions());
        if (conference.getRoom() == null || conference.getRoom().isEmpty()) {
            Log.w(TAG, "No room to join");
            roomText.setText("No room to join");
            return;
        }
        String name = conference.getUserInfo() == null ? null : conference.getUserInfo().getDisplayName();
        roomText.setText((conference.getSubject() != null ? conference.getSubject().trim() + "\n" : "")
                + "Room " + conference.getRoom()
                + (conference.getServerURL() != null ? " on " + conference.getServerURL() : "")
                + (name != null ? "\nas " + name : ""));
    }

    /**
     * Ends without any server call; the SDK hangs up the conference and reports its end later.
     */
    public void leave() {
        Map<String, Object> data = new HashMap<>();
        if (conference != null) {
            data.put("url", (conference.getServerURL() != null ? conference.getServerURL() + "/" : "") + conference.getRoom());
        }
        onConferenceTerminated(data);
    }

    protected void onConferenceTerminated(Map<String, Object> extraData) {
        finish();
    }

    @Override
    public void onBackPressed() {
        leave();
    }
}
