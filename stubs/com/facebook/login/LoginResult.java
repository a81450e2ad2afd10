// Stand-in for the Facebook sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    public AccessToken getAccessToken() {
        return new AccessToken();
    }
}
