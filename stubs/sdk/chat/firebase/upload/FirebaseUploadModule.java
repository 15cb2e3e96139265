// Stand-in for the chat SDK's Firebase file-upload module: no storage service can be reached here, so it does
// nothing.
package sdk.chat.firebase.upload;

import sdk.chat.core.module.Module;

public class FirebaseUploadModule implements Module {
    private static final FirebaseUploadModule instance = new FirebaseUploadModule();

    public static FirebaseUploadModule shared() {
        return instance;
    }
}
