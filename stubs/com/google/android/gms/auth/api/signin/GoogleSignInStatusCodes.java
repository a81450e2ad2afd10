// Stand-in for the Google sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;
    public static final int SIGN_IN_FAILED = 12500;
}
