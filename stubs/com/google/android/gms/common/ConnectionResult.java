// Stand-in for Play Services' ConnectionResult (com.google.android.gms:play-services-base, not served): status codes.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0, SERVICE_MISSING = 1;
}
