// Stand-in for Firebase Auth's FirebaseUser (see FirebaseAuth).
package com.google.firebase.auth;

/**
 * Carries only an e-mail or a phone number and has no uid, unlike Firebase's user.
 */
public class FirebaseUser {
    private final String email;
    private final String phoneNumber;

    FirebaseUser(String email, String phoneNumber) {
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
