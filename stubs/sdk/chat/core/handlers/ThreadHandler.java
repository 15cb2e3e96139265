// Stand-in for the chat SDK's ThreadHandler (ChatSDK.thread()): conversations and their messages kept in memory.
package sdk.chat.core.handlers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.Completable;
import io.reactivex.Single;
import sdk.chat.core.dao.Message;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;

public class ThreadHandler {
    private final CoreHandler core;
    final List<Thread> threads = new ArrayList<>();

    public ThreadHandler(CoreHandler core) {
        this.core = core;
    }

    /** The threads of the given type that the current user is in; deleted ones only when asked for. */
    public List<Thread> getThreads(int type, boolean allowDeleted) {
        List<Thread> result = new ArrayList<>();
        for (Thread t : threads) {
            if ((t.getType() & type) != 0 && (allowDeleted || !t.isDeleted()) && t.containsUser(core.currentUser())) {
                result.add(t);
            }
        }
        return result;
    }

    /** A new thread between the given users and the current user: one-to-one for two users, a group otherwise. */
    public Single<Thread> createThread(String name, User... users) {
        return Single.fromCallable(() -> {
            User me = core.currentUser();
            if (me == null) {
                throw new IllegalStateException("No user is signed in to chat");
            }
            List<User> members = new ArrayList<>();
            members.add(me);
            for (User u : users) {
                if (u != null && !u.getEntityID().equals(me.getEntityID()) && !members.contains(u)) {
                    members.add(u);
                }
            }
            if (members.size() < 2) {
                throw new IllegalArgumentException("A thread needs another user");
            }
            int type = members.size() == 2 ? ThreadType.Private1to1 : ThreadType.PrivateGroup;
            Thread thread = new Thread((long) threads.size() + 1, UUID.randomUUID().toString(), name, type, members);
            threads.add(thread);
            return thread;
        });
    }

    public Completable sendMessageWithText(String text, Thread thread) {
        return Completable.fromAction(() -> {
            if (core.currentUser() == null || !thread.containsUser(core.currentUser())) {
                throw new IllegalStateException("Not a member of this thread");
            }
            thread.addMessage(new Message(core.currentUser(), text));
        });
    }
}
