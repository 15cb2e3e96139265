package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.ydl.fitsculpturetrainer.R;

import org.robolectric.Robolectric;

import app.common.TrainerPrefs;

/** Steps the home area's tests share: the prefs a signed-in trainer of the shipped account has, and the home screen. */
public final class HomeSteps {

    private HomeSteps() {
    }

    /** Trainer user 1 (trainer 11 at gym-core-1), signed in with a stored push token. */
    public static void signIn() {
        PlansSteps.signIn();
        TrainerPrefs prefs = TrainerPrefs.getInstance();
        prefs.saveString(TrainerPrefs.firstNameKey, "Asha");
        prefs.saveString(TrainerPrefs.trainerNameKey, "Asha Rao");
        prefs.saveString(TrainerPrefs.deviceTokenKey, "device-1");
    }

    /** Opens the Settings tab of the home page and taps the row with the title; returns the screen it starts. */
    public static Intent settingsRow(AppHomePageActivity home, String title) {
        home.bottomNav.setSelectedItemId(R.id.settings);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = home.settingsFragment.getView().findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (BackendTestRunner.texts(rows.getChildAt(i)).equals(title)) rows.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The home page of a signed-in trainer, once the dashboard has loaded. */
    public static AppHomePageActivity home() {
        signIn();
        AppHomePageActivity activity = Robolectric.buildActivity(AppHomePageActivity.class).setup().get();
        BackendTestRunner.idleUntil(() -> activity.homeFragment != null && activity.homeFragment.homeScreenData != null
                && activity.homeFragment.appointmentsData != null);
        return activity;
    }
}
