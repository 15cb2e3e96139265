// Stand-in for the chat SDK's Firebase sign-in UI module: keeps the sign-in providers it is given.
package sdk.chat.firebase.ui;

import java.util.Arrays;
import java.util.List;

import sdk.chat.core.module.Module;

public class FirebaseUIModule implements Module {
    public List<String> providers;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final FirebaseUIModule module = new FirebaseUIModule();

        public Builder setProviders(String... providers) {
            module.providers = Arrays.asList(providers);
            return this;
        }

        public FirebaseUIModule build() {
            return module;
        }
    }
}
