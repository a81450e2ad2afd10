// Stand-in for the LINE sign-in SDK (not served here): only the members the app calls; it signs in the device's LINE account.
package com.linecorp.linesdk;

public class Scope {
    public static final Scope PROFILE = new Scope();
}
