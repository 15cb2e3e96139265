// Stand-in for the chat SDK's AuthenticationHandler (ChatSDK.auth()): accounts kept in memory; the first sign-in
// with a username registers it, later ones must give the same password.
package sdk.chat.core.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Completable;
import sdk.chat.core.dao.User;
import sdk.chat.core.types.AccountDetails;

public class AuthenticationHandler {
    private final CoreHandler core;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> entityIDs = new HashMap<>();

    public AuthenticationHandler(CoreHandler core) {
        this.core = core;
    }

    public Completable authenticate(AccountDetails details) {
        return Completable.fromAction(() -> {
            if (details == null || details.username == null || details.username.isEmpty()
                    || details.password == null || details.password.isEmpty()) {
                throw new IllegalArgumentException("Username and password are required");
            }
            String known = passwords.get(details.username);
            if (known != null && !known.equals(details.password)) {
                throw new IllegalArgumentException("Wrong password for " + details.username);
            }
            // Accounts live only in these maps, so they are lost when the process ends, unlike the
            // real SDK, whose accounts persist in Firebase Authentication.
            passwords.put(details.username, details.password);
            String entityID = entityIDs.get(details.username);
            if (entityID == null) {
                entityID = UUID.randomUUID().toString();
                entityIDs.put(details.username, entityID);
            }
            User user = core.getUserNowForEntityID(entityID);
            core.setCurrentUser(user);
        });
    }

    public Completable logout() {
        return Completable.fromAction(() -> core.setCurrentUser(null));
    }
}
