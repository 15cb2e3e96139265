// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served, and Google's servers can't be reached
// here): a plain sign-in service on this device. Phone sign-in accepts the code PhoneAuthProvider issued for the
// verification id; e-mail sign-in accepts the password an account was created with.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    /**
     * Accounts and the signed-in user live only in this process's memory; Firebase keeps accounts
     * on its servers and restores the user after a restart.
     */
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unsupported credential"));
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String number = PhoneAuthProvider.getInstance().phoneNumberFor(phone);
        if (number == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The verification code is invalid"));
        }
        return signIn(new FirebaseUser(null, number));
    }

    /**
     * No e-mail format or password length check is made here; Firebase rejects passwords shorter
     * than six characters.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (passwords.containsKey(email)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use"));
        }
        passwords.put(email, password);
        return signIn(new FirebaseUser(email, null));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String known = passwords.get(email);
        if (known == null || !known.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not exist"));
        }
        return signIn(new FirebaseUser(email, null));
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
