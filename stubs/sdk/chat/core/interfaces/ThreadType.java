// Stand-in for the chat SDK's ThreadType flags (sdk.chat.core.interfaces).
package sdk.chat.core.interfaces;

public interface ThreadType {
    int PrivateGroup = 0x1;
    int Private1to1 = 0x2;
}
