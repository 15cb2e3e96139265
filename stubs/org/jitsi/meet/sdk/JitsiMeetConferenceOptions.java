// Stand-in for the Jitsi Meet SDK's JitsiMeetConferenceOptions (the SDK is not served): the server, room, subject,
// user and feature flags of a conference; values not set come from JitsiMeet's defaults.
package org.jitsi.meet.sdk;

import android.os.Bundle;

import java.net.URL;

public class JitsiMeetConferenceOptions {
    URL serverURL;
    String room;
    String subject;
    JitsiMeetUserInfo userInfo;
    Boolean welcomePageEnabled;
    final Bundle featureFlags = new Bundle();

    public URL getServerURL() {
        return serverURL;
    }

    public String getRoom() {
        return room;
    }

    public String getSubject() {
        return subject;
    }

    public JitsiMeetUserInfo getUserInfo() {
        return userInfo;
    }

    public Bundle getFeatureFlags() {
        return featureFlags;
    }

    /** These options with the defaults filling what they leave unset. */
    JitsiMeetConferenceOptions withDefaults(JitsiMeetConferenceOptions defaults) {
        if (defaults == null) {
            return this;
        }
        JitsiMeetConferenceOptions merged = new JitsiMeetConferenceOptions();
        merged.serverURL = serverURL != null ? serverURL : defaults.serverURL;
        merged.room = room != null ? room : defaults.room;
        merged.subject = subject != null ? subject : defaults.subject;
        merged.userInfo = userInfo != null ? userInfo : defaults.userInfo;
        merged.welcomePageEnabled = welcomePageEnabled != null ? welcomePageEnabled : defaults.welcomePageEnabled;
        merged.featureFlags.putAll(defaults.featureFlags);
        merged.featureFlags.putAll(featureFlags);
        return merged;
    }

    public static class Builder {
        private final JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions();

        public Builder setServerURL(URL url) {
            options.serverURL = url;
            return this;
        }

        public Builder setRoom(String room) {
            options.room = room;
            return this;
        }

        public Builder setSubject(String subject) {
            options.subject = subject;
            return this;
        }

        public Builder setUserInfo(JitsiMeetUserInfo userInfo) {
            options.userInfo = userInfo;
            return this;
        }

        public Builder setWelcomePageEnabled(boolean enabled) {
            options.welcomePageEnabled = enabled;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            options.featureFlags.putBoolean(flag, value);
            return this;
        }

        public Builder setFeatureFlag(String flag, String value) {
            options.featureFlags.putString(flag, value);
            return this;
        }

        /**
         * Returns the builder's own instance, so setters called after build still change it; the
         * SDK's build makes a new options object.
         */
        public JitsiMeetConferenceOptions build() {
            return options;
        }
    }
}
