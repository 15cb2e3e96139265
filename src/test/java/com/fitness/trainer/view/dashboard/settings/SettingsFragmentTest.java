/*
 * Checks the settings tab of a home page prepared by HomeSteps.home(), with user id "1" signed in.
 * One test taps each row by its title through HomeSteps.settingsRow and compares the activity
 * started. The other checks Logout: it asks for confirmation, keeps the session when declined, and
 * when confirmed clears the user id, opens sign-in and finishes the home page.
 */
package com.fitness.trainer.view.dashboard.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.batches.BatchListActivity;
import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;
import com.elsaro.trainerapp.view.dashboard.settings.ContactActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FCRulesNoticesActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FeedbackActivity;
import com.elsaro.trainerapp.view.dashboard.settings.NotificationsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.signin.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import app.common.TrainerPrefs;
import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class SettingsFragmentTest {

    AppHomePageActivity home;

    @Before
    public void setUp() {
        TestServer.get().reset();
        home = HomeSteps.home();
    }

    @Test
    public void eachRowOpensItsScreen() {
        // titles and screens are parallel arrays: the title at index i must open screens[i]. A new
        // row needs entries at the same position in both. Gym Rules and Gym Notices both open
        // FCRulesNoticesActivity.
        String[] titles = {"Notifications", "My Profile", "My Batches", "Change Gym", "Gym Rules", "Gym Notices", "Contact Us", "Feedback", "Privacy Policy"};
        Class<?>[] screens = {NotificationsActivity.class, TrainerProfileActivity.class, BatchListActivity.class, TrainerGymListsActivity.class,
                FCRulesNoticesActivity.class, FCRulesNoticesActivity.class, ContactActivity.class, FeedbackActivity.class, ArcWebViewActivity.class};
        for (int i = 0; i < titles.length; i++) {
            Intent screen = HomeSteps.settingsRow(home, titles[i]);
            // The title is the assertion message, so a failure names the row that opened the wrong
            // screen.
            assertEquals(titles[i], screens[i].getName(), screen.getComponent().getClassName());
        }
        // Opening those screens does not take the settings tab off screen.
        assertTrue(home.settingsFragment.isVisible());
    }

    @Test
    public void logoutAsksFirstThenClearsTheSessionAndOpensSignIn() {
        HomeSteps.settingsRow(home, "Logout");
        // The negative button declines the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The user id is still "1", so declining kept the session.
        assertEquals("1", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, ""));
        HomeSteps.settingsRow(home, "Logout");
        // Logout is requested again, this time confirmed with the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignInActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After a confirmed logout the user id reads as empty, so a later launch finds no session.
        assertEquals("", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, ""));
        assertTrue(home.isFinishing());
    }
}
