/*
 * Robolectric tests of the password reset flow, starting from a fresh install against the test
 * server. The screen moves through three panels: the mobile number, the SMS code check and the new
 * password. requestOtp fills in the number and asks for a code, and StartSteps.smsCode reads the
 * code that was sent. The tests count log lines under the PhoneAuthProvider tag to tell whether a
 * code went out. verificationId holds the current code request and stays null until one is made.
 */
package com.elsaro.trainerapp.view.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elsaro.trainerapp.network.RetrofitClient;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.TestServer;
import support.BackendTestRunner;
import support.StartSteps;

@RunWith(BackendTestRunner.class)
public class ForgotPasswordActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        StartSteps.freshInstall();
    }

    private static ForgotPasswordActivity requestOtp(String mobile) {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // The country code is given with its plus sign, which theFieldsAreCheckedBeforeAnyRequest
        // shows the field check requires.
        activity.countryCodeInput.setText("+91");
        activity.enterNoInput.setText(mobile);
        activity.findViewById(R.id.btnGetOTP).performClick();
        return activity;
    }

    @Test
    public void resetThePasswordWithTheSmsCode() {
        ForgotPasswordActivity activity = requestOtp("9000000001");
        BackendTestRunner.idleUntil(() -> activity.verifyOtpLayout.getVisibility() == View.VISIBLE);
        // Once the code is sent, the number panel is hidden and the verify panel is shown.
        assertEquals(View.GONE, activity.mobileNoLayout.getVisibility());

        activity.otpInput.setText(StartSteps.smsCode());
        activity.findViewById(R.id.btnVerifyOTP).performClick();
        BackendTestRunner.idleUntil(() -> activity.newPasswordLayout.getVisibility() == View.VISIBLE);
        // After the code verifies, the new password panel shows the number the code was sent to.
        assertEquals("9000000001", activity.mobileNoInput.getText().toString());

        activity.passwordInput.setText("fresh-pass");
        activity.confirmPasswordInput.setText("fresh-pass");
        activity.findViewById(R.id.btnSubmit).performClick();
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The first user's stored password becomes the new one, and the screen finishes.
        assertEquals("fresh-pass", TestServer.get().table("Users").get(0).get("Password"));
    }

    @Test
    public void aConfirmationDifferingInCaseKeepsTheOldPassword() {
        ForgotPasswordActivity activity = requestOtp("9000000001");
        BackendTestRunner.idleUntil(() -> activity.verifyOtpLayout.getVisibility() == View.VISIBLE);
        activity.otpInput.setText(StartSteps.smsCode());
        activity.findViewById(R.id.btnVerifyOTP).performClick();
        BackendTestRunner.idleUntil(() -> activity.newPasswordLayout.getVisibility() == View.VISIBLE);
        activity.passwordInput.setText("fresh-pass");
        activity.confirmPasswordInput.setText("Fresh-Pass");
        activity.findViewById(R.id.btnSubmit).performClick();
        // There is nothing to finish here, so the test waits for OkHttp's running calls to drop to
        // zero, by which time any request from submit would have completed.
        BackendTestRunner.idleUntil(() -> RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        // Password and confirmation are compared case-sensitively, so "Fresh-Pass" fails and the
        // seeded password stays.
        assertEquals("Password doesn't match", String.valueOf(activity.confirmPasswordInput.getError()));
        assertEquals("trainer123", TestServer.get().table("Users").get(0).get("Password"));
    }

    @Test
    public void aResentCodeVerifiesTheNumber() {
        ForgotPasswordActivity activity = requestOtp("9000000001");
        BackendTestRunner.idleUntil(() -> activity.verifyOtpLayout.getVisibility() == View.VISIBLE);
        String firstId = activity.verificationId;
        // The codes sent so far are counted so the wait below knows when the resend has produced
        // one more.
        int codes = ShadowLog.getLogsForTag("PhoneAuthProvider").size();
        Spanned link = (Spanned) activity.resendOtpLabel.getText();
        // The resend action is a ClickableSpan inside the label's text, so the test calls its
        // onClick directly.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(activity.resendOtpLabel);
        BackendTestRunner.idleUntil(() -> ShadowLog.getLogsForTag("PhoneAuthProvider").size() > codes);
        // A resend starts a new request that replaces verificationId, and the newest code is the
        // one that verifies.
        assertNotEquals(firstId, activity.verificationId);

        activity.otpInput.setText(StartSteps.smsCode());
        activity.findViewById(R.id.btnVerifyOTP).performClick();
        BackendTestRunner.idleUntil(() -> activity.newPasswordLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.newPasswordLayout.getVisibility());
    }

    @Test
    public void aWrongSmsCodeKeepsTheVerifyPanel() {
        ForgotPasswordActivity activity = requestOtp("9000000001");
        BackendTestRunner.idleUntil(() -> activity.verifyOtpLayout.getVisibility() == View.VISIBLE);
        String code = StartSteps.smsCode();
        // The wrong code is always a six-digit code that differs from the real one: 111111 if the
        // real code is 000000, and 000000 otherwise.
        activity.otpInput.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btnVerifyOTP).performClick();
        BackendTestRunner.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Unable to authenticate you. Please try again", BackendTestRunner.toastText());
        assertEquals(View.VISIBLE, activity.verifyOtpLayout.getVisibility());
        // A failed check shows a toast and leaves the verify panel up, with the new password panel
        // still hidden.
        assertEquals(View.GONE, activity.newPasswordLayout.getVisibility());
    }

    @Test
    public void anUnregisteredNumberGetsNoCode() {
        int codes = ShadowLog.getLogsForTag("PhoneAuthProvider").size();
        ForgotPasswordActivity activity = requestOtp("9000000099");
        View screen = activity.getWindow().getDecorView();
        // A number with no user gets an error message and no code: the log count is unchanged and
        // the verify panel stays hidden.
        BackendTestRunner.idleUntil(() -> BackendTestRunner.texts(screen).contains("Unable to load data"));
        assertTrue(BackendTestRunner.texts(screen).contains("Unable to load data"));
        assertEquals(View.GONE, activity.verifyOtpLayout.getVisibility());
        assertEquals(codes, ShadowLog.getLogsForTag("PhoneAuthProvider").size());
    }

    @Test
    public void theFieldsAreCheckedBeforeAnyRequest() {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        activity.countryCodeInput.setText("91");
        activity.enterNoInput.setText("9000000001");
        activity.findViewById(R.id.btnGetOTP).performClick();
        // The fields are checked on click, before any request. A code without the plus sign is
        // flagged first; once it is fixed, an empty number is flagged, and verificationId stays
        // null throughout.
        assertEquals("Enter a valid country code.", String.valueOf(activity.countryCodeInput.getError()));
        activity.countryCodeInput.setText("+91");
        activity.enterNoInput.setText("");
        activity.findViewById(R.id.btnGetOTP).performClick();
        assertEquals("Enter vaild mobile no", String.valueOf(activity.enterNoInput.getError()));
        assertNull(activity.verificationId);
    }
}
