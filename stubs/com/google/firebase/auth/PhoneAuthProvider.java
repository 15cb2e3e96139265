// Stand-in for Firebase Auth's PhoneAuthProvider: no SMS can be sent here, so verifyPhoneNumber issues a six-digit
// code on this device, writes it to the log (tag PhoneAuthProvider) in place of the SMS and reports it sent; the
// code then signs in through FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider instance = new PhoneAuthProvider();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> pending = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (phoneNumber == null || !phoneNumber.matches("\\+?[0-9]{6,15}")) {
                callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect"));
                return;
            }
            String verificationId = UUID.randomUUID().toString();
            String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
            pending.put(verificationId, new String[]{phoneNumber, code});
            Log.i("PhoneAuthProvider", "verification code for " + phoneNumber + ": " + code);
            callbacks.onCodeSent(verificationId, new ForceResendingToken());
        });
    }

    /** The phone number the credential's code was issued to, or null when the code does not match. */
    String phoneNumberFor(PhoneAuthCredential credential) {
        String[] issued = pending.get(credential.verificationId);
        if (issued == null || !issued[1].equals(credential.smsCode)) {
            return null;
        }
        pending.remove(credential.verificationId);
        return issued[0];
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
