// Stand-in for the chat SDK's intent keys (sdk.chat.core.dao): the extra that names the thread a chat screen opens.
package sdk.chat.core.dao;

public class Keys {
    public static final String IntentKeyThreadEntityID = "thread_entity_id";
}
