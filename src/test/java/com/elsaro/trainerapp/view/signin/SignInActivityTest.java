/*
 * Exercises the trainer sign-in screen against the test backend. Before each test, the server
 * tables and the install state are reset. signIn fills the mobile and password fields and clicks
 * the sign-in button. The test then polls the main looper for either a started activity or a
 * toast. Accepted sign-ins are judged by the screen opened next and the values saved in
 * TrainerPrefs; refused ones by the toast or a field error and by no activity starting.
 */
package com.elsaro.trainerapp.view.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.common.TrainerPrefs;
import backend.TestServer;
import support.BackendTestRunner;
import support.StartSteps;

@RunWith(BackendTestRunner.class)
public class SignInActivityTest {

    /**
     * Resetting before every test keeps row edits, such as the CurrentTrainerId set below, from
     * leaking into the next test.
     */
    @Before
    public void setUp() {
        TestServer.get().reset();
        StartSteps.freshInstall();
    }

    /**
     * The activity is built through its full lifecycle before typing. The helper returns straight
     * after the click without idling, so each caller decides what to wait for.
     */
    private SignInActivity signIn(String mobile, String password) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.trainerNumberInput.setText(mobile);
        activity.trainerPasswordInput.setText(password);
        activity.findViewById(R.id.btnTrainnerSignIn).performClick();
        return activity;
    }

    @Test
    public void signInWithTheShippedAccountOpensTheGymList() {
        SignInActivity activity = signIn("9000000001", "trainer123");
        // The reply arrives asynchronously. peek leaves the intent queued, so
        // getNextStartedActivity on the next line can still take it.
        BackendTestRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TrainerGymListsActivity.class.getName(), next.getComponent().getClassName());
        // Signing in as 9000000001 stores that account's user id, "1", under trainerUserIdKey.
        assertEquals("1", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, ""));
    }

    @Test
    public void onceAGymWasChosenSignInGoesStraightToItsHome() {
        // Only this column differs from the previous test. Yet the same credentials now lead to
        // AppHomePageActivity rather than the gym list, and "gym-core-1" is saved as the selected
        // gym.
        TestServer.get().table("Users").get(0).put("CurrentTrainerId", "11");
        SignInActivity activity = signIn("9000000001", "trainer123");
        BackendTestRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AppHomePageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("gym-core-1", TrainerPrefs.getInstance().getString(TrainerPrefs.gymSelectKey, ""));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        SignInActivity activity = signIn("9000000001", "wrong-pass");
        // A refusal starts no activity, so the wait is on the toast instead.
        BackendTestRunner.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Invalid Mobile Number or Password.", BackendTestRunner.toastText());
    }

    @Test
    public void aShortPasswordIsCheckedBeforeAnyRequest() {
        // Two characters is below the three-character minimum. The error is asserted with no
        // idling, so it is set during the click itself.
        SignInActivity activity = signIn("9000000001", "ab");
        assertEquals("Enter minimum 3 characters password", String.valueOf(activity.trainerPasswordInput.getError()));
    }

    @Test
    public void anEmptyOrNonNumericMobileIsCheckedBeforeAnyRequest() {
        // Covers both an empty number and one containing a dash. A fresh activity is built on each
        // pass, so an error from one pass cannot carry into the next.
        for (String mobile : new String[]{"", "90000-0001"}) {
            SignInActivity activity = signIn(mobile, "trainer123");
            assertEquals("Enter valid Mobile Number", String.valueOf(activity.trainerNumberInput.getError()));
        }
    }
}
