// Stand-in for AppLovin MAX's MaxAd (ad network, not available).
package com.applovin.mediation;

public interface MaxAd {
}
