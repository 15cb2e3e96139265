// Stand-in for the chat SDK's CoreHandler (ChatSDK.core()): the users known to this device and the signed-in one,
// kept in memory.
package sdk.chat.core.handlers;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Completable;
import sdk.chat.core.dao.User;

public class CoreHandler {
    final Map<String, User> users = new LinkedHashMap<>();
    private User currentUser;

    public CoreHandler() {
        // the clients who signed into chat from the client app, under the names it gave (their ChatId in stubs/backend/data*.json)
        getUserNowForEntityID("chat-101").setName("Ravi");
        getUserNowForEntityID("chat-103").setName("Sana");
    }

    public User currentUser() {
        return currentUser;
    }

    void setCurrentUser(User user) {
        currentUser = user;
        if (user != null) {
            users.put(user.getEntityID(), user);
        }
    }

    /** Stores the current user's name, avatar and meta values. */
    public Completable pushUser() {
        return Completable.fromAction(() -> {
            if (currentUser == null) {
                throw new IllegalStateException("No user is signed in to chat");
            }
            users.put(currentUser.getEntityID(), currentUser);
        });
    }

    /** The user with this entity id, created on first use. */
    public User getUserNowForEntityID(String entityID) {
        User user = users.get(entityID);
        if (user == null) {
            user = new User(entityID);
            users.put(entityID, user);
        }
        return user;
    }
}
