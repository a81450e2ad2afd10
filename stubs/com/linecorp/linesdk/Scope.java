// Stand-in for the LINE sign-in SDK (not served here): only the members the app calls; sign-in reports that it is not available.
package com.linecorp.linesdk;

public class Scope {
    public static final Scope PROFILE = new Scope();
}
