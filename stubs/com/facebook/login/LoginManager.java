// Stand-in for the Facebook sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Answers at once with an error: there is no Facebook here. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback != null) callback.onError(new FacebookException("Facebook sign-in is not available"));
    }

    public void logOut() {
    }
}
