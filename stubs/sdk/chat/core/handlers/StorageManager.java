// Stand-in for the chat SDK's local store (ChatSDK.db()): looks users and threads up in the in-memory handlers.
package sdk.chat.core.handlers;

import io.reactivex.Single;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;

public class StorageManager {
    private final CoreHandler core;
    private final ThreadHandler threads;

    public StorageManager(CoreHandler core, ThreadHandler threads) {
        this.core = core;
        this.threads = threads;
    }

    public Thread fetchThreadWithID(Long id) {
        for (Thread t : threads.threads) {
            if (t.getId().equals(id)) {
                return t;
            }
        }
        return null;
    }

    public Thread fetchThreadWithEntityID(String entityID) {
        for (Thread t : threads.threads) {
            if (t.getEntityID().equals(entityID)) {
                return t;
            }
        }
        return null;
    }

    /**
     * An unknown entity id gets a new, empty user on the spot; nothing is loaded from a server as
     * the real store does.
     */
    public Single<User> fetchUserWithEntityIDAsync(String entityID) {
        return Single.fromCallable(() -> core.getUserNowForEntityID(entityID));
    }
}
