package support;

import android.app.Activity;
import android.content.Intent;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ydl.fitsculpturetrainer.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import app.common.TrainerPrefs;

/** Steps the trainer profile and workout plan tests share. */
public final class PlansSteps {

    private PlansSteps() {
    }

    /** Trainer user 1 (trainer 11 at gym-core-1), signed in. */
    public static void signIn() {
        TrainerPrefs prefs = TrainerPrefs.getInstance();
        prefs.saveString(TrainerPrefs.trainerUserIdKey, "1");
        prefs.saveString(TrainerPrefs.trainerIdKey, "11");
        prefs.saveString(TrainerPrefs.gymSelectKey, "gym-core-1");
    }

    /** Opens a screen as its starter does, with the extras (key, value, ...). */
    public static <T extends Activity> T open(Class<T> screen, String... extras) {
        return start(screen, extras).get();
    }

    /** The same, giving the screen's controller (to pause and stop it as Android does when another screen covers it). */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen, String... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Picks an item of the popup menu shown last. */
    public static void pickMenu(int itemId) {
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
    }

    /** The alert shown last (a confirmation, or the app's custom dialogs). */
    public static AlertDialog dialog() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps a button (AlertDialog.BUTTON_POSITIVE ...) of the alert shown last. */
    public static void answer(int button) {
        View view = dialog().getButton(button);
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The dialog or sheet of the type shown last on the screen. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) found = type.cast(f);
        }
        return found;
    }

    /** The row of an options sheet (or any list) whose texts contain the label. */
    public static View row(ViewGroup list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (BackendTestRunner.texts(list.getChildAt(i)).contains(label)) return list.getChildAt(i);
        }
        throw new AssertionError("No row " + label + " in " + BackendTestRunner.texts(list));
    }

    /** Taps the option of the options sheet shown last. */
    public static void pickOption(FragmentActivity activity, String label) {
        Fragment sheet = shown(activity, app.workout.plan.ui.AddCategoryDialog.class);
        row(sheet.getView().findViewById(R.id.recyclerviewCustom), label).findViewById(R.id.txtValue).performClick();
    }
}
