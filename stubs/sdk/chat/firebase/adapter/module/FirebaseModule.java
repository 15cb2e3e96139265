// Stand-in for the chat SDK's Firebase backend module: Firebase can't be reached here, so the module only keeps its
// settings and the chat data stays in the in-memory handlers of ChatSDK.
package sdk.chat.firebase.adapter.module;

import sdk.chat.core.module.Module;

public class FirebaseModule implements Module {
    public String firebaseRootPath;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final FirebaseModule module = new FirebaseModule();

        public Builder setFirebaseRootPath(String path) {
            module.firebaseRootPath = path;
            return this;
        }

        public FirebaseModule build() {
            return module;
        }
    }
}
