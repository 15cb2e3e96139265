// Stand-in for the chat SDK's ChatSDK (sdk.chat.core.session), which no registry serves: the same entry
// points, backed by the in-memory handlers beside it instead of a Firebase backend.
package sdk.chat.core.session;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sdk.chat.core.dao.User;
import sdk.chat.core.handlers.AuthenticationHandler;
import sdk.chat.core.handlers.CoreHandler;
import sdk.chat.core.handlers.StorageManager;
import sdk.chat.core.handlers.ThreadHandler;
import sdk.chat.core.interfaces.InterfaceAdapter;
import sdk.chat.core.module.Module;

public class ChatSDK {

    private static final ChatSDK shared = new ChatSDK();

    private final CoreHandler core = new CoreHandler();
    private final AuthenticationHandler auth = new AuthenticationHandler(core);
    private final ThreadHandler thread = new ThreadHandler(core);
    private final StorageManager db = new StorageManager(core, thread);
    private final InterfaceAdapter ui = new InterfaceAdapter();
    private final List<Module> modules = new ArrayList<>();
    private Builder config;
    private Context context;
    private String identifier;

    public static ChatSDK shared() {
        return shared;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static CoreHandler core() {
        return shared.core;
    }

    public static AuthenticationHandler auth() {
        return shared.auth;
    }

    public static ThreadHandler thread() {
        return shared.thread;
    }

    public static StorageManager db() {
        return shared.db;
    }

    public static InterfaceAdapter ui() {
        return shared.ui;
    }

    public static User currentUser() {
        return shared.core.currentUser();
    }

    public static Context ctx() {
        return shared.context;
    }

    /** Keeps the modules and the settings, and binds the SDK to the application context. */
    public void activate(Context context, String identifier) throws Exception {
        // Only the context and identifier are stored; the collected modules are never started
        // here, whereas the real activate sets up each module and its backend.
        if (context == null) {
            throw new Exception("Context is null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.identifier = identifier;
    }

    /** The SDK settings. */
    public static class Builder {
        public int pushNotificationColor;
        public int pushNotificationImageDefaultResourceId;
        public int logoDrawableResourceID;
        public long publicChatRoomLifetimeMinutes;
        public boolean replyFromNotificationEnabled = true;
        public boolean inboundPushHandlingEnabled = true;
        public boolean clientPushEnabled;

        public Builder setPushNotificationColor(int color) {
            pushNotificationColor = color;
            return this;
        }

        public Builder setPushNotificationImageDefaultResourceId(int resourceId) {
            pushNotificationImageDefaultResourceId = resourceId;
            return this;
        }

        public Builder setLogoDrawableResourceID(int resourceId) {
            logoDrawableResourceID = resourceId;
            return this;
        }

        public Builder setPublicChatRoomLifetimeMinutes(long minutes) {
            publicChatRoomLifetimeMinutes = minutes;
            return this;
        }

        public Builder setReplyFromNotificationEnabled(boolean enabled) {
            replyFromNotificationEnabled = enabled;
            return this;
        }

        public Builder setInboundPushHandlingEnabled(boolean enabled) {
            inboundPushHandlingEnabled = enabled;
            return this;
        }

        public Builder setClientPushEnabled(boolean enabled) {
            clientPushEnabled = enabled;
            return this;
        }

        public ModuleBuilder build() {
            shared.config = this;
            return new ModuleBuilder();
        }
    }

    /** Collects the modules; build() hands back the SDK to activate. */
    public static class ModuleBuilder {
        public ModuleBuilder addModule(Module module) {
            shared.modules.add(module);
            return this;
        }

        public ChatSDK build() {
            return shared;
        }
    }
}
