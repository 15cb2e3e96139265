// Stand-in for the chat SDK's Thread entity (sdk.chat.core.dao): a conversation kept in memory.
package sdk.chat.core.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sdk.chat.core.session.ChatSDK;

public class Thread {
    private final Long id;
    private final String entityID;
    private final String name;
    private final int type;
    private final List<User> users = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private boolean deleted;

    public Thread(Long id, String entityID, String name, int type, List<User> users) {
        this.id = id;
        this.entityID = entityID;
        this.name = name;
        this.type = type;
        this.users.addAll(users);
    }

    public Long getId() {
        return id;
    }

    public String getEntityID() {
        return entityID;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<User> getUsers() {
        return Collections.unmodifiableList(users);
    }

    public boolean containsUser(User user) {
        if (user == null) {
            return false;
        }
        for (User u : users) {
            if (u.getEntityID().equals(user.getEntityID())) {
                return true;
            }
        }
        return false;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public List<Message> getMessages() {
        return Collections.unmodifiableList(messages);
    }

    public void addMessage(Message message) {
        messages.add(message);
    }

    /** Messages from others that the current user has not read yet. */
    public int getUnreadMessagesCount() {
        User me = ChatSDK.currentUser();
        int count = 0;
        for (Message m : messages) {
            if (me == null || !m.readBy.contains(me.getEntityID())) {
                count++;
            }
        }
        return count;
    }

    /** Marks every message read by the current user. */
    public void markRead() {
        User me = ChatSDK.currentUser();
        if (me != null) {
            for (Message m : messages) {
                m.readBy.add(me.getEntityID());
            }
        }
    }
}
