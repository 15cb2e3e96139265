// Stand-in for the chat SDK's UI module: keeps the chat screens' settings; the screens themselves are the app's own.
package sdk.chat.ui.module;

import sdk.chat.core.module.Module;

/**
 * builder() and config() return the same static Config, so setter calls change what later config()
 * calls read, while build() returns a new, empty UIModule that holds none of those settings.
 */
public class UIModule implements Module {
    private static final Config config = new Config();

    public static Config builder() {
        return config;
    }

    public static Config config() {
        return config;
    }

    public static class Config {
        public int theme;
        public boolean publicRoomCreationEnabled = true;
        public boolean publicRoomsEnabled = true;
        public boolean saveImagesToDirectoryEnabled;
        public boolean allowBackPressFromMainActivity;
        public boolean showAvatarInChatView = true;
        public boolean imageCroppingEnabled = true;

        public Config setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Config setPublicRoomCreationEnabled(boolean enabled) {
            publicRoomCreationEnabled = enabled;
            return this;
        }

        public Config setPublicRoomsEnabled(boolean enabled) {
            publicRoomsEnabled = enabled;
            return this;
        }

        public Config setSaveImagesToDirectoryEnabled(boolean enabled) {
            saveImagesToDirectoryEnabled = enabled;
            return this;
        }

        public Config setAllowBackPressFromMainActivity(boolean allowed) {
            allowBackPressFromMainActivity = allowed;
            return this;
        }

        public Config setShowAvatarInChatView(boolean show) {
            showAvatarInChatView = show;
            return this;
        }

        public Config setImageCroppingEnabled(boolean enabled) {
            imageCroppingEnabled = enabled;
            return this;
        }

        public UIModule build() {
            return new UIModule();
        }
    }
}
