// Stand-in for the chat SDK's Message entity (sdk.chat.core.dao), kept in memory.
package sdk.chat.core.dao;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Message {
    private final User sender;
    private final String text;
    private final Date date = new Date();
    final Set<String> readBy = new HashSet<>();

    public Message(User sender, String text) {
        this.sender = sender;
        this.text = text;
        if (sender != null) {
            readBy.add(sender.getEntityID());
        }
    }

    public User getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }
}
