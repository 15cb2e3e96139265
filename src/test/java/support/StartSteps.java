package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.List;

import app.common.AppConstants;
import app.common.TrainerPrefs;

/**
 * Steps the start and account tests share: a fresh install, the prefs of the shipped account after sign-in, a lost
 * network, a dialog's input and the SMS code that the phone verification stand-in logs.
 */
public final class StartSteps {

    private StartSteps() {
    }

    /**
     * A device that never ran the app: no prefs (they outlive a test in TrainerPrefs' statics), no gym chosen, and a new
     * process's event bus (the activities of earlier tests are never stopped, so they would still get its events).
     */
    public static void freshInstall() {
        TrainerPrefs.prefsEditor.clear().commit();
        AppConstants.selectedGymId = "";
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Trainer user 1 signed in (walkthrough seen); with the gym's payload when a gym was chosen, else none. */
    public static void signedIn(boolean gymChosen) {
        TrainerPrefs prefs = TrainerPrefs.getInstance();
        prefs.saveBoolean(TrainerPrefs.walkThruDoneKey, true);
        prefs.saveBoolean(TrainerPrefs.trainerLoggedInKey, true);
        prefs.saveString(TrainerPrefs.trainerUserIdKey, "1");
        prefs.saveString(TrainerPrefs.trainerIdKey, "11");
        prefs.saveString(TrainerPrefs.firstNameKey, "Asha");
        if (gymChosen) prefs.saveString(TrainerPrefs.gymSelectKey, "gym-core-1");
    }

    /** Turns the device's network off or on. */
    public static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) shadowOf(manager).setActiveNetworkInfo(null);
        else shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The first view of the type in a view tree (a dialog's input), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The code the phone verification stand-in wrote to the log in place of the SMS. */
    public static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String message = logs.get(logs.size() - 1).msg;
        return message.substring(message.lastIndexOf(' ') + 1);
    }
}
