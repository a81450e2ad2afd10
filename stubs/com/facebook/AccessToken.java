// Stand-in for the Facebook sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.facebook;

public class AccessToken {
    public String getToken() {
        return null;
    }
}
