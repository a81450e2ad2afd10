// Stand-in for the Google sign-in SDK (not served here): only the members the app calls; it signs in the device's Google account.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;
}
