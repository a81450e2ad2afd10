// Stand-in for the LINE sign-in SDK (not served here): only the members the app calls; it signs in the device's LINE account.
package com.linecorp.linesdk;

import com.linecorp.linesdk.auth.LineLoginResult;

public interface LoginListener {
    void onLoginSuccess(LineLoginResult result);

    void onLoginFailure(LineLoginResult result);
}
