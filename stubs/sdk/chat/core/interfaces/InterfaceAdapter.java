// Stand-in for the chat SDK's InterfaceAdapter (ChatSDK.ui()): opens the app's own chat list and chat screens.
package sdk.chat.core.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk.chat.core.dao.Keys;

public class InterfaceAdapter {
    private final List<String> tabs = new ArrayList<>(Arrays.asList("Conversations", "Public rooms", "Contacts"));
    private Class<? extends Activity> mainActivity;
    private Class<? extends Activity> chatActivity;

    /**
     * Only drops a name from this list; no tab screen is built from it here, unlike the real SDK,
     * which removes the tab from its main screen.
     */
    public void removeTab(int index) {
        if (index >= 0 && index < tabs.size()) {
            tabs.remove(index);
        }
    }

    public void setMainActivity(Class<? extends Activity> activity) {
        mainActivity = activity;
    }

    public void setChatActivity(Class<? extends Activity> activity) {
        chatActivity = activity;
    }

    public void startMainActivity(Context context) {
        start(context, new Intent(context, mainActivity));
    }

    public void startChatActivityForID(Context context, String threadEntityID) {
        start(context, new Intent(context, chatActivity).putExtra(Keys.IntentKeyThreadEntityID, threadEntityID));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
