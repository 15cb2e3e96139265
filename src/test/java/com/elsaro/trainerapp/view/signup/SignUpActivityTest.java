/*
 * Drives the trainer sign-up screen through phone verification against the test backend. fillIn
 * sets every form field to fixed values, varying only the mobile number and the terms checkbox,
 * then clicks sign-up. enterTheCode waits for the verify dialog that follows that click, types the
 * correct or a wrong code, and presses Verify. Tests then check the activity started, the server's
 * Users rows and TrainerPrefs. When the flow must stop early, they check alerts, toasts and log
 * counts instead.
 */
package com.elsaro.trainerapp.view.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.google.firebase.auth.PhoneAuthProvider;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import app.common.TrainerPrefs;
import backend.TestServer;
import support.BackendTestRunner;
import support.StartSteps;

@RunWith(BackendTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        StartSteps.freshInstall();
    }

    /**
     * Both password fields match, so only the mobile number and the terms box decide whether the
     * form is accepted. The promo code "gym-core-1" is what a successful sign-up later saves as
     * the selected gym.
     */
    private static SignUpActivity fillIn(String mobile, boolean termsAccepted) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.firstNameInput.setText("Kiran");
        activity.lastNameInput.setText("Shah");
        activity.emailInput.setText("kiran@example.com");
        activity.countryCodeInput.setText("+91");
        activity.mobileInput.setText(mobile);
        activity.passwordInput.setText("kiran123");
        activity.rePasswordInput.setText("kiran123");
        activity.promoCodeInput.setText("gym-core-1");
        activity.termCheckBox.setChecked(termsAccepted);
        activity.findViewById(R.id.btnSignUp).performClick();
        return activity;
    }

    /** Types the code into the verify dialog and presses Verify. */
    private static AlertDialog enterTheCode(boolean theSmsCode) {
        // The dialog opens asynchronously after the sign-up click, so it is awaited before being
        // read.
        BackendTestRunner.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String code = StartSteps.smsCode();
        // A wrong code is any other six digits: "000000", unless that happens to be the real code,
        // in which case "111111" is typed instead.
        StartSteps.first(dialog.getWindow().getDecorView(), EditText.class).setText(theSmsCode ? code : code.equals("000000") ? "111111" : "000000");
        // The pressed dialog is returned so a caller can tell when a different dialog has replaced
        // it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void signUpWithThePhoneCodeOpensTheGymsHome() {
        // 9000000002 has no account yet, unlike 9000000001, which the refusal test uses.
        SignUpActivity activity = fillIn("9000000002", true);
        enterTheCode(true);
        BackendTestRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppHomePageActivity.class.getName(), next.getComponent().getClassName());

        // The new row is found by mobile number. get() throws if sign-up added no such row,
        // failing the test there.
        Map<String, Object> user = TestServer.get().table("Users").stream()
                .filter(u -> "9000000002".equals(u.get("MobileNumber"))).findFirst().get();
        assertEquals("1", user.get("IsPhoneVerified"));
        assertEquals("kiran@example.com", user.get("TrainerEmail"));
        // The user id saved locally must equal the one the server gave the new row.
        assertEquals(user.get("TrainerUserId"), TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, ""));
        assertEquals("gym-core-1", TrainerPrefs.getInstance().getString(TrainerPrefs.gymSelectKey, ""));
    }

    @Test
    public void anAutomaticallyCompletedPhoneCheckFinishesTheSignUp() {
        SignUpActivity activity = fillIn("9000000002", true);
        BackendTestRunner.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Simulates the phone check completing without the user typing a code. The activity's own
        // callbacks receive a credential built from its verificationId and the current SMS code.
        // The flow must then register the user and open the home page, just as with manual entry.
        activity.verificationCallbacks.onVerificationCompleted(PhoneAuthProvider.getCredential(activity.verificationId, StartSteps.smsCode()));
        BackendTestRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(TestServer.get().table("Users").stream().anyMatch(u -> "9000000002".equals(u.get("MobileNumber"))));
        assertEquals(AppHomePageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegisteredNumberIsRefusedByTheServer() {
        // The row count is taken first, so the later comparison proves no row was added.
        int users = TestServer.get().table("Users").size();
        fillIn("9000000001", true);
        enterTheCode(true);
        // The verify dialog stays the latest one until the refusal arrives, so the wait is for a
        // dialog titled "Alert".
        BackendTestRunner.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
                && "Alert".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertEquals("Mobile number already registered", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(users, TestServer.get().table("Users").size());
        // The existing account still has its password "trainer123", not the form's "kiran123", so
        // its row was not overwritten.
        assertEquals("trainer123", TestServer.get().table("Users").get(0).get("Password"));
    }

    @Test
    public void aWrongCodeAsksForTheCodeAgainAndRegistersNothing() {
        int users = TestServer.get().table("Users").size();
        fillIn("9000000002", true);
        AlertDialog first = enterTheCode(false);
        // A new latest dialog, different from the one whose Verify was pressed, shows the code is
        // being asked for again.
        BackendTestRunner.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(users, TestServer.get().table("Users").size());
    }

    @Test
    public void theTermsMustBeAcceptedBeforeACodeIsSent() {
        // PhoneAuthProvider log lines are counted beforehand. An unchanged count afterwards shows
        // no code was requested.
        int codes = ShadowLog.getLogsForTag("PhoneAuthProvider").size();
        fillIn("9000000002", false);
        // A single idle suffices because the toast is posted from the click handler, with no
        // server round trip.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please accept the terms & conditions", BackendTestRunner.toastText());
        // No alert dialog was ever shown, so the verify step never began.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(codes, ShadowLog.getLogsForTag("PhoneAuthProvider").size());
    }
}
