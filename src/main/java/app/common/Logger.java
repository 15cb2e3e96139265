package app.common;

import android.util.Log;

/**
 * Debug log of the whole app. Nothing is written until AppApplication sets enabled.
 */
public class Logger {

    public static boolean enabled = false;
    public static final String TAG = "TRAINER APP:";

    public static void log(String message) {
        if (enabled) Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        if (enabled) Log.e(TAG, String.valueOf(message));
    }
}
