// Stand-in for the Google sign-in SDK (not served here): only the members the app calls; it signs in the device's Google account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String name;

    GoogleSignInAccount(String name) {
        this.name = name;
    }

    /** The ID token the app's server signs in with: it names the Google account. */
    public String getIdToken() {
        return "google:" + name;
    }
}
