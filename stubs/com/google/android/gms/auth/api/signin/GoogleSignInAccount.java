// Stand-in for the Google sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public String getIdToken() {
        return null;
    }
}
