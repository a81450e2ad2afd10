// Stand-in for AppLovin MAX's MaxError (ad network, not available).
package com.applovin.mediation;

public interface MaxError {
}
