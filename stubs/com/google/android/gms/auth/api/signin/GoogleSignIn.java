// Stand-in for the Google sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static final String NOT_AVAILABLE = "Google sign-in is not available";

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /** Always a failed task: there is no Google account service here. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return new Task<>(null, new ApiException(GoogleSignInStatusCodes.SIGN_IN_FAILED, NOT_AVAILABLE));
    }
}
