// Stand-in for the chat SDK's Module interface (sdk.chat.core.module): what ChatSDK's module builder accepts.
package sdk.chat.core.module;

public interface Module {
}
