// Stand-in for the chat SDK's Firebase push module: no push service can be reached here, so it does nothing.
package sdk.chat.firebase.push;

import sdk.chat.core.module.Module;

public class FirebasePushModule implements Module {
    private static final FirebasePushModule instance = new FirebasePushModule();

    public static FirebasePushModule shared() {
        return instance;
    }
}
