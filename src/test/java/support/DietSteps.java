package support;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.Map;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.robolectric.shadows.ShadowAlertDialog;

import backend.TestServer;

/** Steps the diet plan, meal, food and recipe tests share. */
public final class DietSteps {

    private DietSteps() {
    }

    /** Trainer user 1 (trainer 11 at gym-core-1), signed in. */
    public static void signIn() {
        PlansSteps.signIn();
    }

    /**
     * Opens a screen as its starter does, with the extras (key, value, ...). Its window is not laid out: under
     * Robolectric a loaded font's style reads as its weight (700), which the meal rows' StyleSpan can't measure.
     */
    public static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume().get();
    }

    /** Lays a list out (tall enough for its rows) and returns its row at the position, or null. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The row of a list at the position, bound by its adapter but not laid out (for rows with styled text), or null. */
    @SuppressWarnings("unchecked")
    public static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        if (adapter == null || position >= adapter.getItemCount()) return null;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row the server holds in a table whose key has the value, or null. */
    public static Map<String, Object> held(String table, String key, String value) {
        for (Map<String, Object> row : TestServer.get().table(table)) {
            if (value.equals(String.valueOf(row.get(key)))) return row;
        }
        return null;
    }

    /** The message of the latest dialog but a progress one, after pressing its button (a DialogInterface.BUTTON_ value, 0 for none). */
    public static String answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || dialog instanceof android.app.ProgressDialog) return null;
        String message = org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
        if (button != 0) dialog.getButton(button).performClick();
        return message;
    }

    /** The view of the dialog fragment shown last on a screen. */
    public static View dialog(androidx.fragment.app.FragmentActivity activity) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        java.util.List<androidx.fragment.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1).getView();
    }

    /** Opens an option list by the view and picks the option with the label. */
    public static void choose(androidx.fragment.app.FragmentActivity activity, int opener, String label) {
        choose(activity, activity.findViewById(opener), label);
    }

    /** Opens an option list by the view (of the screen or of a dialog) and picks the option with the label. */
    public static void choose(androidx.fragment.app.FragmentActivity activity, View opener, String label) {
        opener.performClick();
        // a list whose options are still loading opens when they arrive
        BackendTestRunner.idleUntil(() -> dialog(activity) != null && dialog(activity).findViewById(com.ydl.fitsculpturetrainer.R.id.recyclerviewCustom) != null);
        RecyclerView list = dialog(activity).findViewById(com.ydl.fitsculpturetrainer.R.id.recyclerviewCustom);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.widget.TextView value = row(list, i).findViewById(com.ydl.fitsculpturetrainer.R.id.txtValue);
            if (value.getText().toString().equals(label)) {
                value.performClick();
                return;
            }
        }
        throw new AssertionError("No option " + label);
    }

    /** Types a note into the note dialog shown last and saves it. */
    public static void note(androidx.fragment.app.FragmentActivity activity, String text) {
        View dialog = dialog(activity);
        ((android.widget.EditText) dialog.findViewById(com.ydl.fitsculpturetrainer.R.id.etOptionValue)).setText(text);
        dialog.findViewById(com.ydl.fitsculpturetrainer.R.id.txtSave).performClick();
    }

    /** Opens the popup menu by the view and picks its item. */
    public static void menu(View opener, int item) {
        opener.performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }
}
