// Stand-in for the LINE sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.linecorp.linesdk;

import android.content.Intent;

public interface LoginDelegate {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static LoginDelegate createInstance() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
