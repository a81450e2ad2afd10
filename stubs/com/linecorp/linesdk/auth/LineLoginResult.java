// Stand-in for the LINE sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineCredential;

public class LineLoginResult {
    private final LineApiError error;

    public LineLoginResult(LineApiError error) {
        this.error = error;
    }

    public LineCredential getLineCredential() {
        return new LineCredential();
    }

    public LineApiError getErrorData() {
        return error;
    }

    public boolean isSuccess() {
        return false;
    }
}
