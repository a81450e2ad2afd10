// Stand-in for the Google sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Context context;

    public GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** Opens a screen that closes at once, so the caller gets its result (a failure). */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    public void signOut() {
    }
}
