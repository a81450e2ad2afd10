// Stand-in for the Google sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

/** Finishes at once with RESULT_CANCELED; GoogleSignIn then reports that sign-in is not available. */
public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
