// Stand-in for the Google sign-in SDK (not served here): only the members the app calls; it signs in the device's Google account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /** The account SignInHubActivity answered with, or SIGN_IN_CANCELLED when it answered none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_ACCOUNT);
        if (name == null) return new Task<>(null, new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign-in cancelled"));
        return new Task<>(new GoogleSignInAccount(name), null);
    }
}
