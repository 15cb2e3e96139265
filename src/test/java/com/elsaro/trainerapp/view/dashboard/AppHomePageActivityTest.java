/*
 * Opens the dashboard AppHomePageActivity against the shared test server and checks what it builds
 * from the server's data. Each test resets the server and sets up a fresh, signed-in install
 * through StartSteps. It may then edit rows of the Users, Trainers, Settings or FitnessCenters
 * tables before the screen opens. Afterwards it reads the bottom tabs, the error panel, the
 * dialogs and the next started activity. The home helper serves both success and failure cases,
 * because it stops waiting when either the home fragment exists or the error layout shows.
 */
package com.elsaro.trainerapp.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;
import com.elsaro.trainerapp.view.starter.SplashScreenActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import app.common.TrainerPrefs;
import backend.TestServer;
import support.BackendTestRunner;
import support.StartSteps;

@RunWith(BackendTestRunner.class)
public class AppHomePageActivityTest {

    /**
     * The server is reset before the install steps, so every test starts from the same server
     * rows, which the tests then read with get(0).
     */
    @Before
    public void setUp() {
        TestServer.get().reset();
        StartSteps.freshInstall();
        StartSteps.signedIn(true);
    }

    /**
     * A null intent opens the plain launch. The deep-link test instead passes the intent the
     * splash screen started, to follow that route.
     */
    private static AppHomePageActivity home(Intent intent) {
        AppHomePageActivity activity = Robolectric.buildActivity(AppHomePageActivity.class,
                intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), AppHomePageActivity.class)).setup().get();
        BackendTestRunner.idleUntil(() -> activity.homeFragment != null || activity.errorLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Joins the bottom menu's titles with commas, e.g. "Home,Community,Settings"; an empty menu
     * gives an empty string.
     */
    private static String tabs(AppHomePageActivity activity) {
        Menu menu = activity.bottomNav.getMenu();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) titles.append(i > 0 ? "," : "").append(menu.getItem(i).getTitle());
        return titles.toString();
    }

    @Test
    public void thePushTokenIsRegisteredThenTheTabsAreBuilt() {
        AppHomePageActivity activity = home(null);
        // The token saved on the device must match the one the server stored for the user, which
        // shows that registration ran before the tabs were built.
        String token = TrainerPrefs.getInstance().getString(TrainerPrefs.deviceTokenKey, "");
        assertFalse(token.isEmpty());
        assertEquals(token, TestServer.get().table("Users").get(0).get("DeviceToken"));
        assertEquals("Home,Community,Settings", tabs(activity));
        assertTrue(activity.homeFragment.isVisible());
    }

    @Test
    public void withoutTheCommunityFeatureThereIsNoCommunityTab() {
        // With the trainer's community flag set to "0", the Community item is left out of the
        // menu.
        TestServer.get().table("Trainers").get(0).put("IsCommunityFeatureAllowed", "0");
        assertEquals("Home,Settings", tabs(home(null)));
    }

    @Test
    public void backFromAnotherTabReturnsHomeFirst() {
        AppHomePageActivity activity = home(null);
        activity.bottomNav.setSelectedItemId(R.id.settings);
        // The main looper is idled so the tab switch is applied before fragment visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.settingsFragment.isVisible());
        // The first back press returns to Home without finishing; only a second press, made from
        // Home, finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.homeFragment.isVisible());
        assertFalse(activity.settingsFragment.isVisible());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anotherDevicesTokenOnTheServerLogsThisOneOut() {
        TrainerPrefs.getInstance().saveString(TrainerPrefs.deviceTokenKey, "device-1");
        // While offline, the screen opens on the no-internet panel, and the server still holds
        // this device's token.
        StartSteps.network(false);
        AppHomePageActivity activity = home(null);
        assertEquals("OOPS! No Internet", activity.statusTextView.getText().toString());
        assertEquals("device-1", TestServer.get().table("Users").get(0).get("DeviceToken"));

        // meanwhile the trainer signs in on another device, which registers its own token
        TestServer.get().table("Users").get(0).put("DeviceToken", "device-2");
        // Back online, the retry finds that the server's token differs from the saved one, so it
        // shows the session-expired alert instead of building the tabs.
        StartSteps.network(true);
        activity.retryButton.performClick();
        BackendTestRunner.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Your session has expired"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Your session has expired"));
        assertNull(activity.homeFragment);

        // Confirming the alert clears the logged-in flag and sends the trainer to the sign-in
        // screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(TrainerPrefs.getInstance().getBoolean(TrainerPrefs.trainerLoggedInKey, false));
    }

    @Test
    public void aCompulsoryUpdateShowsOnlyTheUpdatePanel() {
        // These two fields on the first Settings row drive the update panel: the flag leaves the
        // menu empty, and the message fills the description.
        Map<String, Object> settings = TestServer.get().table("Settings").get(0);
        settings.put("isCompulsoryUpdate", "1");
        settings.put("AppUpdateMsg", "Version 2 is out");
        AppHomePageActivity activity = home(null);
        assertEquals("Woah! Upgrade your App", activity.statusTextView.getText().toString());
        assertEquals("Version 2 is out", activity.descriptionTextView.getText().toString());
        assertEquals("", tabs(activity));

        activity.retryButton.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
    }

    @Test
    public void anInactiveCentreIsToldOverTheTabs() {
        // An inactive centre still gets all three tabs. The notice arrives as a dialog, so the
        // texts of every shown dialog are gathered and searched.
        TestServer.get().table("FitnessCenters").get(0).put("isCenterActive", "0");
        AppHomePageActivity activity = home(null);
        String shown = "";
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown += BackendTestRunner.texts(dialog.getWindow().getDecorView()) + "\n";
        }
        assertTrue(shown, shown.contains("OOPS! Something went wrong Seems like the Gym has deactivated the app."));
        assertEquals("Home,Community,Settings", tabs(activity));
    }

    @Test
    public void aNotificationDeepLinkOpensItsScreenThroughTheSplashAndHome() {
        TrainerPrefs.getInstance().saveString(TrainerPrefs.deviceTokenKey, "device-1");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra("Link", "TRAINER_PROFILE").putExtra("LinkId", "11").putExtra("LinkSubId", "1");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, push).setup().get();
        // Idling five seconds of looper time lets the splash screen's delayed hand-off to home
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent homeIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals("notification", homeIntent.getStringExtra("ScreenType"));

        // Home reads the link extras and opens the trainer profile, passing LinkId on as TrainerId
        // and LinkSubId as trainerUserId.
        AppHomePageActivity activity = home(homeIntent);
        Intent linked = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainerProfileActivity.class.getName(), linked.getComponent().getClassName());
        assertEquals("11", linked.getStringExtra("TrainerId"));
        assertEquals("1", linked.getStringExtra("trainerUserId"));
    }
}
