package support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.TrainerPrefs;

/** Steps the clients tests share: a signed-in trainer at the shipped gym, and a list's rows. */
public final class ClientsSteps {

    private ClientsSteps() {
    }

    /** The prefs the shipped trainer (user 1, trainer 11) has once signed in at Core Fitness Studio. */
    public static void signIn() {
        TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerUserIdKey, "1");
        TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerIdKey, "11");
    }

    /** The rows of a server table whose key holds the value. */
    public static java.util.List<java.util.Map<String, Object>> where(String table, String key, String value) {
        java.util.List<java.util.Map<String, Object>> rows = new java.util.ArrayList<>();
        for (java.util.Map<String, Object> r : backend.TestServer.get().table(table)) if (value.equals(String.valueOf(r.get(key)))) rows.add(r);
        return rows;
    }

    /** Lets replies arrive until the latest dialog (not a progress one) shows the message; that dialog. */
    public static android.app.AlertDialog dialog(String message) {
        BackendTestRunner.idleUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null && message.equals(String.valueOf(
                org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        org.junit.Assert.assertEquals(message, String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage()));
        return dialog;
    }

    /** The first text field in a view tree (a dialog's input). */
    public static android.widget.EditText editText(View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the list out and returns its rows' texts, one per row. */
    public static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) rows.append('[').append(BackendTestRunner.texts(list.getChildAt(i))).append(']');
        return rows.toString();
    }
}
