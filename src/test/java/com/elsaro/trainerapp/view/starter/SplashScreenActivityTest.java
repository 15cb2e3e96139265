/*
 * Covers where the splash screen sends the user. On a first run it opens the walkthrough at once.
 * Once walkThruDoneKey is set, it waits a fixed delay and then opens sign-in, the gym list or the
 * home page, according to the session prepared by StartSteps. With no network it shows a dialog
 * instead, and the dialog's positive button relaunches the splash. routeAfterDelay drives the main
 * looper's clock to show both that nothing starts early and that the splash finishes itself.
 */
package com.elsaro.trainerapp.view.starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.common.TrainerPrefs;
import backend.TestServer;
import support.BackendTestRunner;
import support.StartSteps;

@RunWith(BackendTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        StartSteps.freshInstall();
    }

    /** The screen the splash opens once its delay has passed. */
    private static String routeAfterDelay() {
        // Four seconds in, nothing has started; one second later the route is taken. The delay
        // therefore falls between four and five seconds.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theFirstRunOpensTheWalkthrough() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // No clock is advanced here, so on a first run the walkthrough is started during setup
        // itself.
        assertEquals(AppWalkThroughActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterTheDelayTheSplashRoutesBySignInAndChosenGym() {
        TrainerPrefs.getInstance().saveBoolean(TrainerPrefs.walkThruDoneKey, true);
        assertEquals(SignInActivity.class.getName(), routeAfterDelay());
        // signedIn(false) is a session with no gym chosen and routes to the gym list;
        // signedIn(true) adds a chosen gym and routes to the home page.
        StartSteps.signedIn(false);
        assertEquals(TrainerGymListsActivity.class.getName(), routeAfterDelay());
        StartSteps.signedIn(true);
        assertEquals(AppHomePageActivity.class.getName(), routeAfterDelay());
    }

    @Test
    public void offlineTheSplashOffersARetryInsteadOfRouting() {
        TrainerPrefs.getInstance().saveBoolean(TrainerPrefs.walkThruDoneKey, true);
        StartSteps.network(false);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Six seconds is past the routing delay, so the absence of a started activity shows the
        // connectivity check held routing back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please check your internet connection.", shadowOf(dialog).getMessage().toString());
        // The network is restored before pressing retry, so the relaunched splash starts online.
        StartSteps.network(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(splash).getNextStartedActivity();
        // Retry starts a fresh SplashScreenActivity and finishes this one, rather than routing
        // directly.
        assertEquals(SplashScreenActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
