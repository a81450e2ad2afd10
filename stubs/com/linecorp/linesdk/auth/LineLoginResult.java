// Stand-in for the LINE sign-in SDK (not served here): only the members the app calls; it signs in the device's LINE account.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineCredential;

/** Either the signed-in credential or, when sign-in did not happen, the error. */
public class LineLoginResult {
    private final LineCredential credential;
    private final LineApiError error;

    public LineLoginResult(LineCredential credential, LineApiError error) {
        this.credential = credential;
        this.error = error;
    }

    public LineCredential getLineCredential() {
        return credential;
    }

    public LineApiError getErrorData() {
        return error;
    }
}
