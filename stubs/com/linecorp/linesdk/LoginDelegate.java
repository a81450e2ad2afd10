// Stand-in for the LINE sign-in SDK (not served here): only the members the app calls; it signs in the device's LINE account.
package com.linecorp.linesdk;

import android.content.Intent;

public interface LoginDelegate {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        /** The stand-in's LoginButton answers at once, with no screen between: no activity result is this delegate's. */
        public static LoginDelegate createInstance() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
