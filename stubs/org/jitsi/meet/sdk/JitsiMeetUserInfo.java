// Stand-in for the Jitsi Meet SDK's JitsiMeetUserInfo (the SDK is not served): who joins the room.
package org.jitsi.meet.sdk;

import android.os.Bundle;

public class JitsiMeetUserInfo {
    private final String displayName;
    private final String avatarURL;

    public JitsiMeetUserInfo(Bundle b) {
        displayName = b.getString("displayName");
        avatarURL = b.getString("avatarURL");
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarURL() {
        return avatarURL;
    }
}
