// Stand-in for the chat SDK's User entity (sdk.chat.core.dao), kept in memory.
package sdk.chat.core.dao;

import java.util.HashMap;
import java.util.Map;

public class User {
    private final String entityID;
    private String name;
    private String avatarURL;
    private final Map<String, String> meta = new HashMap<>();

    public User(String entityID) {
        this.entityID = entityID;
    }

    public String getEntityID() {
        return entityID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getMetaValue(String key) {
        return meta.get(key);
    }

    /**
     * Kept only in this map; no server ever receives it, unlike the real SDK, which uploads it on
     * pushUser.
     */
    public void setMetaValue(String key, String value) {
        meta.put(key, value);
    }
}
